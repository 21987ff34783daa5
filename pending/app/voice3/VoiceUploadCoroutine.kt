package app.voice3

import app.account.CloudEnrollmentRequest
import kotlinx.coroutines.flow.update

internal suspend fun ConversationViewModel.enrollCloudVoice() {
  // Fails with an exception if any sample is null, before a profile is created.
  val sampleIds = enrollmentSamples.map { sample -> requireNotNull(sample).id }
  val metadata =
      voiceProfileEngine.createProfile("Min röst", uiState.value.settings.speechStyle, sampleIds)
  var cloudEnrolled = false
  var enrollmentError: String? = null
  // Utan konfigurerad backend stannar profilen lokal.
  if (voiceCloudEnrollmentClient.baseUrl.isBlank()) {
    voiceSelectionStore.selectProfile(metadata.profileId)
  } else {
    val result = runCatching {
      voiceCloudEnrollmentClient.enroll(
          CloudEnrollmentRequest(
              metadata.profileId,
              metadata.displayName,
              metadata.language,
              sampleIds,
          ),
      )
    }
    // On success the cloud profile is activated before it is selected, so the selection points to
    // an active profile.
    if (result.isSuccess) {
      val response = result.getOrThrow()
      voiceProfileEngine.activateCloudProfile(
          metadata.profileId,
          response.providerName,
          response.providerVoiceId,
      )
      voiceSelectionStore.selectProfile(metadata.profileId)
      cloudEnrolled = true
      eventLog.append("voice_profile", "cloud_enroll", response.providerName)
    }
    val failure = result.exceptionOrNull()
    // Only the exception class name is logged; the described message goes to the UI.
    if (failure != null) {
      enrollmentError = describeError(failure)
      eventLog.append("voice_profile", "cloud_enroll", failure::class.simpleName ?: "failure")
    }
  }
  // Reloads before updating the UI so the enrollment state is rebuilt from the refreshed profile
  // list.
  reloadVoiceProfiles()
  _uiState.update {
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
  eventLog.append("voice_profile", "create", if (cloudEnrolled) "local_and_cloud" else "local_only")
}

/** Laddar upp en röstklon och väljer den som TTS-röst. */
internal suspend fun ConversationViewModel.createTtsVoice(
    displayName: String,
    fileName: String,
    mimeType: String,
    audioBytes: ByteArray,
) {
  // An upload failure propagates to the caller before any selection or UI change.
  val created =
      voiceCloudEnrollmentClient.uploadVoiceClone(displayName, audioBytes, mimeType, fileName)
  voiceSelectionStore.selectTtsVoice(created.providerVoiceId)
  // If a refresh fails, the previous voice list is kept so the new selection still shows alongside
  // the old data.
  val refreshed =
      runCatching { speechClient.getTtsVoices() }
          .getOrDefault(uiState.value.ttsVoices)
  val providerVoices =
      runCatching { speechClient.getProviderVoices() }
          .getOrDefault(uiState.value.providerVoices)
  _uiState.update {
    it.copy(
        voiceEnrollment = it.voiceEnrollment.copy(statusText = null, phase = EnrollmentPhase.Idle),
        providerVoices = providerVoices,
        voiceListError = null,
        ttsVoices = refreshed,
        selectedTtsVoiceId = created.providerVoiceId,
        statusMessage = "Ny ElevenLabs-röst skapad och vald för riktiga samtal.",
        statusDetail = null,
    )
  }
  eventLog.append("voice_profile", "tts_clone_upload", created.providerName)
}
