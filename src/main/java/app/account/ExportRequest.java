/*
 * Asks the backend to create a data export, as a coroutine body that runs entirely inside
 * invokeSuspend. create copies the token and client, invoke starts a fresh instance, and the
 * request is a POST with an empty JSON object and a bearer token. A successful reply is decoded
 * into a FirebasePrivacyJob. Error bodies are turned into an IOException, which is rethrown
 * without being wrapped.
 */
package app.account;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.IOException;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ExportRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackendClient client;
    public final String idToken;

    public ExportRequest(String idToken, BackendClient client, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.idToken = idToken;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped, and each new instance carries the same token and client.
        return new ExportRequest(idToken, client, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke never runs this instance's own body; it always goes through a new copy.
        return ((ExportRequest) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A resume that carries a failure rethrows it here, before any request is made.
            ResultKt.throwOnFailure(result);
            BackendClient backendClient = client;
            String token = idToken;
            MediaType mediaType = BackendClient.jsonMediaType;
            BackendClient client = backendClient;
            client.getClass();
            // The base loses any trailing slash, so appending the path never produces a double
            // slash.
            String baseUrl = StringsKt.trimEnd("https://backend.example/v1", '/');
            // A blank base ends the call with IllegalStateException and no request is sent.
            if (StringsKt.isBlank(baseUrl)) throw new IllegalStateException("Tavio backend saknas.");
            // The body is the literal {} text, so no serializer is involved; a null token makes
            // concat throw NullPointerException.
            Request request = new Request.Builder()
                    .url(baseUrl.concat("/auth/firebase/privacy/exports"))
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer ".concat(token))
                    .post(RequestBody.create("{}", BackendClient.jsonMediaType))
                    .build();
            // This is a blocking call on the current thread, so the coroutine never suspends here.
            Response response = client.httpClient.newCall(request).execute();
            Object result2;
            try {
                ResponseBody body = response.body();
                String raw = body != null ? body.string() : null;
                // A null body becomes empty text, so a bodyless failure still reaches the fallback
                // message.
                if (raw == null) raw = "";
                if (!response.isSuccessful()) {
                    // Error messages are limited to 240 characters of the body. An empty body
                    // gives a Swedish message with the status instead, so a 500 with no body
                    // produces a message ending in (500).
                    String digest = StringsKt.take(raw, 240);
                    throw new IOException(StringsKt.isBlank(digest) ? "Dataexporten kunde inte skapas (" + response.code() + ")." : digest);
                }
                // The JSON instance is read only after a successful status, so failed replies
                // never reach the decoder.
                Json api = client.lazyApi;
                api.getClass();
                result2 = api.decodeFromString(FirebasePrivacyJob.Companion.serializer(), raw);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            // A successful response is closed here, once the body string is in hand.
            response.close();
            return result2;
        } catch (Throwable thrown) {
            // Checked IOException is rethrown as is, without any wrapping exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
