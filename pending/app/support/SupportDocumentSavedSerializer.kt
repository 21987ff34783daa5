/*
 * Encodes and decodes SupportDocumentSaved as a structure with two nested elements, a case and a
 * document. Their formats are delegated to SupportCaseSerializer and SupportDocumentSerializer.
 * serialize writes both elements in order. deserialize reads them in any order and marks each in a
 * bit mask. It fails with a missing-field error unless both were seen.
 */
package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SupportDocumentSavedSerializer : KSerializer<SupportDocumentSaved> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.nortador.premium.domain.model.SupportDocumentSaved") {
        // The nested descriptors are taken from the delegate serializers, so this descriptor
        // follows any change to them.
        element("case", SupportCaseSerializer.descriptor)
        element("document", SupportDocumentSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: SupportDocumentSaved) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, SupportCaseSerializer, value.case)
        encodeSerializableElement(descriptor, 1, SupportDocumentSerializer, value.document)
    }

    override fun deserialize(decoder: Decoder): SupportDocumentSaved = decoder.decodeStructure(descriptor) {
        var seen = 0
        // Kept nullable until the mask check confirms that each element was decoded.
        var case: SupportCase? = null
        var document: SupportDocument? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The current value is passed as the previous value, so a repeated case
                    // element is decoded with the earlier one supplied.
                    case = decodeSerializableElement(descriptor, 0, SupportCaseSerializer, case)
                    seen = seen or 1
                }
                1 -> {
                    document = decodeSerializableElement(descriptor, 1, SupportDocumentSerializer, document)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // Both elements are required.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The mask check above ensures both elements were decoded, so the non-null assertions hold
        // here.
        SupportDocumentSaved(case!!, document!!)
    }
}
