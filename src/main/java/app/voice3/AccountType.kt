/*
 * Customer presentation modes, parsed leniently from the backend's value.
 */
package app.voice3

/** How the customer presents themself on calls; the sign-in screen shows one chip per value. */
enum class AccountType {
    Personal;

    /**
     * Since Personal is the only entry, from returns Personal for every input, e.g. "PERSONAL",
     * null or "business".
     */
    companion object {
        /** The backend's presentation_mode; an absent or unknown mode is Personal. */
        fun from(value: String?): AccountType = entries.find { it.name.equals(value, ignoreCase = true) } ?: Personal
    }
}
