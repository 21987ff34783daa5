package app.contacts

/** A contact together with the topic that matched it, if any. */
data class ContactMatch(
    val contact: Contact,
    val matchedTopic: String?,
)
