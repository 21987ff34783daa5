/*
 * Exactly two modes, so a when over them needs two branches.
 */
package app.support

/** How the user gives the assistant its input: by talking or from a letter. */
enum class InputMode {
    Talk,
    Letter,
}
