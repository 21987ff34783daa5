/*
 * Three priority levels, with ordinals running from High at 0 to Low at 2.
 */
package app.support

/** Stored by name (strategy_points.priority, archive JSON). */
enum class Priority {
    High,
    Medium,
    Low
}
