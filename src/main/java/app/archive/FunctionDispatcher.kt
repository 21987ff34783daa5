/*
 * Acts as one function object whose behaviour is chosen by kind: byte-to-hex formatting, Ktor HTTP
 * client setup, or fixed text templates built around a string. Kind 3 configures a Ktor client and
 * chains to kind 4 for the OkHttp engine and to kind 5 for Ktor timeouts. Kind 4 in turn applies
 * kind 6 to the OkHttp builder. Each configuration lambda's receiver arrives as p1, which the
 * unchecked casts to extension-function types allow. The argument must have the type that the
 * chosen kind casts to, or a ClassCastException is thrown.
 */
package app.archive

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.websocket.WebSockets
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

class FunctionDispatcher(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> "%02x".format(p1 as Byte)

        1 -> "%02x".format(p1 as Byte)

        2 -> "%02x".format(p1 as Byte)

        3 -> {
            (p1 as HttpClientConfig<OkHttpConfig>).engine(FunctionDispatcher(4) as OkHttpConfig.() -> Unit)
            p1.install(
                HttpTimeout,
                FunctionDispatcher(5) as HttpTimeoutConfig.() -> Unit
            )
            p1.install(WebSockets)
        }

        4 -> (p1 as OkHttpConfig).config(FunctionDispatcher(6) as OkHttpClient.Builder.() -> Unit)
        5 -> with(p1 as HttpTimeoutConfig) {
            // These Ktor timeouts match the OkHttp values in kind 6: 30 s to connect, and 60 s for
            // the socket and for the whole request.
            connectTimeoutMillis = 30_000
            socketTimeoutMillis = 60_000
            requestTimeoutMillis = 60_000
        }

        6 -> with(p1 as OkHttpClient.Builder) {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            // Points the placeholder backends at the local stand-in server when it is set.
            addInterceptor(server.LocalBackend)
            // Pinning is only applied when both host and pin are configured.
            "".trim()
                .takeUnless { it.isBlank() || "".trim().isBlank() }
                ?.let { pin ->
                    CertificatePinner.Builder().add(
                        "".trim(),
                        pin.takeIf { it.startsWith("sha256/") } ?: "sha256/$pin"
                    ).build()
                }
                ?.let { certificatePinner(it) }
            // Makes this branch yield Unit, whatever the chain above evaluates to.
            Unit
        }

        // Kinds 11 to 26 each put p1, which must be a String, into a fixed Swedish sentence and
        // return it with p1 inserted unchanged.
        11 -> "F\u00e5 en tydlig l\u00f6sning f\u00f6r: ${p1 as String}"
        12 -> "F\u00f6rst\u00e5 och p\u00e5verka beslutet kring: ${p1 as String}"
        13 -> "Hej, jag ringer om beslutet g\u00e4llande ${p1 as String}. Jag vill f\u00f6rst\u00e5 grunden och vad jag kan g\u00f6ra nu."
        14 -> "F\u00e5 konkret hj\u00e4lp med: ${p1 as String}"
        15 -> "Hej, jag beh\u00f6ver hj\u00e4lp med ${p1 as String}. Jag kan beskriva problemet kort och vad jag redan har provat."
        16 -> "F\u00f6rklara v\u00e5rdbehovet tydligt och f\u00e5 r\u00e4tt n\u00e4sta steg f\u00f6r: ${p1 as String}"
        17 -> "Hej, jag ringer om ${p1 as String}. Jag vill beskriva symtomen strukturerat och f\u00e5 r\u00e5d om n\u00e4sta steg."
        18 -> "F\u00e5 tydligt myndighetsbesked om: ${p1 as String}"
        19 -> "Hej, jag ringer f\u00f6r att f\u00e5 klarhet i ${p1 as String}. Jag vill g\u00e4rna f\u00f6rst\u00e5 status, krav och n\u00e4sta steg."
        20 -> "L\u00f6sa konflikten kring: ${p1 as String}"
        21 -> "Jag vill prata om ${p1 as String} p\u00e5 ett lugnt s\u00e4tt och f\u00f6rs\u00f6ka hitta en l\u00f6sning."
        22 -> "F\u00e5 tydliga besked och n\u00e4sta steg f\u00f6r: ${p1 as String}"
        23 -> "Hej, jag f\u00f6ljer upp ${p1 as String} och vill f\u00e5 tydlig status samt n\u00e4sta steg."
        24 -> "Hej, jag ringer f\u00f6r att l\u00f6sa ett problem: ${p1 as String}. Jag vill g\u00e4rna g\u00e5 igenom fakta kort och landa i n\u00e4sta steg."
        25 -> "Boka eller \u00e4ndra tid f\u00f6r: ${p1 as String}"
        26 -> "Hej, jag vill boka eller \u00e4ndra en tid g\u00e4llande ${p1 as String}."
        else -> "%02x".format(p1 as Byte)
    }
}
