package app.voice3

/** How the customer presents themself on calls; the sign-in screen shows one chip per value. */
enum class AccountType {
    Personal,
}
