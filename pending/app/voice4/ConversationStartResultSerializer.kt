/*
 * Hand-written kotlinx.serialization serializer for ConversationStartResult, which has six string
 * elements. Only conversation_mode is optional: a missing value decodes as "outbound", and that
 * value is skipped on encode unless the format asks for defaults. The other five elements must
 * appear in the input. The order of the addElement calls fixes the indices that deserialize,
 * childSerializers and serialize all rely on.
 */
package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConversationStartResultSerializer : GeneratedSerializer<ConversationStartResult> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.nortador.premium.data.provider.ConversationStartResult", this, 6
    ).apply {
        // The true flag marks conversation_mode as optional. Indices 0 to 5 follow the order of
        // these addElement calls.
        addElement("conversation_mode", true)
        addElement("session_id", false)
        addElement("state", false)
        addElement("ai_route", false)
        addElement("voice_route", false)
        addElement("safe_message", false)
    }

    override fun deserialize(decoder: Decoder): ConversationStartResult {
        val composite = decoder.beginStructure(descriptor)
        // Every local starts as null, so the code that builds the result can tell which keys were
        // present.
        var conversationMode: String? = null
        var sessionId: String? = null
        var state: String? = null
        var aiRoute: String? = null
        var voiceRoute: String? = null
        var safeMessage: String? = null
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> conversationMode = composite.decodeStringElement(descriptor, 0)
                1 -> sessionId = composite.decodeStringElement(descriptor, 1)
                2 -> state = composite.decodeStringElement(descriptor, 2)
                3 -> aiRoute = composite.decodeStringElement(descriptor, 3)
                4 -> voiceRoute = composite.decodeStringElement(descriptor, 4)
                5 -> safeMessage = composite.decodeStringElement(descriptor, 5)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only the five required keys yields conversationMode "outbound". A
        // missing session_id makes its !! throw.
        return ConversationStartResult(
            conversationMode = conversationMode ?: "outbound",
            sessionId = sessionId!!,
            state = state!!,
            aiRoute = aiRoute!!,
            voiceRoute = voiceRoute!!,
            safeMessage = safeMessage!!,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One string serializer per element, listed in descriptor order.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: ConversationStartResult) {
        val composite = encoder.beginStructure(descriptor)
        // Example: if shouldEncodeElementDefault returns false, a mode of "outbound" is left out
        // of the output, while any other mode is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.conversationMode != "outbound") {
            composite.encodeStringElement(descriptor, 0, value.conversationMode)
        }
        composite.encodeStringElement(descriptor, 1, value.sessionId)
        composite.encodeStringElement(descriptor, 2, value.state)
        composite.encodeStringElement(descriptor, 3, value.aiRoute)
        composite.encodeStringElement(descriptor, 4, value.voiceRoute)
        composite.encodeStringElement(descriptor, 5, value.safeMessage)
        composite.endStructure(descriptor)
    }
}
