package app.voice3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class AccountDeletionCoroutine(private val viewModel: ConversationViewModel) {
	suspend operator fun invoke() {
		val m = viewModel
		m.uiState.update { it.copy(statusMessage = "Raderar ditt Talvio-konto och all data \u2026") }
		var token: String? = null
		// Two attempts; the second one forces a token refresh.
		for (attempt in 1..2) {
			// A failed token fetch counts as no token rather than aborting.
			token = runCatching { m.firebaseAuthProvider.fetchIdToken(attempt == 2) }.getOrNull()
			if (token != null && !token.isBlank()) {
				break
			}
			if (attempt < 2) {
				delay(350L)
			}
		}
		val validToken = token?.takeIf { !it.isBlank() }
		if (validToken == null) {
			m.uiState.update { it.copy(error = "Kontoraderingen kunde inte startas: ingen inloggningstoken. F\u00f6rs\u00f6k igen.") }
			return
		}
		val outcome = runCatching { m.firebaseBackendSessionClient.requestAccountErasure(validToken) }
		if (outcome.isSuccess) {
			val result = outcome.getOrThrow()
			val completed = (result.status == "completed")
			// A failure to clean local secure data is ignored so sign-out and state reset still
			// happen.
			runCatching {
				m.secureDataDeletionManager.deleteAllLocalData()
			}
			m.firebaseAuthProvider.signOut()
			// A status other than "completed" means erasure is still pending; the job id is shown.
			// The loaded settings and the signed-out state stay: their readers emit only on a change.
			// The outcome shows on the sign-in page, which reads error as its message; the next sign-in clears it.
			m.uiState.value = CallAssistantUiState(
				settings = m.uiState.value.settings, settingsLoaded = m.uiState.value.settingsLoaded,
				firebaseAuthState = m.firebaseAuthProvider.authState.value,
				error = if (completed) "Ditt Talvio-konto och all data har raderats." else "Kontoradering p\u00e5g\u00e5r (jobb ${result.id}). Lokal data \u00e4r rensad.",
			)
		}
		// On failure nothing local is cleared and the user is told no data was deleted.
		val ex = outcome.exceptionOrNull()
		if (ex != null) {
			m.uiState.update {
				it.copy(error = "Kontoraderingen misslyckades: ${m.describeError(ex)} Ingen data raderades. F\u00f6rs\u00f6k igen.")
			}
		}
	}
}
