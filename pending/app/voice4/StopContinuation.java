/*
 * Holds resumption state for VoiceSession.stop. invokeSuspend stores the resumed value, sets
 * label's sign bit and calls stop again with this continuation.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class StopContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VoiceSession outer;
    /**
     * A session slot and a coroutine Job slot, both unused by this class.
     */
    public VoiceSession L$0;
    public Job L$1;

    public StopContinuation(VoiceSession session, ContinuationImpl continuation) {
        super(continuation);
        this.outer = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.stop(this);
    }
}
