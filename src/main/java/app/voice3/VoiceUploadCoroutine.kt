/*
 * Creates voice profiles for the conversation screen. enrollCloudVoice builds a profile from the
 * collected samples and, when a backend URL is set, registers it with the provider. createTtsVoice
 * uploads a recorded clone and makes it the selected speech voice. Both then refresh what they
 * changed and write one status into uiState and the event log. VoiceUploadCoroutine wraps
 * createTtsVoice as a suspend function object that carries its arguments.
 */
package app.voice3

import app.bridge.model.VoiceEnrollmentRequest as CloudEnrollmentRequest
import kotlinx.coroutines.flow.update

internal suspend fun ConversationViewModel.enrollCloudVoice() {
  // requireNotNull throws on any null entry, before any profile is created.
  val sampleIds = enrollmentSamples.map { sample -> requireNotNull(sample).sample }
  val metadata =
      voiceProfileEngine.createProfile("Min röst", uiState.value.settings.profile.language, ArrayList(sampleIds))
  var cloudEnrolled = false
  var enrollmentError: String? = null
  // Utan konfigurerad backend stannar profilen lokal.
  if (voiceCloudEnrollmentClient.baseUrl.isBlank()) {
    // Here the profile is selected without a provider, and neither the flag nor the error is set,
    // which picks the second status message.
    userSettingsRepository.selectProfile(metadata.id)
  } else {
    // runCatching turns any enroll failure into a recorded error instead of ending the function.
    // The local profile stays but is not selected.
    val result = runCatching {
      voiceCloudEnrollmentClient.enroll(
          CloudEnrollmentRequest(
              metadata.id,
              metadata.displayName,
              metadata.language,
              sampleIds,
          ),
      )
    }
    if (result.isSuccess) {
      val response = result.getOrThrow()
      voiceProfileEngine.updateProvider(
          metadata.id,
          response.providerName,
          response.providerVoiceId,
      )
      userSettingsRepository.selectProfile(metadata.id)
      cloudEnrolled = true
      eventLog.append("voice_profile", "cloud_enroll", response.providerName)
    }
    val failure = result.exceptionOrNull()
    if (failure != null) {
      enrollmentError = describeError(failure)
      eventLog.append("voice_profile", "cloud_enroll", failure::class.simpleName ?: "failure")
    }
  }
  reloadVoiceProfiles()
  // The enrollment state keeps only its profile list, and every other enrollment field returns to
  // its default. statusDetail is set only when enrollment failed.
  uiState.update {
    it.copy(
        voiceEnrollment = VoiceEnrollmentUiState(it.voiceEnrollment.profiles),
        statusMessage =
            if (cloudEnrolled) {
              "Röstprofilen krypterades lokalt, providerregistrerades och valdes som standardröst"
            } else if (enrollmentError == null) {
              "Röstprofilen krypterades lokalt. Molnröst kräver VOXA_CONVERSATION_API_URL och provider-konfigurerad backend."
            } else {
              "Röstprofilen krypterades lokalt, men provider-enrollment misslyckades. Molnröst aktiveras inte utan lyckad providerkoppling."
            },
        statusDetail = enrollmentError?.let { error -> "Provider-enrollment: $error" },
    )
  }
  // Logged in every outcome, after the status update.
  eventLog.append("voice_profile", "create", if (cloudEnrolled) "local_and_cloud" else "local_only")
}

/** Laddar upp en röstklon och väljer den som TTS-röst. */
internal suspend fun ConversationViewModel.createTtsVoice(
    displayName: String,
    fileName: String,
    mimeType: String?,
    audioBytes: ByteArray,
) {
  val created =
      voiceCloudEnrollmentClient.uploadVoiceClone(displayName, audioBytes, mimeType, fileName)
  // An upload failure throws out of the function before anything is selected. After this line the
  // voice stays selected even if the refreshes fail.
  userSettingsRepository.selectTtsVoice(created.providerVoiceId)
  // Each list refresh falls back to the list already in uiState on failure, so the selected voice
  // can be missing from the shown list.
  val refreshed =
      runCatching { bridgeCallClient.getTtsVoices() }
          .getOrDefault(uiState.value.ttsVoices)
  val providerVoices =
      runCatching { bridgeCallClient.getVoiceProfiles() }
          .getOrDefault(uiState.value.bridgeVoiceProfiles)
  uiState.update {
    it.copy(
        voiceEnrollment = it.voiceEnrollment.copy(statusText = null, operation = CallPhase.Idle),
        bridgeVoiceProfiles = providerVoices,
        voiceListError = null,
        ttsVoices = refreshed,
        selectedTtsVoiceId = created.providerVoiceId,
        statusMessage = "Ny ElevenLabs-röst skapad och vald för riktiga samtal.",
        statusDetail = null,
    )
  }
  eventLog.append("voice_profile", "tts_clone_upload", created.provider)
}

/**
 * The voice clone upload that TtsVoiceCloneFunction hands to speakText: createTtsVoice with the
 * request's name, file and audio. The last argument is the lowered lambda's completion, which is
 * null where the lambda is built.
 */
class VoiceUploadCoroutine(
    private val viewModel: ConversationViewModel,
    private val displayName: String,
    private val fileName: String,
    private val mimeType: String?,
    private val audioBytes: ByteArray,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend () -> Unit {
    /**
     * Each invocation uploads again with the captured values, and any upload failure reaches the
     * caller.
     */
    override suspend fun invoke() = viewModel.createTtsVoice(displayName, fileName, mimeType, audioBytes)
}
