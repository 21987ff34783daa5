/*
 * Two municipalities, Malmo then Lund, in declared order.
 */
package app.contacts

/** The municipalities the directory can be filtered by; local entries name theirs as scope. */
enum class Municipality {
    Malmo,
    Lund,
}
