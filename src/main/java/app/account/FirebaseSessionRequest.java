/*
 * Confirms a Firebase sign-in with the backend as a coroutine body that does all its work in
 * invokeSuspend. It posts an empty JSON object to the session endpoint, with the ID token as a
 * bearer header, and waits for the reply. A success is decoded into a FirebaseBackendSession.
 * Error statuses become an IOException carrying the body or a Swedish fallback. create and invoke
 * always run the work on a fresh copy that keeps the same token and client.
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
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class FirebaseSessionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String idToken;
    public final BackendClient client;

    public FirebaseSessionRequest(String idToken, BackendClient client, Continuation completion) {
        super(2, completion);
        this.idToken = idToken;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is not used; the new instance gets only the token and client.
        return new FirebaseSessionRequest(this.idToken, this.client, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Every invoke builds a fresh copy and starts it with Unit as the resume value.
        return ((FirebaseSessionRequest) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is rethrown before anything else runs.
            ResultKt.throwOnFailure(result);
            // Trimming the trailing slash keeps the joined URL to one slash between the base and
            // the path.
            String baseUrl = StringsKt.trimEnd("https://backend.example/v1", '/');
            // A blank base is rejected with IllegalStateException before the request is built.
            if (StringsKt.isBlank(baseUrl)) throw new IllegalStateException("Tavio backend saknas.");
            // The header is built with string +, so this line throws nothing for any token value.
            Request request = new Request.Builder()
                    .url(baseUrl.concat("/auth/firebase/session"))
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer " + idToken)
                    .post(RequestBody.create("{}", BackendClient.jsonMediaType))
                    .build();
            BackendClient client = this.client;
            // execute blocks until the backend answers, so the caller's thread is held for the
            // whole round trip.
            Response response = client.httpClient.newCall(request).execute();
            Object result2;
            try {
                ResponseBody body = response.body();
                String raw = body != null ? body.string() : null;
                // Empty text stands in for a missing body on both the error and the success path.
                if (raw == null) raw = "";
                if (!response.isSuccessful()) {
                    // A long error body is cut to 240 characters. An empty one yields a Swedish
                    // message with the code, so an empty 401 reply gives a message ending in
                    // (401).
                    String digest = StringsKt.take(raw, 240);
                    throw new IOException(StringsKt.isBlank(digest) ? "Firebase-session kunde inte bekräftas (" + response.code() + ")." : digest);
                }
                Json api = client.lazyApi;
                api.getClass();
                // A reply whose JSON does not fit FirebaseBackendSession throws here and closes
                // the response below.
                result2 = api.decodeFromString(FirebaseBackendSession.Companion.serializer(), raw);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            // The success path closes the response only after the body string has been read.
            response.close();
            return result2;
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown undeclared, so callers can see an IOException here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
