/*
 * A case has exactly two states, Preparing and Done, with none between them.
 */
package app.support

/** Stored by name. A case starts in Preparing and ends in Done. */
enum class CaseStatus {
    Preparing,
    Done
}
