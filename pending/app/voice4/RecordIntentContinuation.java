/*
 * Holds resumption state for IntentRecorder.recordIntent. invokeSuspend stores the resumed value,
 * sets label's sign bit and calls recordIntent again with 0L and this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordIntentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IntentRecorder outer;
    /**
     * A recorder slot and a long slot, not used inside this class.
     */
    public IntentRecorder L$0;
    public long J$0;

    public RecordIntentContinuation(IntentRecorder recorder, ContinuationImpl continuation) {
        super(continuation);
        this.outer = recorder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.recordIntent(0L, this);
    }
}
