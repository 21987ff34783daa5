/*
 * Only one style exists, so every lookup yields Professional.
 */
package app.support

/** Stored by name under the "tone" setting; an unknown name reads as Professional. */
enum class VoiceStyle {
    Professional,
}
