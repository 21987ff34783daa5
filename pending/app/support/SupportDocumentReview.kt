package app.support

import kotlinx.serialization.Serializable

/**
 * Encoded by SupportDocumentReviewSerializer, where all three fields are required on decode.
 */
@Serializable(with=SupportDocumentReviewSerializer::class) data class SupportDocumentReview(val caseVersion:Int,val sha256:String,val note:String)
