/*
 * A plain mutable holder with no checks between its fields; only markPlaying ties audioPlayed to
 * state.
 */
package app.voice

/** The assistant reply in progress in the live voice session, and how far its audio got. */
class TurnState {
    var turnId: String? = null
    // Whether the backend named the turn, so later messages must carry the same id.
    var turnIdProvided = false
    /**
     * Starts as Played, a terminal state, so a new instance counts as having no reply in progress.
     */
    var state = DeliveryChannel.Played
    var audioPlayed = false

    /** Audio of the reply was written to the player. */
    fun markPlaying() {
        audioPlayed = true
        // From any other state only audioPlayed changes, e.g. a Failed turn stays Failed.
        if (state == DeliveryChannel.Preparing) state = DeliveryChannel.Playing
    }

    companion object {
        val TERMINAL_STATES = setOf(DeliveryChannel.Played, DeliveryChannel.Interrupted, DeliveryChannel.Failed)
    }
}
