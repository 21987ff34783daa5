/*
 * Holds resumption state for SettingsFlowMapper.emit. invokeSuspend keeps the resumed value in
 * result and calls emit again with a null value and this continuation.
 */
package app.voice4;

import app.settings.flow.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SettingsFlowMapper collector;

    public CollectorContinuation(SettingsFlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.collector = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
