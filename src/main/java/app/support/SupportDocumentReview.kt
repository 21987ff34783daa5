/*
 * Records a document review: a case version, a sha256 string and a note, all required when
 * decoded.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class SupportDocumentReview(@SerialName("case_version") val caseVersion:Int,val sha256:String,val note:String)
