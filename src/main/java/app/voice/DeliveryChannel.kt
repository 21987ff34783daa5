/*
 * Five states of one reply's audio; TurnState counts Played, Interrupted and Failed as terminal.
 */
package app.voice

/** Playback state of one assistant reply in the live voice session. */
enum class DeliveryChannel {
    Preparing,
    Playing,
    Played,
    Interrupted,
    Failed,
}

/** The view model's lines name the same state so. */
typealias VoiceDelivery = DeliveryChannel
