/*
 * Four call categories, each carrying a Swedish label alongside its stored name.
 */
package app.support

/**
 * Stored by name (RoomConverters, archive JSON): rename a constant and older rows no longer load.
 */
enum class CallCategory(val label: String) {
    Authority("Myndighet"),
    Healthcare("Vård"),
    Insurance("Försäkring"),
    Other("Övrigt")
}
