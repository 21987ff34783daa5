/*
 * Guards account-backed requests against a change of account while they run. Each helper reads the
 * current owner, gets a token and runs the caller's request with it, then reads the owner again,
 * so a result is returned only for the account it was asked for. withAccount and
 * withFirebaseIdToken throw on a switch. confirmLogin returns null instead and wraps other errors
 * in a Result. The owner reader is a lambda, so it must reflect the live account each time it is
 * called.
 */
package app.account

import app.api.ApiException
import app.auth.AuthRequiredException
import app.bridge.model.AuthGateway
import kotlin.coroutines.cancellation.CancellationException

/** What a request made for one account returned, with the account it was made for. */
internal class AccountResponse<T>(val owner: String, val response: T)

/**
 * Runs [block] with the signed-in account's ID token. The account is read before the token is
 * fetched and again after the token and after the block, so a sign-out or an account switch
 * meanwhile fails the request instead of mixing accounts.
 */
internal suspend fun <T> AuthGateway.withAccount(
    currentOwner: () -> String?,
    block: suspend (String) -> T,
): AccountResponse<T> {
    /**
     * With no account signed in, the call fails as 401 before any token is requested.
     */
    val owner = currentOwner() ?: throw ApiException(401, "Logga in igen.")
    /**
     * A blank token counts as a missing one, so it never reaches the block as a Bearer value.
     */
    val token = fetchIdToken(false)?.takeIf(String::isNotBlank)
        ?: throw ApiException(401, "Logga in igen.")
    if (currentOwner() != owner) throw ApiException(401, "Kontot har ändrats.")
    val response = block(token)
    /**
     * This check runs after the block has finished. A switch during the request discards its
     * result but does not undo what the server already did.
     */
    if (currentOwner() != owner) throw ApiException(401, "Kontot har ändrats.")
    return AccountResponse(owner, response)
}

/**
 * Opens the backend session for [uid] on sign-in (AuthManager.syncBackendSession). Like
 * withAccount, and like ComposeUiUtils.verifySignedInAccount beside which it was compiled, the
 * account is compared before the token is fetched, after it arrives and after the backend
 * answered; a switch at any point gives null, so no session is taken for an account that has been
 * left. Other failures come back as a failed Result; cancellation is passed on.
 */
internal suspend fun <T> confirmLogin(
    uid: String,
    currentUidProvider: () -> String?,
    idTokenProvider: suspend () -> String?,
    openSession: suspend (String) -> T,
): Result<T>? {
    if (currentUidProvider() != uid) return null
    val outcome = try {
        val token = idTokenProvider()?.takeIf(String::isNotBlank)
            ?: throw IllegalStateException("Inloggningen kunde inte bekräftas.")
        if (currentUidProvider() != uid) return null
        Result.success(openSession(token))
    } catch (e: CancellationException) {
        // Cancellation is rethrown before the general catch; otherwise catching Exception would
        // turn a cancelled sign-in into a failed Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    // The final check also applies to failures. For example, uid "a" at the start and "b" at the
    // end gives null, whatever openSession returned or threw.
    return outcome.takeIf { currentUidProvider() == uid }
}

/** What a request returned, with the token it was sent with. */
internal data class TokenResponse<T>(val value: T, val token: String)

/**
 * Runs [block] with the signed-in user's ID token, else with [fallbackToken] (a session token, or
 * "" where Firebase is not configured); with neither, nothing is sent. [currentOwner] is read again
 * after the token and after the block, so a sign-out or account switch meanwhile fails the request.
 */
internal suspend fun <T> withFirebaseIdToken(
    gateway: AuthGateway,
    currentOwner: () -> String?,
    fallbackToken: String?,
    block: suspend (String) -> T,
): TokenResponse<T> {
    /**
     * The owner may be null here. With no one signed in, null is compared with null later, so the
     * fallback token alone can carry the request.
     */
    val owner = currentOwner()
    /**
     * Only the ID token is tested for blank; the fallback is taken as it is. AuthRequiredException
     * is thrown only when both are null.
     */
    val token = gateway.fetchIdToken(false)?.takeIf(String::isNotBlank) ?: fallbackToken
        ?: throw AuthRequiredException()
    if (currentOwner() != owner) throw IllegalStateException("Kontot har ändrats. Försök igen från ditt konto.")
    val value = block(token)
    if (currentOwner() != owner) throw IllegalStateException("Kontot har ändrats. Försök igen från ditt konto.")
    return TokenResponse(value, token)
}

/** The voice session's name for [withFirebaseIdToken]; it reads the response and the token used. */
internal suspend fun <T> runWithToken(
    gateway: AuthGateway,
    currentOwner: () -> String?,
    fallbackToken: String?,
    block: suspend (String) -> T,
): TokenResponse<T> = withFirebaseIdToken(gateway, currentOwner, fallbackToken, block)
