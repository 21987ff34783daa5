/*
 * Holds resumption state for SpeechUploadClient's static fetchFirebaseToken. invokeSuspend stores
 * the resumed value, then calls fetchFirebaseToken with the captured client and this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirebaseTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SpeechUploadClient outer;

    public FirebaseTokenContinuation(SpeechUploadClient audioUploader, ContinuationImpl continuation) {
        super(continuation);
        this.outer = audioUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return SpeechUploadClient.fetchFirebaseToken(this.outer, this);
    }
}
