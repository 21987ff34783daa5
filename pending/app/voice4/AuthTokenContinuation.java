/*
 * Holds resumption state for TelephonyClient.getAuthToken; invokeSuspend records the resumed value
 * in result and calls getAuthToken again with this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TelephonyClient outer;

    public AuthTokenContinuation(TelephonyClient audioStreamer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = audioStreamer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit of label and leaves its low bits as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.outer.getAuthToken(this);
    }
}
