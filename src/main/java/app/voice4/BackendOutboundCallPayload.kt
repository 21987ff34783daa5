/*
 * Request body for placing an outbound call, serialized with snake_case keys. The keys hold the
 * destination and caller numbers, consent flags, autonomy and safety settings, and free-text
 * context for the call.
 */
package app.voice4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parameters with defaults are optional when decoding and may be omitted in Kotlin. caseId and
 * voiceProfileId are nullable but have no default, so callers must pass them, null included.
 */
@Serializable()
public data class BackendOutboundCallPayload(
  @SerialName(value = "destination_e164")
  public val destinationE164: String,
  @SerialName(value = "caller_id_e164")
  public val callerIdE164: String? = null,
  @SerialName(value = "case_id")
  public val caseId: String?,
  public val provider: String? = null,
  public val language: String,
  public val goal: String,
  @SerialName(value = "voice_profile_id")
  public val voiceProfileId: String?,
  @SerialName(value = "ai_consent")
  public val aiConsent: Boolean = true,
  @SerialName(value = "voice_consent")
  public val voiceConsent: Boolean,
  @SerialName(value = "call_recording_consent")
  public val callRecordingConsent: Boolean = false,
  @SerialName(value = "transparency_acknowledged")
  public val transparencyAcknowledged: Boolean = true,
  @SerialName(value = "dry_run")
  public val dryRun: Boolean = false,
  @SerialName(value = "autonomy_mode")
  public val autonomyMode: String,
  @SerialName(value = "one_approval_session_granted")
  public val oneApprovalSessionGranted: Boolean,
  @SerialName(value = "safety_level")
  public val safetyLevel: String,
  @SerialName(value = "easy_flow_mode")
  public val easyFlowMode: Boolean,
  @SerialName(value = "user_situation")
  public val userSituation: String,
  @SerialName(value = "rights_and_rules")
  public val rightsAndRules: String,
  @SerialName(value = "desired_ai_behavior")
  public val desiredAiBehavior: String,
) {
  /**
   * The serialization plugin attaches serializer() to this companion.
   */
  public companion object
}
