/*
 * Holds a serializable title and summary, with requestId written under the key request_id.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName overrides the serial name of the descriptor.
 */
@Serializable
@SerialName("com.nortador.premium.domain.model.SupportCaseCreate")
data class SupportCaseCreate(
    @SerialName("request_id") val requestId: String,
    val title: String,
    val summary: String,
)
