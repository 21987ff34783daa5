/*
 * Immutable saved search: query, filters and sort as strings, plus millisecond timestamps.
 */
package app.support

data class SavedSearch(
    val id: String,
    val query: String,
    val filters: String,
    val sort: String,
    val createdAtMillis: Long,
    val updatedAtMillis: Long,
)
