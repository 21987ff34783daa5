/*
 * Holds one conversation turn; displayText prefixes assistant turns with a Swedish delivery label
 * and leaves other roles' text unchanged.
 */
package app.bridge.model

data class BridgeTurn(
    val role: String,
    val text: String,
    val id: String?,
    val at: Double?,
    val deliveryStatus: String?,
) {
    fun displayText(): String =
        if (role == "assistant") {
            // Null or unlisted statuses get the generic label; for example status "spoken" with
            // text "Hej" gives "[Uppspelning bekräftad] Hej".
            val label = when (deliveryStatus) {
                "spoken" -> "Uppspelning bekräftad"
                "failed" -> "Ljudfel, svaret kan ha hörts delvis"
                "interrupted" -> "Avbrutet svar, kan ha hörts delvis"
                "streaming" -> "Ljud skickas, uppspelning inte bekräftad"
                "awaiting_playback" -> "Väntar på bekräftad uppspelning"
                "queued" -> "Förberett svar, inte uppläst"
                else -> "Uppspelning inte bekräftad"
            }
            "[$label] $text"
        } else {
            text
        }
}
