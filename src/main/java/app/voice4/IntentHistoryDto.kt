package app.voice4

import kotlinx.serialization.Serializable

/**
 * Only title is required, so history entries without a summary, number or timestamp still decode.
 */
@Serializable
data class IntentHistoryDto(
    val title: String,
    val summary: String = "",
    val phoneNumberE164: String? = null,
    val updatedAtMillis: Long? = null
)
