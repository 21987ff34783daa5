/*
 * Serializable wire shapes for a support case's analysis, timeline events, next steps and
 * alternative actions. Each @SerialName maps a camelCase property to its snake_case JSON key, and
 * the defaults let those keys be absent when decoding.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status, summary, owner and confidence_percent must be present; missing lists decode as empty and
 * a missing updated_at decodes as null.
 */
@Serializable
data class SupportAnalysis(
    val status: String,
    val summary: String,
    @SerialName("key_points") val keyPoints: List<String> = emptyList(),
    @SerialName("next_actions") val nextActions: List<SupportNextAction> = emptyList(),
    val owner: String,
    @SerialName("confidence_percent") val confidencePercent: Int,
    @SerialName("updated_at") val updatedAt: String? = null,
    val error: String = "",
)

/**
 * Kind, status, title, body and event_at are required; the call and dispatch fields are optional,
 * and duration_seconds falls back to 0.
 */
@Serializable
data class SupportEvent(
    val kind: String,
    val status: String,
    val title: String,
    val body: String,
    @SerialName("call_session_id") val callSessionId: String = "",
    @SerialName("duration_seconds") val durationSeconds: Int = 0,
    val outcome: String = "",
    @SerialName("dispatch_id") val dispatchId: String = "",
    @SerialName("event_at") val eventAt: String,
)

/**
 * None of the three fields has a default, so a payload that lacks any of them fails to decode.
 */
@Serializable
data class SupportNextStep(
    val need: SupportNeed,
    val progress: SupportProgress,
    val destination: ActionCategory,
)

/**
 * The serial name is set explicitly, so the descriptor and any polymorphic type tag keep that
 * string whatever package holds the class.
 */
@Serializable
@SerialName("com.nortador.premium.domain.model.SupportNextAlternative")
data class SupportNextAlternative(
    val id: String,
    val title: String,
    val label: String,
    val effects: List<String> = emptyList(),
    val caution: String = "",
)
