/*
 * A serializable payload that holds only a name, with an empty companion object.
 */
@file:OptIn(InternalSerializationApi::class)

package app.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

@kotlinx.serialization.Serializable
data class VoiceProfileCreatePayload(
    val name: String,
) {
    companion object
}
