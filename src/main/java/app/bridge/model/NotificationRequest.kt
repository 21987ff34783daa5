/*
 * Describes a notification to fire at triggerAtMillis; title and body default to fixed Swedish
 * texts.
 */
package app.bridge.model

data class NotificationRequest(
    val id: String,
    val title: String = "VOXA-påminnelse",
    val body: String = "Planerad uppföljning",
    val triggerAtMillis: Long,
)
