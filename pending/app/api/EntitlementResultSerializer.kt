/*
 * Reads and writes EntitlementResult as six elements. Four of them are required strings, and
 * valid_from and valid_until are nullable strings that the descriptor marks as optional. Serialize
 * always writes the required elements, and writes each optional one only when the encoder asks for
 * defaults or the value is non-null. Deserialize gathers elements in any order into locals, tracks
 * which arrived in a six-bit mask, and passes both to the EntitlementResult constructor.
 * childSerializers follows the same index order, with the nullable wrapper on indices 3 and 4 to
 * match the nullable calls used for them.
 */
@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object EntitlementResultSerializer : GeneratedSerializer<EntitlementResult> {
    override val descriptor: SerialDescriptor

    init {
        val packageSafe = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.EntitlementResult", this, 6)
        packageSafe.addElement("product_id", false)
        packageSafe.addElement("plan", false)
        packageSafe.addElement("status", false)
        // true marks the element as optional, so input may leave it out.
        packageSafe.addElement("valid_from", true)
        packageSafe.addElement("valid_until", true)
        packageSafe.addElement("source", false)
        this.descriptor = packageSafe
    }

    override fun serialize(encoder: Encoder, value: EntitlementResult) {
        val desc = this.descriptor
        val encoder = encoder.beginStructure(desc)
        encoder.encodeStringElement(desc, 0, value.productId)
        encoder.encodeStringElement(desc, 1, value.plan)
        encoder.encodeStringElement(desc, 2, value.status)
        // shouldEncodeElementDefault lets the format decide whether an element may be dropped;
        // when it returns false and validFrom is null, element 3 is skipped and the output holds
        // five elements instead of six.
        val presentMask = encoder.shouldEncodeElementDefault(desc, 3)
        val nullSafe = value.validFrom
        if (presentMask || nullSafe != null) {
            encoder.encodeNullableSerializableElement(
                desc, 3,
                String.serializer(),
                value.validFrom,
            )
        }
        val endIndex = encoder.shouldEncodeElementDefault(desc, 4)
        val nullSafe2 = value.validUntil
        // validUntil at index 4 follows the same rule.
        if (endIndex || nullSafe2 != null) {
            encoder.encodeNullableSerializableElement(
                desc, 4,
                String.serializer(),
                value.validUntil,
            )
        }
        encoder.encodeStringElement(desc, 5, value.source)
        encoder.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): EntitlementResult {
        val desc = this.descriptor
        val decoder = decoder.beginStructure(desc)
        // Bits 1, 2, 4, 8, 16 and 32 stand for elements 0 to 5, so all six read gives 63, and
        // input without valid_from and valid_until gives 1+2+4+32 = 39.
        var loadState = 0
        var productId: String? = null
        var plan: String? = null
        var status: String? = null
        var validFrom: String? = null
        var validUntil: String? = null
        var source: String? = null
        var gotProduct = true
        while (gotProduct) {
            val index = decoder.decodeElementIndex(desc)
            when (index) {
                -1 -> gotProduct = false
                0 -> {
                    productId = decoder.decodeStringElement(desc, 0)
                    loadState = loadState or 1
                }
                1 -> {
                    plan = decoder.decodeStringElement(desc, 1)
                    loadState = loadState or 2
                }
                2 -> {
                    status = decoder.decodeStringElement(desc, 2)
                    loadState = loadState or 4
                }
                3 -> {
                    // Because the nullable call is used, an explicit null in the input is stored
                    // as null and still sets bit 8.
                    validFrom = decoder.decodeNullableSerializableElement(
                        desc, 3,
                        String.serializer(),
                        validFrom,
                    )
                    loadState = loadState or 8
                }
                4 -> {
                    validUntil = decoder.decodeNullableSerializableElement(
                        desc, 4,
                        String.serializer(),
                        validUntil,
                    )
                    loadState = loadState or 16
                }
                5 -> {
                    source = decoder.decodeStringElement(desc, 5)
                    loadState = loadState or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(desc)
        // Any field that never arrived is still null here, and the mask records which ones were
        // read.
        return EntitlementResult(loadState, productId, plan, status, validFrom, validUntil, source)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
        )
}
