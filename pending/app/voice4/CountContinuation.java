/*
 * Carries resume's source object and StateLock through a suspension; invokeSuspend records the
 * delivered value and calls resume again with this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.StateLock;

// Suspension state for VoiceSession.resume.
public final class CountContinuation extends ContinuationImpl {

    public final VoiceSession owner;

    public Object result;
    public int label;

    public Object source;
    public StateLock flow;

    public CountContinuation(VoiceSession voiceSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower label bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
