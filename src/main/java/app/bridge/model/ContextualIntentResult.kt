/*
 * Result record pairing an intent source with a summary title, matter points, raw and E.164 phone
 * forms and one-click texts; transcript and deadline default to null, and confidence is a Float.
 */
package app.bridge.model

data class ContextualIntentResult(
    val source: IntentSource,
    val transcript: String? = null,
    val senderOrContact: String?,
    val summaryTitle: String,
    val matterPoints: List<String>,
    val phoneNumberE164: String?,
    val phoneNumberRaw: String?,
    val deadline: String? = null,
    val suggestedGoal: String,
    val owlMessage: String,
    val oneClickTitle: String,
    val oneClickSubtitle: String,
    val confidence: Float
)
