/*
 * Converts ConversationStartPayload to and from its nine snake_case elements through the
 * kotlinx.serialization composite encoder and decoder. The descriptor fixes each element's index
 * and marks only ai_consent and transparency_acknowledged as optional. Deserialize accepts
 * elements in whatever order the input yields them, records each one in a bitmask, and rejects the
 * result if a required bit is missing. Serialize always writes the required elements, and writes
 * the two optional flags only when they differ from their defaults or the encoder encodes
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.voice4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ConversationStartPayloadSerializer : kotlinx.serialization.internal.GeneratedSerializer<ConversationStartPayload> {
    /**
     * The order of the addElement calls sets indices 0 to 8. Those indices must match the when
     * branches in deserialize, the bits in the seen mask and the encode calls in serialize, and
     * the count 9 must equal the number of elements.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.nortador.premium.data.provider.ConversationStartPayload", this, 9).also {
            it.addElement("conversation_mode", false)
            it.addElement("goal", false)
            it.addElement("language", false)
            it.addElement("tone", false)
            it.addElement("strategy", false)
            it.addElement("voice_profile_id", false)
            it.addElement("ai_consent", true)
            it.addElement("voice_consent", false)
            it.addElement("transparency_acknowledged", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 5 is the only nullable element, and its place in this array must match its
        // descriptor index.
        val voiceProfileIdSerializer = StringSerializer.nullable
        return arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            voiceProfileIdSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ConversationStartPayload {
        val composite = decoder.beginStructure(descriptor)
        // Element n sets bit n, so element 5 sets 0x20 and element 8 sets 0x100.
        var seen = 0
        var conversationMode: String? = null
        var goal: String? = null
        var language: String? = null
        var tone: String? = null
        var strategy: String? = null
        var voiceProfileId: String? = null
        // These start values are the defaults of the two optional flags. voiceConsent is required,
        // so its start value never reaches a returned result.
        var aiConsent = true
        var voiceConsent = false
        var transparencyAcknowledged = true
        var reading = true
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    conversationMode = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    goal = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    language = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    tone = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    strategy = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    // voice_profile_id must be present but may be null, and a null value still
                    // sets its bit.
                    voiceProfileId = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, voiceProfileId)
                    seen = seen or 0x20
                }
                6 -> {
                    aiConsent = composite.decodeBooleanElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    voiceConsent = composite.decodeBooleanElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    transparencyAcknowledged = composite.decodeBooleanElement(descriptor, 8)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Elements 0-5 and 7 are required.
        if ((seen and 0xBF) != 0xBF) {
            // The required mask 0xBF is bits 0x01 through 0x20 plus 0x80. For example, input
            // without voice_consent gives seen 0x17F, and 0x17F and 0xBF is 0x3F, so this throws.
            throwMissingFieldException(seen, 0xBF, descriptor)
        }
        // The mask check has already guaranteed that elements 0 to 4 were decoded, so these
        // non-null assertions cannot throw.
        return ConversationStartPayload(
            conversationMode!!,
            goal!!,
            language!!,
            tone!!,
            strategy!!,
            voiceProfileId,
            aiConsent,
            voiceConsent,
            transparencyAcknowledged,
        )
    }

    override fun serialize(encoder: Encoder, value: ConversationStartPayload) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.conversationMode)
        composite.encodeStringElement(descriptor, 1, value.goal)
        composite.encodeStringElement(descriptor, 2, value.language)
        composite.encodeStringElement(descriptor, 3, value.tone)
        composite.encodeStringElement(descriptor, 4, value.strategy)
        composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.voiceProfileId)
        // ai_consent defaults to true, so it is written only when it is false or when the encoder
        // encodes defaults. An omitted value decodes back to true.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || !value.aiConsent) {
            composite.encodeBooleanElement(descriptor, 6, value.aiConsent)
        }
        // voice_consent is required in the descriptor, so it is always written.
        composite.encodeBooleanElement(descriptor, 7, value.voiceConsent)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || !value.transparencyAcknowledged) {
            composite.encodeBooleanElement(descriptor, 8, value.transparencyAcknowledged)
        }
        composite.endStructure(descriptor)
    }
}
