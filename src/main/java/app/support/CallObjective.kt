/*
 * Pairs a goal as given in raw text with its CallCategory.
 */
package app.support

data class CallObjective(val rawGoal: String, val category: CallCategory)
