/*
 * A single-value enum, so Natural is the only target that can be held.
 */
package app.voice3

/** How natural the call voice is meant to sound; nothing names other targets. */
enum class VoiceRealismTarget {
    Natural,
}
