@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = BillingAccountSerializer::class)
data class BillingAccount(
    @SerialName(value = "obfuscated_account_id")
    val obfuscatedAccountId: String,
    @SerialName(value = "package_name")
    val packageName: String,
    @SerialName(value = "purchases_enabled")
    val purchasesEnabled: Boolean,
    @SerialName(value = "products")
    val products: Map<String, String>,
) {
    // Used by the serializer; fails unless all four fields were decoded.
    constructor(
        seen: Int,
        obfuscatedAccountId: String?,
        packageName: String?,
        purchasesEnabled: Boolean,
        products: Map<String, String>?,
    ) : this(
        run {
            // All four bits must be set: 1 id, 2 package name, 4 purchases flag, 8 products; for
            // example seen 7 lacks products and throws.
            if (15 != (seen and 15)) {
                throwMissingFieldException(seen, 15, BillingAccountSerializer.descriptor)
            }
            obfuscatedAccountId as String
        },
        packageName as String,
        purchasesEnabled,
        products as Map<String, String>,
    )

    /**
     * Prints the serial names rather than the property names.
     */
    override fun toString(): String =
        "BillingAccount(obfuscated_account_id=" + obfuscatedAccountId +
            ", package_name=" + packageName +
            ", purchases_enabled=" + purchasesEnabled +
            ", products=" + products + ")"

    companion object {
        /**
         * Only index 3 needs a serializer object; primitives are written by the typed encoder
         * calls, hence the null slots.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, MapSerializer(String.serializer(), String.serializer()))
    }
}
