/*
 * Serializes SupportCaseApiClient.Capabilities as a structure with a single optional int element.
 * The value is omitted when it is 0 unless the format encodes defaults. deserialize starts from 0,
 * so an absent key and an explicit 0 decode to the same object.
 */
package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// The linking version is optional and is written only when non-zero or when defaults are encoded.
@OptIn(InternalSerializationApi::class)
internal object SupportCaseCapabilitiesSerializer : kotlinx.serialization.internal.GeneratedSerializer<SupportCaseApiClient.Capabilities> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.SupportCaseApiClient.Capabilities", this, 1).apply {
        addElement("support_case_linking_version", true)
    }
    override fun serialize(encoder: Encoder, value: SupportCaseApiClient.Capabilities) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        if (c.shouldEncodeElementDefault(desc, 0) || value.supportCaseLinkingVersion != 0) c.encodeIntElement(desc, 0, value.supportCaseLinkingVersion)
        c.endStructure(desc)
    }
    override fun deserialize(decoder: Decoder): SupportCaseApiClient.Capabilities {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var version = 0
        while (true) {
            when (val i = c.decodeElementIndex(desc)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                // A repeated key just overwrites the earlier value, and no required-field mask is
                // kept because the only element is optional.
                0 -> version = c.decodeIntElement(desc, 0)
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        c.endStructure(desc)
        return SupportCaseApiClient.Capabilities(supportCaseLinkingVersion = version)
    }
    /**
     * Holds one serializer, matching the descriptor's single element at index 0.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Int.serializer())
}
