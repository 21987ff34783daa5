package app.voice3

/** Kundens egen presentationsprofil. */
data class CustomerPresentationProfileUiState(
    val accountName: String = "",
    val email: String? = null,
    val presentationName: String = "",
    val businessName: String = "",
    val mode: AccountType = AccountType.Personal,
    val verifiedPhoneE164: String? = null,
    val loaded: Boolean = false,
    val saving: Boolean = false,
    val loadError: String? = null,
    val statusMessage: String? = null,
)
