/*
 * Carries the suspended state of a SpeechPipeline.process call, and invokeSuspend stores the
 * resumed value and re-enters process with this object.
 */
package app.bridge.model;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.SpeechPipeline;

public final class VoiceContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public VoiceContinuation(Continuation c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return SpeechPipeline.process(null, this);
    }
}
