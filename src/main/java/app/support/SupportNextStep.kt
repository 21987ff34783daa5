package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The case's recommended next step, in the 13-field shape the UI reads; warnings, priority, risk
 * quote, action and alternatives may be absent.
 */
@Serializable
data class SupportNextStep(
    val level: String,
    val title: String,
    val recommendation: String,
    val why: String,
    val risk: String,
    @SerialName("source_label") val sourceLabel: String,
    val warnings: List<String> = emptyList(),
    @SerialName("simple_explanation") val simpleExplanation: String,
    val notice: String,
    val priority: String? = null,
    @SerialName("risk_quote") val riskQuote: String? = null,
    val action: SupportNextAction? = null,
    val alternatives: List<SupportNextAlternative> = emptyList(),
)
