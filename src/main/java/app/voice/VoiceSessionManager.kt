/*
 * Owns the voice state flow, which starts Idle, plus the player and local TTS that
 * PlaybackCollector and these methods drive. shutdown cancels any active job, stops both outputs
 * and returns to Idle; synthesize marks the session Degraded with the reason and speaks through
 * local TTS.
 */
package app.voice

import app.casework.VoiceProfileRepository
import app.settings.flow.ConsentChecker
import app.voice4.TextSpeaker
import app.voice4.VoicePlayer

class VoiceSessionManager(
    val applicationScope : kotlinx.coroutines.CoroutineScope,
    val consentManager : ConsentChecker,
    val voiceProfileRepository : VoiceProfileRepository,
    val streamingVoiceClient : StreamingVoiceClient,
    val audioSink : VoicePlayer,
    val localTts : TextSpeaker) {
    var activeJob : kotlinx.coroutines.Job? = null
    val state = kotlinx.coroutines.flow.MutableStateFlow<Any?>(Idle)

    suspend fun shutdown() {
        val job = activeJob
        if (job != null) {
            job.cancel()
        }
        activeJob = null
        audioSink.pauseTrack()
        localTts.stop()
        state.value = Idle
    }

    suspend fun synthesize(request : SynthesisRequest, reason : String) {
        // State changes before speaking, so observers see Degraded while local speech runs.
        this.state.value = Degraded(reason)
        localTts.speak(request.text, request.language)
    }
}
