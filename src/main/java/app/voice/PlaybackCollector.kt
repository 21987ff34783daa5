/*
 * Writes each emitted audio chunk to the session's player, starting the track and setting the
 * session state to Playing on the first chunk only.
 */
package app.voice

import kotlin.jvm.internal.Ref

class PlaybackCollector(
    val playbackStarted : Ref.BooleanRef,
    val session : VoiceSessionManager) : kotlinx.coroutines.flow.FlowCollector<DelegatedSuspendBlock> {

    override suspend fun emit(value : DelegatedSuspendBlock) : Unit = this.handleChunk(value)

    suspend fun handleChunk(result : DelegatedSuspendBlock) {
        // The flag lives in a shared Ref, so the caller can see afterwards whether playback began.
        if (!playbackStarted.element) {
            session.audioSink.startTrack(16000)
            playbackStarted.element = true
            session.state.value = Playing
        }

        session.audioSink.writeAudio(result.audio)
        result.audio.fill(0)
    }
}
