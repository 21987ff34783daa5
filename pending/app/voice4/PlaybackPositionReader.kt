/*
 * Reads the playback head of one AudioTrack under the player's mutex, and fails once the player no
 * longer holds that track.
 */
package app.voice4

import android.media.AudioTrack
import kotlinx.coroutines.sync.withLock

class PlaybackPositionReader(
    private val session: VoicePlayer,
    private val track: AudioTrack,
) {
    private suspend fun currentPosition(): Long = session.mutex.withLock {
        if (session.audioTrack !== track) error("Voice playback was stopped.")
        // The head position is an unsigned 32-bit counter.
        track.playbackHeadPosition.toLong() and 0xFFFF_FFFFL
    }
}
