package server

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress

/**
 * Stand-in setting: points the app's placeholder backends (service.example, documents.example,
 * backend.example, voice-backend.example, calls.example, api.example) at the local server
 * (LocalBackendServer). The one setting is the system property `voxa.backend.url`, e.g.
 * `http://127.0.0.1:8123`; it must name a loopback address. Installed on the app's OkHttp clients,
 * it rewrites scheme, host and port and keeps the path, so no request ever reaches the placeholders.
 */
object LocalBackend : Interceptor {
    const val PROPERTY = "voxa.backend.url"

    private val placeholderHosts = setOf(
        "service.example", "documents.example", "backend.example",
        "voice-backend.example", "calls.example", "api.example",
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host !in placeholderHosts) return chain.proceed(request)
        val base = System.getProperty(PROPERTY)?.toHttpUrlOrNull()
        if (base == null || !InetAddress.getByName(base.host).isLoopbackAddress) {
            throw IOException("Ingen lokal server: ${request.url.host} anropas inte ($PROPERTY saknas).")
        }
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url.host).build())
    }
}
