/*
 * Hand-written kotlinx.serialization serializer for IntentContextDto, the context object that
 * BackendIntentClient sends with uploads. language and tone are required strings.
 * selected_voice_label and current_goal are optional nullable strings, and history is an optional
 * list whose serializer comes from slot 4 of IntentContextDto.serializers. Decoding fills nullable
 * locals by element index, then applies null and an empty list as defaults. Encoding omits
 * optional elements that hold those defaults unless the format asks for defaults.
 */
package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object IntentContextDtoSerializer : GeneratedSerializer<IntentContextDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.nortador.premium.data.provider.IntentContextDto", this, 5
    ).apply {
        addElement("language", false)
        addElement("tone", false)
        // The true flag on the last three elements marks them optional, matching the defaults
        // applied in deserialize and the checks in serialize.
        addElement("selected_voice_label", true)
        addElement("current_goal", true)
        addElement("history", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): IntentContextDto {
        val composite = decoder.beginStructure(descriptor)
        // Only slot 4 of this array is used, as the history serializer, and the cast to
        // List<IntentHistoryDto> depends on that slot.
        val serializers = IntentContextDto.serializers
        var language: String? = null
        var tone: String? = null
        var selectedVoiceLabel: String? = null
        var currentGoal: String? = null
        var history: List<IntentHistoryDto>? = null
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> language = composite.decodeStringElement(descriptor, 0)
                1 -> tone = composite.decodeStringElement(descriptor, 1)
                // An explicit JSON null and an absent key both leave this field null.
                2 -> selectedVoiceLabel = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), selectedVoiceLabel)
                3 -> currentGoal = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), currentGoal)
                4 -> history = composite.decodeSerializableElement(descriptor, 4, serializers[4], history) as List<IntentHistoryDto>?
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: an object with only language and tone builds a DTO with a null label, a null
        // goal and an empty history. A missing language or tone makes its !! throw.
        return IntentContextDto(
            language = language!!,
            tone = tone!!,
            selectedVoiceLabel = selectedVoiceLabel,
            currentGoal = currentGoal,
            history = history ?: emptyList(),
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = IntentContextDto.serializers
        // The two optional strings are declared nullable here, matching the nullable element calls
        // used in both directions.
        return arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, serializers[4])
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: IntentContextDto) {
        val composite = encoder.beginStructure(descriptor)
        val serializers = IntentContextDto.serializers
        composite.encodeStringElement(descriptor, 0, value.language)
        composite.encodeStringElement(descriptor, 1, value.tone)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.selectedVoiceLabel != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.selectedVoiceLabel)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.currentGoal != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.currentGoal)
        }
        // The check uses list equality, so any empty list counts as the default and is omitted. A
        // history with even one item is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.history != emptyList<IntentHistoryDto>()) {
            composite.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<IntentHistoryDto>>, value.history)
        }
        composite.endStructure(descriptor)
    }
}
