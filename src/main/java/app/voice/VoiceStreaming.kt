/*
 * Types for the cloned-voice stream: the audio chunk, a marker interface for the streamer, the
 * single output mode and two state objects. Aliases give them the names other code uses.
 */
package app.voice

/** A piece of raw 16 kHz PCM16 reply audio from the voice proxy. */
class AudioChunk(val audio: ByteArray)

// PlaybackCollector names the chunk so.
typealias DelegatedSuspendBlock = AudioChunk

/** Streams cloned-voice speech (VoiceStreamRepository). */
interface VoiceStreamer

// VoiceSessionManager names the streamer so.
typealias StreamingVoiceClient = VoiceStreamer

/** How synthesized speech is played: the app plays the PCM itself. */
enum class OutputMode {
    AppControlledPlayback,
}

/** Cloned-voice session states besides Degraded. */
object Idle
object Playing
