/*
 * Models a support case as kotlinx.serialization reads and writes it, with SerialName mapping the
 * snake_case JSON keys onto the camelCase properties.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any field with a default may be missing from the input. The fields id, version, title, summary,
 * status, updatedAt, sourceKind and nextStep have no default, so decoding fails without them.
 */
@Serializable
data class SupportCase(
    val id: String,
    val version: Int,
    val title: String,
    val summary: String,
    val status: String,
    @SerialName("due_date") val dueDate: String? = null,
    val urgency: String = "action_required",
    @SerialName("updated_at") val updatedAt: String,
    @SerialName("source_kind") val sourceKind: String,
    val notes: String = "",
    val goal: String = "",
    @SerialName("planned_action") val plannedAction: String = "",
    @SerialName("analysis_reviewed") val analysisReviewed: Boolean = false,
    @SerialName("pending_call_reviews") val pendingCallReviews: Int = 0,
    @SerialName("content_available") val contentAvailable: Boolean = true,
    val analysis: SupportAnalysis? = null,
    val events: List<SupportEvent> = emptyList(),
    @SerialName("next_step") val nextStep: SupportNextStep,
)

