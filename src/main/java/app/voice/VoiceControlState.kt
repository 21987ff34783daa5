/*
 * Plain mutable fields with no logic; until they are set, pausing counts as unsupported and the
 * session as not paused.
 */
package app.voice

/** The pause protocol of the live voice session: whether it is offered, the request in flight, and whether paused. */
class VoiceControlState {
    var pauseSupported = false
    var controlId: String? = null
    var expectedState: String? = null
    var paused = false
}
