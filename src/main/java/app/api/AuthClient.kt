/*
 * Signs users in against an HTTP auth API using the shared Ktor client. exchangeToken posts the
 * code, then immediately calls fetchUserInfo with the new access token and merges both responses
 * into one Session. Any non-success status becomes an ApiException that carries the status code
 * and a message from parseErrorMessage. revokeToken posts the token and ignores the outcome.
 */
package app.api

import app.bridge.model.Session
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AuthClient(private val client: HttpClient) {
    /**
     * Unknown keys are ignored, so response bodies may carry fields the result classes don't
     * declare without breaking decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The message comes from the path error.message in a JSON body, cut to 200 chars; a body that
     * isn't JSON, lacks that path or has a blank message falls back to its first 160 chars, and a
     * blank body falls back to a fixed message. For example, {"error":{"message":"bad code"}}
     * yields "bad code".
     */
    fun parseErrorMessage(raw: String): String = runCatching {
        val root = json.decodeFromString(JsonElement.serializer(), raw).jsonObject
        root["error"]?.jsonObject?.get("message")?.jsonPrimitive?.content
    }.getOrNull()?.take(200)?.takeIf(String::isNotBlank) ?: raw.take(160).ifBlank { "Kontrolplanet avvisade begäran." }

    suspend fun fetchUserInfo(accessToken: String): UserInfoResult {
        val url = "https://api.example".trimEnd('/') + "/v1/auth/userinfo"
        val response: HttpResponse = client.get(url) {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
        }
        // The body is read before the status check so the error path can parse it.
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            throw ApiException(response.status.value, parseErrorMessage(body))
        }
        return json.decodeFromString(UserInfoResult.serializer(), body)
    }

    suspend fun exchangeToken(code: String): Session {
        val url = "https://api.example".trimEnd('/') + "/v1/auth/token"
        val response: HttpResponse = client.post(url) {
            contentType(ContentType.Application.Json)
            setBody(json.encodeToString(TokenPayload.serializer(), TokenPayload.refresh(code)))
        }
        val body = response.body<String>()
        if (!response.status.isSuccess()) {
            throw ApiException(response.status.value, parseErrorMessage(body))
        }
        val result = json.decodeFromString(TokenResult.serializer(), body)
        // If this call fails, its exception propagates and no Session is returned, even though
        // tokens were issued.
        val userInfo = fetchUserInfo(result.accessToken)
        // Expiry uses the local clock: an expiresIn of 3600 gives now plus 3,600,000 ms. A missing
        // email becomes an empty string.
        return Session(
            accessToken = result.accessToken,
            refreshToken = result.refreshToken,
            expiresAtMillis = System.currentTimeMillis() + result.expiresIn * 1000L,
            userId = userInfo.sub,
            email = userInfo.email.orEmpty(),
            name = userInfo.name,
            role = userInfo.role,
            tenantId = userInfo.tenantId,
            orgName = userInfo.orgName
        )
    }

    // Revocation is best effort: any failure is swallowed.
    suspend fun revokeToken(token: String) {
        // The response is never inspected, so a non-success status is ignored too.
        runCatching {
            val url = "https://api.example".trimEnd('/') + "/v1/auth/revoke"
            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(json.encodeToString(RevokePayload.serializer(), RevokePayload(token)))
            }
        }
    }
}
