/*
 * Converts SupportDocumentList to and from kotlinx.serialization formats using a two-element
 * descriptor. Element 0 is the case version as an Int; element 1 is the documents list, encoded
 * through the list serializer held in SupportDocumentList.childSerializers. Decoding collects
 * elements in the order reported, tracks them in a bitmask and passes that mask to the
 * SupportDocumentList constructor. Encoding always writes both elements.
 */
@file:OptIn(InternalSerializationApi::class)

package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SupportDocumentListSerializer : GeneratedSerializer<SupportDocumentList> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.nortador.premium.domain.model.SupportDocumentList", this, 2).apply {
            // Both elements are marked required, and their positions 0 and 1 are the indices used
            // by every encode and decode call below.
            addElement("case_version", false)
            addElement("documents", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val s = SupportDocumentList.childSerializers
        return arrayOf(Int.serializer(), s[1]!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SupportDocumentList {
        val descriptor = descriptor
        val localInput = decoder.beginStructure(descriptor)
        val serializers = SupportDocumentList.childSerializers
        var local_seen1 = 0
        var local_caseVersion: Int = 0
        // Starts null and stays null if documents never arrives, and bit 2 then stays unset. For
        // example, a payload with only case_version yields mask 1.
        var local_documents: List<SupportDocument>? = null
        var local_done = true
        while (local_done) {
            // -1 ends the loop; any index beyond 1 throws UnknownFieldException.
            val local_index = localInput.decodeElementIndex(descriptor)
            when (local_index) {
                -1 -> local_done = false
                0 -> {
                    local_caseVersion = localInput.decodeIntElement(descriptor, 0)
                    local_seen1 = local_seen1 or 1
                }

                1 -> {
                    local_documents = localInput.decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<SupportDocument>>, local_documents)
                    local_seen1 = local_seen1 or 2
                }

                else -> throw UnknownFieldException(local_index)
            }
        }
        localInput.endStructure(descriptor)
        return SupportDocumentList(local_seen1, local_caseVersion, local_documents)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SupportDocumentList) {
        val descriptor = descriptor
        val localOutput = encoder.beginStructure(descriptor)
        val serializers = SupportDocumentList.childSerializers
        localOutput.encodeIntElement(descriptor, 0, value.caseVersion)
        // Written with no default check, since the descriptor marks both elements required.
        localOutput.encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<SupportDocument>>, value.documents)
        localOutput.endStructure(descriptor)
    }
}
