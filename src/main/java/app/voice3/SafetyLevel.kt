/*
 * A single-value enum, so Standard is the only level that can be held.
 */
package app.voice3

/** Safety level of a real call made in the user's voice; nothing names other levels. */
enum class SafetyLevel {
    Standard,
}
