/*
 * Converts ConferenceStartPayload to and from a structured format element by element, in the shape
 * the kotlinx.serialization plugin produces. The descriptor fixes fifteen elements by index.
 * deserialize reads them in whatever order the decoder yields, records each index it sees as a bit
 * in a mask, and passes the mask with all values to the payload constructor. serialize writes
 * elements 0–5 every time, and writes the optional elements 6–14 only when they differ from the
 * value compared inline or when the format asks for defaults. The descriptor, childSerializers,
 * deserialize and serialize must all keep the same index order.
 */
package app.voice4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The opt-in is required because GeneratedSerializer is internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
object ConferenceStartPayloadSerializer : GeneratedSerializer<ConferenceStartPayload> {
    /**
     * An element's index is its position in this list: target_phone_number is 0 and mode is 14,
     * and every when-branch, mask bit and encode call refers to these indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.nortador.premium.data.provider.ConferenceStartPayload") {
        // Elements 0–5 have no isOptional flag, so formats treat them as required even where they
        // are nullable; nullable only means that a null value is accepted.
        element("target_phone_number", String.serializer().descriptor)
        element("user_phone_number", String.serializer().nullable.descriptor)
        element("case_id", String.serializer().nullable.descriptor)
        element("goal", String.serializer().descriptor)
        element("language", String.serializer().descriptor)
        element("voice_profile_id", String.serializer().nullable.descriptor)
        // From here on every element is optional, which lets serialize leave it out when it equals
        // the value compared there.
        element("tone", String.serializer().descriptor, isOptional = true)
        element("strategy", String.serializer().nullable.descriptor, isOptional = true)
        element("caller_name", String.serializer().descriptor, isOptional = true)
        element("personal_number", String.serializer().nullable.descriptor, isOptional = true)
        element("case_matter", String.serializer().nullable.descriptor, isOptional = true)
        element("ai_consent", Boolean.serializer().descriptor, isOptional = true)
        element("voice_consent", Boolean.serializer().descriptor, isOptional = true)
        element("transparency_acknowledged", Boolean.serializer().descriptor, isOptional = true)
        element("mode", String.serializer().descriptor, isOptional = true)
    }

    /**
     * Reads elements until the decoder reports DECODE_DONE, then calls endStructure before
     * building the payload.
     */
    override fun deserialize(decoder: Decoder): ConferenceStartPayload {
        decoder.beginStructure(descriptor).run {
            // Bit i is set when element i was read, so an input holding only target_phone_number,
            // goal and language gives 0x1 | 0x8 | 0x10 = 0x19.
            var seen = 0
            var targetPhoneNumber: String? = null
            var userPhoneNumber: String? = null
            var caseId: String? = null
            var goal: String? = null
            var language: String? = null
            var voiceProfileId: String? = null
            var tone: String? = null
            var strategy: String? = null
            var callerName: String? = null
            var personalNumber: String? = null
            var caseMatter: String? = null
            // These booleans start false, just as the string fields start null, so only the mask
            // tells a decoded false apart from a value that was never read.
            var aiConsent = false
            var voiceConsent = false
            var transparencyAcknowledged = false
            var mode: String? = null

            while (true) {
                // An index outside 0–14 stops decoding with UnknownFieldException, and a repeated
                // index overwrites the earlier value and sets the same bit again.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { targetPhoneNumber = decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                    // Nullable elements are decoded with the String serializer and the decoder
                    // handles nullability, so an explicit null still sets bit 0x2.
                    1 -> { userPhoneNumber = decodeNullableSerializableElement(descriptor, 1, String.serializer(), userPhoneNumber); seen = seen or 0x2 }
                    2 -> { caseId = decodeNullableSerializableElement(descriptor, 2, String.serializer(), caseId); seen = seen or 0x4 }
                    3 -> { goal = decodeStringElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { language = decodeStringElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { voiceProfileId = decodeNullableSerializableElement(descriptor, 5, String.serializer(), voiceProfileId); seen = seen or 0x20 }
                    6 -> { tone = decodeStringElement(descriptor, 6); seen = seen or 0x40 }
                    7 -> { strategy = decodeNullableSerializableElement(descriptor, 7, String.serializer(), strategy); seen = seen or 0x80 }
                    8 -> { callerName = decodeStringElement(descriptor, 8); seen = seen or 0x100 }
                    9 -> { personalNumber = decodeNullableSerializableElement(descriptor, 9, String.serializer(), personalNumber); seen = seen or 0x200 }
                    10 -> { caseMatter = decodeNullableSerializableElement(descriptor, 10, String.serializer(), caseMatter); seen = seen or 0x400 }
                    11 -> { aiConsent = decodeBooleanElement(descriptor, 11); seen = seen or 0x800 }
                    12 -> { voiceConsent = decodeBooleanElement(descriptor, 12); seen = seen or 0x1000 }
                    13 -> { transparencyAcknowledged = decodeBooleanElement(descriptor, 13); seen = seen or 0x2000 }
                    // mode is the highest element, so its bit 0x4000 makes an input that contains
                    // all fifteen elements produce a mask of 0x7FFF.
                    14 -> { mode = decodeStringElement(descriptor, 14); seen = seen or 0x4000 }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure must come after the loop so the decoder can close the object before the
            // payload is built.
            endStructure(descriptor)
            // The mask tells the constructor which fields were present in the input.
            return ConferenceStartPayload(
                seen,
                targetPhoneNumber,
                userPhoneNumber,
                caseId,
                goal,
                language,
                voiceProfileId,
                tone,
                strategy,
                callerName,
                personalNumber,
                caseMatter,
                aiConsent,
                voiceConsent,
                transparencyAcknowledged,
                mode
            )
        }
    }

    /**
     * The entries run parallel to the descriptor elements, index for index, and include the
     * nullable wrappers on 1, 2, 5, 7, 9 and 10.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer().nullable, String.serializer(), String.serializer().nullable, String.serializer().nullable, Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer())

    /**
     * Writes the elements in index order 0–14 inside one structure.
     */
    override fun serialize(encoder: Encoder, value: ConferenceStartPayload) {
        encoder.beginStructure(descriptor).run {
            // Elements 0–5 are written unconditionally, and the nullable ones among them are
            // written even when they hold null.
            encodeStringElement(descriptor, 0, value.targetPhoneNumber)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.userPhoneNumber)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.caseId)
            encodeStringElement(descriptor, 3, value.goal)
            encodeStringElement(descriptor, 4, value.language)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.voiceProfileId)
            // Each optional element is written when shouldEncodeElementDefault asks for defaults
            // or when its value differs from the literal compared here, so a tone equal to that
            // literal is otherwise omitted.
            if (shouldEncodeElementDefault(descriptor, 6) || value.tone != "professional") encodeStringElement(descriptor, 6, value.tone)
            if (shouldEncodeElementDefault(descriptor, 7) || value.strategy != null) encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.strategy)
            if (shouldEncodeElementDefault(descriptor, 8) || value.callerName != "Användaren") encodeStringElement(descriptor, 8, value.callerName)
            if (shouldEncodeElementDefault(descriptor, 9) || value.personalNumber != null) encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.personalNumber)
            if (shouldEncodeElementDefault(descriptor, 10) || value.caseMatter != null) encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.caseMatter)
            // aiConsent is skipped only when it is true, while voiceConsent on the next line is
            // skipped only when it is false, so the two flags are left out under opposite values.
            if (shouldEncodeElementDefault(descriptor, 11) || !value.aiConsent) encodeBooleanElement(descriptor, 11, value.aiConsent)
            if (shouldEncodeElementDefault(descriptor, 12) || value.voiceConsent) encodeBooleanElement(descriptor, 12, value.voiceConsent)
            // Like aiConsent, transparencyAcknowledged is omitted only when it is true.
            if (shouldEncodeElementDefault(descriptor, 13) || !value.transparencyAcknowledged) encodeBooleanElement(descriptor, 13, value.transparencyAcknowledged)
            if (shouldEncodeElementDefault(descriptor, 14) || value.mode != "confbridge_gateway") encodeStringElement(descriptor, 14, value.mode)
            // Closes the object after the last optional element.
            endStructure(descriptor)
        }
    }
}
