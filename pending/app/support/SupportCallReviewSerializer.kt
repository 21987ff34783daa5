/*
 * Encodes and decodes SupportCallReview through kotlinx.serialization by hand, mapping its
 * properties to snake_case element names. serialize always writes case_version, call_version and
 * notes. It leaves out reviewed when it is true and planned_action when it is empty, unless the
 * format asks for defaults. deserialize takes elements in whatever order the decoder gives them
 * and records each one in a bit mask. Missing optional elements keep their defaults before the
 * review is built.
 */
package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SupportCallReviewSerializer : KSerializer<SupportCallReview> {
    /**
     * Element indices 0 to 4 follow this declaration order and are the indices used in both
     * methods; isOptional lets reviewed and planned_action be absent from input.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.nortador.premium.domain.model.SupportCallReview") {
        element<Int>("case_version")
        element<Int>("call_version")
        element<Boolean>("reviewed", isOptional = true)
        element<String>("notes")
        element<String>("planned_action", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SupportCallReview) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.caseVersion)
        encodeIntElement(descriptor, 1, value.callVersion)
        // reviewed is omitted only when true, which is the value deserialize assumes when the
        // element is absent, so a round trip keeps it; reviewed = false is always written.
        if (shouldEncodeElementDefault(descriptor, 2) || !value.reviewed) {
            encodeBooleanElement(descriptor, 2, value.reviewed)
        }
        encodeStringElement(descriptor, 3, value.notes)
        // An empty plannedAction is omitted, and decoding restores it as the empty string.
        if (shouldEncodeElementDefault(descriptor, 4) || value.plannedAction.isNotEmpty()) {
            encodeStringElement(descriptor, 4, value.plannedAction)
        }
    }

    override fun deserialize(decoder: Decoder): SupportCallReview = decoder.decodeStructure(descriptor) {
        var seen = 0
        var caseVersion = 0
        var callVersion = 0
        // Starts at true so input lacking the reviewed element decodes as reviewed.
        var reviewed = true
        var notes = ""
        var plannedAction = ""
        while (true) {
            // decodeElementIndex yields the next element present in the input, or DECODE_DONE at
            // the end; any other index is rejected.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    caseVersion = decodeIntElement(descriptor, 0)
                    // Bits 1, 2, 4, 8 and 0x10 mark indices 0 to 4 respectively.
                    seen = seen or 1
                }
                1 -> {
                    callVersion = decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    reviewed = decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    notes = decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    plannedAction = decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // case_version, call_version and notes are required; the rest fall back to defaults.
        if ((seen and 11) != 11) {
            // Mask 11 is 1 + 2 + 8, covering indices 0, 1 and 3; for example seen = 9 lacks bit 2,
            // so call_version is reported missing.
            throwMissingFieldException(seen, 11, descriptor)
        }
        SupportCallReview(caseVersion, callVersion, reviewed, notes, plannedAction)
    }
}
