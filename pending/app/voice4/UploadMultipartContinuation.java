/*
 * Keeps sendRequest's client, a String boundary and an OkHttp MultipartBody across a suspension;
 * on resume it calls the static sendRequest with its owner and itself.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okhttp3.MultipartBody;

// Suspension state for BackendIntentClient.sendRequest.
public final class UploadMultipartContinuation extends ContinuationImpl {

    public final BackendIntentClient owner;

    public Object result;
    public int label;

    public BackendIntentClient uploadRequest;
    public String boundary;
    public MultipartBody body;

    public UploadMultipartContinuation(BackendIntentClient backendIntentClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = backendIntentClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both middle arguments are null; the body and boundary stay in the fields above.
        return BackendIntentClient.sendRequest(this.owner, null, null, this);
    }
}
