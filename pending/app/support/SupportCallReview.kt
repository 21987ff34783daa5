package app.support

import kotlinx.serialization.Serializable

@Serializable(with=SupportCallReviewSerializer::class) data class SupportCallReview(
    val caseVersion: Int,
    val callVersion: Int,
    val reviewed: Boolean,
    val notes: String,
    val plannedAction: String = ""
) {
    /**
     * notes comes first here, unlike the primary constructor. This constructor always sets
     * reviewed to true.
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
