package app.contacts

import java.time.LocalDate

/** An authority in the bundled directory (ContactDirectory), with what its screens read. */
data class Contact(
    val id: String,
    val name: String,
    val group: String,
    val phone: String?,
    val matters: List<String>,
    val url: String,
    val lastChecked: LocalDate,
    val opening: String? = null,
    /** The municipality the entry serves; null for national and regional entries. */
    val scope: Municipality? = null,
) {
    /** The line under the number on the contact's card; entries without a number have none. */
    val note: String? get() = group.takeIf { phone != null }

    /** A detail checked more than a year before [today] is re-checked before its number is offered. */
    fun needsReview(today: LocalDate): Boolean = lastChecked.plusYears(1).isBefore(today)
}
