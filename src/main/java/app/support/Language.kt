/*
 * Two languages with Swedish labels; all lists entries in declared order.
 */
package app.support

/** Stored by name; settings look a language up by its name. */
enum class Language(val label: String) {
    Swedish("Svenska"),
    English("Engelska");

    companion object {
        val all: List<Language> get() = entries
    }
}
