/*
 * Writes and reads the erasure confirmation body by hand. serialize emits the single confirm
 * element. deserialize walks the element indexes and records in a bit mask which ones were seen,
 * then hands the mask and the value to FirebaseErasureConfirm.
 */
package app.account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** `{"confirm":true}`: the flag is always written, and reading it back requires it. */
object FirebaseErasureConfirmSerializer : KSerializer<FirebaseErasureConfirm> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.nortador.premium.data.control.FirebaseErasureConfirm") {
            element<Boolean>("confirm")
        }

    override fun serialize(encoder: Encoder, value: FirebaseErasureConfirm) =
        encoder.encodeStructure(descriptor) { encodeBooleanElement(descriptor, 0, value.confirm) }

    override fun deserialize(decoder: Decoder): FirebaseErasureConfirm = decoder.decodeStructure(descriptor) {
        var seen = 0
        var confirm = false
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // Bit 1 marks confirm as present. A body of {} leaves seen at 0 with confirm
                // false, which differs from {"confirm":false}, where seen is 1.
                0 -> { confirm = decodeBooleanElement(descriptor, 0); seen = seen or 1 }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown index $index")
            }
        }
        // The deserialization constructor throws when the flag was missing.
        FirebaseErasureConfirm(seen, confirm)
    }
}
