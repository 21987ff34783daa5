/*
 * Bundles summary text with lists of decisions, steps, follow-ups, contacts and deadlines.
 */
package app.support

data class CallSummary(
    val summary: String,
    val decisions: List<String>,
    val nextSteps: List<String>,
    val followUps: List<String>,
    val contacts: List<String>,
    val deadlines: List<String>,
)
