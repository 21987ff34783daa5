package app.contacts

/** An authority in the contacts directory; only the members the built callers read are here. */
data class Contact(
    val id: String,
)
