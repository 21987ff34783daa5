/*
 * Saves profile changes to the backend as a coroutine body that runs without suspending. It
 * encodes the captured FirebaseProfileUpdate to JSON, sends it with PUT and a bearer token, and
 * waits for the reply. A success is decoded into a FirebaseBackendSession. A failing status
 * becomes an IOException with the body text or a Swedish fallback. create and invoke copy the
 * token, client and profile into a new instance for each run.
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

public final class ProfileUpdateRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String idToken;
    public final BackendClient client;
    public final FirebaseProfileUpdate profile;

    public ProfileUpdateRequest(String idToken, BackendClient client, FirebaseProfileUpdate firebaseProfileUpdate, Continuation continuation) {
        super(2, continuation);
        this.idToken = idToken;
        this.client = client;
        this.profile = firebaseProfileUpdate;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope value is ignored; the token, client and profile are carried into the new
        // instance.
        return new ProfileUpdateRequest(idToken, client, profile, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke always runs a fresh copy, resumed with Unit.
        return ((ProfileUpdateRequest) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failure passed in on resume is rethrown before any encoding or network work.
            ResultKt.throwOnFailure(result);
            // Removing a trailing slash keeps the joined URL free of a double slash.
            String baseUrl = StringsKt.trimEnd("https://backend.example/v1", '/');
            // A blank base fails with IllegalStateException before anything is encoded or sent.
            if (StringsKt.isBlank(baseUrl)) throw new IllegalStateException("Tavio backend saknas.");
            // The builder is kept open so the method and body can be set after encoding; a null
            // token makes concat throw NullPointerException.
            Request.Builder builder = new Request.Builder()
                    .url(baseUrl.concat("/auth/firebase/profile"))
                    .header("Accept", "application/json")
                    .header("Authorization", "Bearer ".concat(idToken));
            RequestBody.Companion companion = RequestBody.Companion;
            BackendClient client = this.client;
            Json api = client.lazyApi;
            api.getClass();
            // Encoding happens before the request is sent, so a serialization error never reaches
            // the network.
            String profileJson = api.encodeToString(FirebaseProfileUpdate.Companion.serializer(), profile);
            // PUT sends the whole encoded profile as the request body.
            Request request = builder.put(companion.create(profileJson, BackendClient.jsonMediaType)).build();
            // A blocking call: the thread waits here for the whole round trip.
            Response response = client.httpClient.newCall(request).execute();
            Object result2;
            try {
                ResponseBody body = response.body();
                String raw = body != null ? body.string() : null;
                // A missing body is read as empty text, so the fallback message can still apply.
                if (raw == null) raw = "";
                if (!response.isSuccessful()) {
                    // At most 240 characters of the error body are kept. If that text is blank,
                    // the message is Swedish with the status, so an empty 400 reply gives a
                    // message ending in (400).
                    String digest = StringsKt.take(raw, 240);
                    throw new IOException(StringsKt.isBlank(digest) ? "Profilen kunde inte sparas (" + response.code() + ")." : digest);
                }
                Json api2 = client.lazyApi;
                api2.getClass();
                // The success reply is read as a FirebaseBackendSession, the same type the session
                // endpoint returns.
                result2 = api2.decodeFromString(FirebaseBackendSession.Companion.serializer(), raw);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(response, th);
                }
            }
            // On success the response is closed after the body has been read.
            response.close();
            return result2;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through unchanged, with no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
