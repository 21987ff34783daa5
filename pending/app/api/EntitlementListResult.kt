@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Uses the hand-written serializer below; its element order must match childSerializers.
 */
@Serializable(with = EntitlementListResultSerializer::class)
data class EntitlementListResult(
    val entitlements: List<EntitlementResult>,
) {
    // Used by the serializer; fails when the required field was never decoded.
    constructor(seen: Int, entitlements: List<EntitlementResult>?) : this(
        run {
            // Bit 0 marks entitlements as decoded; missing it raises a missing-field error.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, EntitlementListResultSerializer.descriptor)
            }
            entitlements as List<EntitlementResult>
        },
    )

    companion object {
        // Index 0 is the list serializer shared by serialize, deserialize and childSerializers.
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(EntitlementResultSerializer))
    }
}
