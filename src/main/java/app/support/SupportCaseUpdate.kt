package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The editable part of a support case, sent with PUT; every field is written, due_date as null too. */
@Serializable
data class SupportCaseUpdate(
    val version: Int,
    val status: String,
    @SerialName("due_date") val dueDate: String?,
    @SerialName("deadline_confirmed") val deadlineConfirmed: Boolean,
    val notes: String,
    val goal: String,
    @SerialName("planned_action") val plannedAction: String,
    @SerialName("analysis_reviewed") val analysisReviewed: Boolean,
)
