/*
 * Holds resumption state for IntentRecorder.ensureMicrophoneConsent. invokeSuspend records the
 * resumed value and calls ensureMicrophoneConsent again with this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MicrophoneConsentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IntentRecorder outer;

    public MicrophoneConsentContinuation(IntentRecorder recorder, ContinuationImpl continuation) {
        super(continuation);
        this.outer = recorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets label's sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.outer.ensureMicrophoneConsent(this);
    }
}
