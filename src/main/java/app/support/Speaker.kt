/*
 * The three transcript speakers, each with a Swedish label.
 */
package app.support

/** Stored by name (transcript_lines.speaker); label titles the line in the search index. */
enum class Speaker(val label: String) {
    User("Du"),
    Agent("Handläggare"),
    Assistant("Assistent")
}
