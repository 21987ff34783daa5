/*
 * Has one entry, so every value of this type is ControlledAutonomous.
 */
package app.voice3

/** How far the assistant may act on its own in a call; the state starts controlled. */
enum class AutonomyMode {
    ControlledAutonomous,
}
