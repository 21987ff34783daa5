/*
 * Request record for an outbound call, with an E.164 destination, goal, Language, and autonomy,
 * approval and safety settings; dryRun defaults to true, so only a caller passing false gets a
 * non-dry-run request.
 */
package app.bridge.model

import app.support.Language

data class TelephonyOutboundCallRequest(
    val destinationE164: String,
    val caseId: String?,
    val goal: String,
    val language: Language,
    val localVoiceProfileId: String?,
    val autonomyMode: String,
    val oneApprovalSessionGranted: Boolean,
    val safetyLevel: String,
    val easyFlowMode: Boolean,
    val userSituation: String,
    val rightsAndRules: String,
    val desiredAiBehavior: String,
    val dryRun: Boolean = true
)
