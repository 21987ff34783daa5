/*
 * Reads and writes BillingAccount as a four-element structure. The init block fixes each element's
 * name and index, serialize writes the elements in index order, and deserialize accepts them in
 * whatever order the decoder yields. Element 3, the products map, always goes through the map
 * serializer held in BillingAccount.childSerializers, so serialize, deserialize and
 * childSerializers share that one instance. Deserialize records each element it reads as one bit
 * of a mask and passes the mask with the values to the BillingAccount constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BillingAccountSerializer : GeneratedSerializer<BillingAccount> {
    override val descriptor: SerialDescriptor

    init {
        // The count of 4 must match the four addElement calls below, and the indices 0 to 3 they
        // receive are the ones serialize and deserialize use; false marks every element as
        // required.
        val packageSafe = PluginGeneratedSerialDescriptor("com.nortador.premium.data.control.BillingAccount", this, 4)
        packageSafe.addElement("obfuscated_account_id", false)
        packageSafe.addElement("package_name", false)
        packageSafe.addElement("purchases_enabled", false)
        packageSafe.addElement("products", false)
        this.descriptor = packageSafe
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: BillingAccount) {
        val desc = this.descriptor
        val encoder = encoder.beginStructure(desc)
        val children = BillingAccount.childSerializers
        encoder.encodeStringElement(desc, 0, value.obfuscatedAccountId)
        encoder.encodeStringElement(desc, 1, value.packageName)
        encoder.encodeBooleanElement(desc, 2, value.purchasesEnabled)
        // Index 3 of BillingAccount.childSerializers holds the String-to-String map serializer, so
        // the unchecked cast matches the products type.
        encoder.encodeSerializableElement(
            desc, 3,
            children[3] as KSerializer<Map<String, String>>,
            value.products,
        )
        encoder.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): BillingAccount {
        val desc = this.descriptor
        val decoder = decoder.beginStructure(desc)
        val children = BillingAccount.childSerializers
        var seen = 0
        var purchasesEnabled = false
        var obfuscatedAccountId: String? = null
        var packageName: String? = null
        var products: Map<String, String>? = null
        var reading = true
        while (reading) {
            // -1 means the decoder has no more elements; any index outside 0 to 3 ends decoding
            // with UnknownFieldException.
            val index = decoder.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    obfuscatedAccountId = decoder.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    packageName = decoder.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    purchasesEnabled = decoder.decodeBooleanElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The map read so far is passed as the previous value, so a repeated products
                    // element is decoded with the earlier map available to the serializer.
                    products = decoder.decodeSerializableElement(
                        desc, 3,
                        children[3] as KSerializer<Map<String, String>>,
                        products,
                    )
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(desc)
        // Elements that never arrived stay null, or false for purchasesEnabled, and the mask goes
        // with them to the constructor.
        return BillingAccount(seen, obfuscatedAccountId, packageName, purchasesEnabled, products)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 3 is the only non-null entry in BillingAccount.childSerializers, so the !! holds
        // there; the String, String and Boolean serializers are built here instead.
        val productsSerializer = BillingAccount.childSerializers[3]!!
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            productsSerializer,
        )
    }
}
