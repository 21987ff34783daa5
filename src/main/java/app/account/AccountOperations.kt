package app.account

import app.api.ApiException
import app.bridge.model.AuthGateway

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
    val owner = currentOwner() ?: throw ApiException(401, "Logga in igen.")
    val token = fetchIdToken(false)?.takeIf(String::isNotBlank)
        ?: throw ApiException(401, "Logga in igen.")
    if (currentOwner() != owner) throw ApiException(401, "Kontot har ändrats.")
    val response = block(token)
    if (currentOwner() != owner) throw ApiException(401, "Kontot har ändrats.")
    return AccountResponse(owner, response)
}
