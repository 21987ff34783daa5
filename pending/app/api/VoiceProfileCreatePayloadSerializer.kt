/*
 * Converts VoiceProfileCreatePayload to and from any kotlinx.serialization format as a structure
 * with one required string element, "name". The descriptor fixes that element at index 0, and
 * deserialize and serialize both address it by that index. Decoding loops over the element indices
 * the format reports and rejects any index other than 0. A bit flag records whether the name
 * arrived, and a MissingFieldException is raised if it never did.
 */
package app.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VoiceProfileCreatePayloadSerializer : GeneratedSerializer<VoiceProfileCreatePayload> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.nortador.premium.data.control.VoiceProfileCreatePayload") {
            element<String>("name")
        }

    /**
     * Position in this array must match the descriptor's element index, so index 0 is the name's
     * String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): VoiceProfileCreatePayload {
        val desc: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(desc)
        var name: String? = null
        var seenFields = 0
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index != 0) {
                    throw SerializationException("Unknown element index $index")
                }
                name = composite.decodeStringElement(desc, 0)
                // Bit 0 of seenFields marks the name; a repeated "name" key just overwrites the
                // earlier value, so the last one wins.
                seenFields = 1
            } else {
                reading = false
            }
        }
        // The structure is closed before the required-field check, so an absent name is reported
        // only after the whole input structure has been consumed.
        composite.endStructure(desc)
        // "name" is required.
        if ((seenFields and 1) == 0) {
            throw MissingFieldException("name", desc.serialName)
        }
        // The non-null assertion cannot fail, because bit 0 is set only right after name is
        // assigned a decoded String.
        return VoiceProfileCreatePayload(name!!)
    }

    override fun serialize(encoder: Encoder, value: VoiceProfileCreatePayload) {
        val desc: SerialDescriptor = descriptor
        val structure = encoder.beginStructure(desc)
        structure.encodeStringElement(desc, 0, value.name)
        structure.endStructure(desc)
    }
}
