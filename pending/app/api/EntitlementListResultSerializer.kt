/*
 * Reads and writes EntitlementListResult as a one-element structure whose only element,
 * entitlements, is a list handled by the list serializer at index 0 of
 * EntitlementListResult.childSerializers. Serialize writes that list, and deserialize loops until
 * the decoder reports no more elements. It then passes a presence flag together with the list to
 * the EntitlementListResult constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EntitlementListResultSerializer : GeneratedSerializer<EntitlementListResult> {
    override val descriptor: SerialDescriptor

    init {
        // With a count of 1, the only valid element index is 0.
        val packageSafe = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.EntitlementListResult", this, 1)
        packageSafe.addElement("entitlements", false)
        this.descriptor = packageSafe
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: EntitlementListResult) {
        val desc = this.descriptor
        val encoder = encoder.beginStructure(desc)
        encoder.encodeSerializableElement(
            desc, 0,
            EntitlementListResult.childSerializers[0] as KSerializer<List<EntitlementResult>>,
            value.entitlements,
        )
        encoder.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): EntitlementListResult {
        val desc = this.descriptor
        val decoder = decoder.beginStructure(desc)
        val children = EntitlementListResult.childSerializers
        var seen = 0
        var entitlements: List<EntitlementResult>? = null
        var reading = true
        while (reading) {
            val index = decoder.decodeElementIndex(desc)
            // -1 ends the loop; any index other than 0 fails with UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    entitlements = decoder.decodeSerializableElement(
                        desc, 0,
                        children[0] as KSerializer<List<EntitlementResult>>,
                        entitlements,
                    )
                    // Assigned rather than or-ed, because 1 is the only bit; an empty object
                    // leaves it 0 and entitlements null.
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(desc)
        return EntitlementListResult(seen, entitlements)
    }

    /**
     * Returns the same list serializer instance that serialize and deserialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(EntitlementListResult.childSerializers[0])
}
