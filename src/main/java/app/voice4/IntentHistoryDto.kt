/*
 * Serializable intent history entry where only title is required; summary defaults to empty, phone
 * number and update time to null.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntentHistoryDto(
    val title: String,
    val summary: String = "",
    @SerialName("phone_number_e164")
    val phoneNumberE164: String? = null,
    @SerialName("updated_at_millis")
    val updatedAtMillis: Long? = null
)
