/*
 * Records a review of a support call against case and call versions, with notes and an optional
 * planned action.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class SupportCallReview(
    @SerialName("case_version") val caseVersion: Int,
    @SerialName("call_version") val callVersion: Int,
    val reviewed: Boolean,
    val notes: String,
    @SerialName("planned_action") val plannedAction: String = ""
) {
    /**
     * Takes notes first and always sets reviewed to true; its parameter types differ in order from
     * the primary constructor, so the two do not clash.
     */
    constructor(
        notes: String,
        caseVersion: Int,
        callVersion: Int,
        plannedAction: String
    ) : this(
        caseVersion = caseVersion,
        callVersion = callVersion,
        reviewed = true,
        notes = notes,
        plannedAction = plannedAction
    )
}
