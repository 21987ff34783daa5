package app.bridge.model

/**
 * Request for a real outbound call. voiceConsent defaults to true, and a caller can still pass
 * false.
 */
data class BridgeRealCallRequest(
    val destinationE164: String,
    val caseId: String?,
    val goal: String,
    val language: String,
    val voiceProfileId: String?,
    val voiceConsent: Boolean = true,
    val voiceId: String?,
    val tone: String,
    val strategy: String?,
    val callerName: String,
    val personalNumber: String?,
    val caseMatter: String?,
    val supportCaseId: String?,
    val supportCaseVersion: Int?,
    val expectedFirebaseUid: String?,
) {
    /**
     * The printed text shows voiceConsent as the field holds it. The other fields,
     * including personalNumber and expectedFirebaseUid, are printed as they are.
     */
    override fun toString(): String =
        "BridgeRealCallRequest(destinationE164=$destinationE164, caseId=$caseId, goal=$goal, language=$language, voiceProfileId=$voiceProfileId, voiceConsent=$voiceConsent, voiceId=$voiceId, tone=$tone, strategy=$strategy, callerName=$callerName, personalNumber=$personalNumber, caseMatter=$caseMatter, supportCaseId=$supportCaseId, supportCaseVersion=$supportCaseVersion, expectedFirebaseUid=$expectedFirebaseUid)"
}
