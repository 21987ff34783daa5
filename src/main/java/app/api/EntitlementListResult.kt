/*
 * Wraps a list of EntitlementResult entries; its companion keeps the single list serializer that
 * EntitlementListResultSerializer uses to read and write it.
 */
@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The serialization plugin writes its serializer; childSerializers lists the element serializers.
 */
@Serializable
data class EntitlementListResult(
    val entitlements: List<EntitlementResult>,
) {
    companion object {
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(EntitlementResult.serializer()))
    }
}
