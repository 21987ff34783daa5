/*
 * Holds an analysis with sender, requested action, deadline and consequence quotes, questions and
 * uncertainties. Every field has a default, so any of them may be missing from serialized input.
 */
package app.support

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * questions and uncertainties have no SerialName, so their property names serve as keys.
 */
@Serializable
data class SupportAnalysis(@SerialName("sender") val sender: String? = null, @SerialName("requested_action") val requestedAction: String? = null, @SerialName("action_required")
val actionRequired: String = "unclear", @SerialName("deadline_text") val deadlineText: String? = null, @SerialName("deadline_quote") val deadlineQuote: String? = null, @SerialName("consequence_quote") val consequenceQuote: String? = null, val questions: List<String> = emptyList(), val uncertainties: List<String> = emptyList()) {
    /**
     * SupportAnalysisSerializer reads entries 6 and 7 with !!, so those positions must stay
     * non-null.
     */
    companion object {
        // Element serializers by index; only the two list elements need one.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, ListSerializer(String.serializer()), ListSerializer(String.serializer()))
    }
}
