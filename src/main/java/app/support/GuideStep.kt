/*
 * Pairs the title of a guide step with its explanation text.
 */
package app.support

data class GuideStep(
    val title: String,
    val explanation: String,
)
