/*
 * Pairs a case version, serialized as case_version, with its documents. It exposes per-element
 * serializers that SupportDocumentListSerializer reads by index, so the array order must match the
 * descriptor's element order.
 */
@file:OptIn(InternalSerializationApi::class)

package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class SupportDocumentList(
    @SerialName("case_version") val caseVersion: Int,
    val documents: List<SupportDocument>,
) {
    companion object {
        /** Element serializers in descriptor order; null where a built-in serializer is used. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(SupportDocument.serializer()))
    }
}
