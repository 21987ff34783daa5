/*
 * Encodes and decodes SupportDocumentReview by hand with kotlinx.serialization, using the element
 * names case_version, sha256 and note. serialize writes all three elements in index order every
 * time. deserialize accepts them in any order, sets one bit per element in a mask, and throws a
 * missing-field error unless every bit is set. Only then does it build the review.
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
object SupportDocumentReviewSerializer : KSerializer<SupportDocumentReview> {
    /**
     * Indices 0, 1 and 2 here match the indices used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.nortador.premium.domain.model.SupportDocumentReview") {
        element<Int>("case_version")
        element<String>("sha256")
        element<String>("note")
    }

    override fun serialize(encoder: Encoder, value: SupportDocumentReview) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.caseVersion)
        encodeStringElement(descriptor, 1, value.sha256)
        encodeStringElement(descriptor, 2, value.note)
    }

    override fun deserialize(decoder: Decoder): SupportDocumentReview = decoder.decodeStructure(descriptor) {
        var seen = 0
        var caseVersion = 0
        var sha256 = ""
        var note = ""
        while (true) {
            // An index outside 0 to 2 raises UnknownFieldException instead of being skipped.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    caseVersion = decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    sha256 = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    note = decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // All three elements are required.
        if ((seen and 7) != 7) {
            // Mask 7 is 1 + 2 + 4; for example seen = 5 lacks bit 2, so sha256 is named missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        SupportDocumentReview(caseVersion, sha256, note)
    }
}
