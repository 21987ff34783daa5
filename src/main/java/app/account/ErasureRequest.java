/*
 * Sends one account-erasure request to the backend as a coroutine body. create copies the token
 * and client into a fresh instance, invoke starts it, and invokeSuspend does the whole exchange
 * without suspending. It posts a JSON confirmation with the ID token as a bearer credential, waits
 * on OkHttp's synchronous execute and decodes a successful reply into a FirebasePrivacyJob. Any
 * failure, including a checked IOException, reaches the coroutine's caller unchanged.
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

public final class ErasureRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackendClient client;
    public final String idToken;

    public ErasureRequest(String idToken, BackendClient client, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.idToken = idToken;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErasureRequest(idToken, client, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Every invoke makes a new instance, so this object can start the request more than once.
        return ((ErasureRequest) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in on resume is rethrown here, before any request is built.
            ResultKt.throwOnFailure(result);
            BackendClient backendClient = client;
            String token = idToken;
            MediaType mediaType = BackendClient.jsonMediaType;
            BackendClient client = backendClient;
            client.getClass();
            Json api = client.lazyApi;
            // Trailing slashes are removed so the path join gives a single slash even when the
            // base ends in one.
            String baseUrl = StringsKt.trimEnd("https://backend.example/v1", '/');
            // A blank base stops the request with IllegalStateException before any network
            // traffic.
            if (StringsKt.isBlank(baseUrl)) throw new IllegalStateException("Tavio backend saknas.");
            FirebaseErasureConfirm erasureConfirm = new FirebaseErasureConfirm();
            api.getClass();
            // The body comes from the no-argument FirebaseErasureConfirm, so confirm is always
            // true.
            String requestJson = api.encodeToString(FirebaseErasureConfirm.Companion.serializer(), erasureConfirm);
            // String.concat throws NullPointerException on a null token, and the outer catch
            // passes it on.
            Request request = new Request.Builder()
                    .url(baseUrl.concat("/auth/firebase/privacy/erasure-requests"))
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer ".concat(token))
                    .post(RequestBody.create(requestJson, BackendClient.jsonMediaType))
                    .build();
            // execute blocks the calling thread until the reply arrives; nothing here suspends the
            // coroutine.
            Response response = client.httpClient.newCall(request).execute();
            Object result2;
            try {
                ResponseBody body = response.body();
                String raw = body != null ? body.string() : null;
                // A missing body counts as empty text, so the error path and the decode path read
                // the same string.
                if (raw == null) raw = "";
                if (!response.isSuccessful()) {
                    // Only the first 240 characters of an error body become the message. A blank
                    // body falls back to a fixed Swedish message with the status code, so an empty
                    // 503 reply gives a message ending in (503).
                    String digest = StringsKt.take(raw, 240);
                    throw new IOException(StringsKt.isBlank(digest) ? "Kontoraderingen kunde inte startas (" + response.code() + ")." : digest);
                }
                api.getClass();
                // A reply that does not match FirebasePrivacyJob throws here and is handled by the
                // catch below.
                result2 = api.decodeFromString(FirebasePrivacyJob.Companion.serializer(), raw);
            } catch (Throwable th) {
                // On any failure closeFinally closes the response, adding a close error to th as
                // suppressed, and th then propagates.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            // On the success path the response is closed only after its body has been fully read.
            response.close();
            return result2;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so a checked exception leaves this method without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the cast has no effect and the original
        // exception object is thrown.
        throw (T) thrown;
    }
}
