/*
 * The own-voice card's five states, held as plain enum values with no data.
 */
package app.voice3

/** The own-voice card's status (VoiceProfileSection); a status it does not name reads as expired. */
enum class VoiceProfileStatus {
    NotStarted,
    Recording,
    InsufficientQuality,
    Ready,
    Expired,
}
