/*
 * Carries prepared call text with a flag saying whether it was truncated.
 */
package app.support

data class SupportCallPreparation(val text: String, val truncated: Boolean)
