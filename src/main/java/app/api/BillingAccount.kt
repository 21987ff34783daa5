/*
 * Holds an account id, a package name, a purchase flag and a product map, serialized under the
 * snake_case names set by @SerialName. The companion's childSerializers holds a map serializer at
 * index 3 and null at the other three indices, and BillingAccountSerializer reads that slot for
 * both directions.
 */
@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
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
    override fun toString(): String =
        "BillingAccount(obfuscated_account_id=" + obfuscatedAccountId +
            ", package_name=" + packageName +
            ", purchases_enabled=" + purchasesEnabled +
            ", products=" + products + ")"

    companion object {
        /**
         * Only the map at index 3 needs a stored instance, because BillingAccountSerializer builds
         * the String and Boolean serializers itself.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, MapSerializer(String.serializer(), String.serializer()))
    }
}
