package app.voice3

/**
 * Free-text fields of the user's situation profile, plus the profile's
 * personal number.
 */
data class UserSituationProfileUiState(
    val situation: String = "",
    val rightsAndRules: String = "",
    val desiredAiBehavior: String = "",
    val personalNumber: String = "",
)
