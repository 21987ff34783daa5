/*
 * Enrollment steps; RecordingSamples compares the operation with Recording to label the active
 * sample.
 */
package app.voice3

/** The voice enrollment step that is running; the buttons show it while it lasts. */
enum class CallPhase {
    Idle,
    CheckingRoom,
    Recording,
    Saving,
}
