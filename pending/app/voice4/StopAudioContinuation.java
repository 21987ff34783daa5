/*
 * Holds resumption state for VoiceSession.stopAudio. invokeSuspend records the resumed value and
 * calls stopAudio again with this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopAudioContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VoiceSession outer;
    public VoiceSession L$0;

    public StopAudioContinuation(VoiceSession session, ContinuationImpl continuation) {
        super(continuation);
        this.outer = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only label's sign bit is set here.
        this.label |= Integer.MIN_VALUE;
        return this.outer.stopAudio(this);
    }
}
