/*
 * Hand-written kotlinx.serialization serializer for BridgeInstructionPayload, a structure with one
 * required string element, text. Decoding reads element indices until the decoder signals done,
 * then builds the payload. Encoding always writes text as element 0, so the descriptor's element
 * order must match the indices used in both directions.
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
object BridgeInstructionPayloadSerializer : GeneratedSerializer<BridgeInstructionPayload> {
    /**
     * The descriptor declares exactly one element. The false flag marks text as not optional, so
     * no default can stand in for it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.nortador.premium.data.provider.BridgeInstructionPayload", this, 1
    ).apply { addElement("text", false) }

    override fun deserialize(decoder: Decoder): BridgeInstructionPayload {
        val composite = decoder.beginStructure(descriptor)
        var text: String? = null
        var loop = true
        while (loop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                // If the key repeats, the later value overwrites the earlier one.
                0 -> text = composite.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Input without a text element leaves text null, and the non-null assertion throws here
        // instead of building a payload.
        return BridgeInstructionPayload(
            text = text!!,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun serialize(encoder: Encoder, value: BridgeInstructionPayload) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.text)
        composite.endStructure(descriptor)
    }
}
