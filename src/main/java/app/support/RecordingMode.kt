/*
 * Two modes, with Standard declared first and TextOnly second.
 */
package app.support

/** Stored by name under the "owl_assist_mode" setting; an unknown name reads as Standard. */
enum class RecordingMode {
    Standard,
    TextOnly,
}
