@file:OptIn(InternalSerializationApi::class)

package app.support

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

data class SupportDocumentList(
    val caseVersion: Int,
    val documents: List<SupportDocument>,
) {
    /** Deserialization constructor; [seen1] marks the fields that were read, and both are required. */
    constructor(seen1: Int, caseVersion: Int, documents: List<SupportDocument>?) : this(
        caseVersion,
        documents.also {
            // Mask 3 covers bits for both fields; for example, seen1 = 1 means "documents" was
            // missing and this throws before the null check below.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, SupportDocumentListSerializer.descriptor)
            }
        }!!,
    )

    /**
     * The list serializer is built once here and shared by the serializer object for both
     * directions.
     */
    companion object {
        /** Element serializers in descriptor order; null where a built-in serializer is used. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(SupportDocumentSerializer))
    }
}
