/*
 * Loads the signed-in user's presentation profile into the UI state. It first gets an ID token,
 * with up to three tries, and then renews the backend session with that token. The renewed
 * session's profile fills the state only if the same uid is still signed in. Any failure marks the
 * profile as loaded with an error message, so the UI stops waiting.
 */
package app.voice3

import app.bridge.model.SignedIn
import kotlinx.coroutines.delay

internal suspend fun ConversationViewModel.loadProfile(uid: String) {
    // Up to three attempts; the last one forces a token refresh.
    var token: String? = null
    var attempt = 0
    while (attempt < 3) {
        // runCatching turns a thrown exception into null, so a failed fetch counts as a missed
        // try, just like a blank token.
        token = runCatching { firebaseAuthProvider.fetchIdToken(attempt == 2) }.getOrNull()
        if (token != null && token.isNotBlank()) break
        // There is no wait after the third try, so the loop adds at most two 350 ms pauses.
        if (attempt < 2) delay(350L)
        attempt++
    }
    // If no try gave a non-blank token, the backend is never called.
    val idToken = token?.takeIf(String::isNotBlank)
        ?: return updateState {
            copy(
                customerPresentationProfile = customerPresentationProfile.copy(
                    loaded = true,
                    loadError = "Kunde inte hämta kontouppgifterna. Försök igen.",
                ),
            )
        }
    runCatching { firebaseBackendSessionClient.renewSession(idToken) }
        .onSuccess { profile ->
            pendingTranscriptId = uid
            updateState {
                // The sign-in is checked again when the result arrives. If the user signed out or
                // switched accounts, the state stays unchanged.
                val signedIn = firebaseAuthState as? SignedIn ?: return@updateState this
                if (signedIn.uid != uid) return@updateState this
                // The profile state is replaced as a whole, which clears any earlier loadError.
                // The account name falls back to the signed-in display name when the profile's
                // name is null or blank.
                copy(
                    customerPresentationProfile = CustomerPresentationProfileUiState(
                        accountName = profile.displayName.orEmpty()
                            .ifBlank { signedIn.displayName.orEmpty() },
                        email = profile.email,
                        presentationName = profile.presentationName.orEmpty(),
                        businessName = profile.businessName.orEmpty(),
                        mode = AccountType.from(profile.presentationMode),
                        verifiedPhoneE164 = profile.verifiedPhoneE164,
                        loaded = true,
                    ),
                )
            }
        }
        .onFailure { failure ->
            eventLog.append("profile", "load_failed", failure::class.simpleName ?: "failure")
            // Only the exception's class name is logged. Fields loaded earlier are kept, and only
            // loaded and loadError change.
            updateState {
                copy(
                    customerPresentationProfile = customerPresentationProfile.copy(
                        loaded = true,
                        loadError = "Kunde inte läsa presentationsuppgifterna. Försök igen.",
                    ),
                )
            }
        }
}
