/*
 * Resume state for SettingsFlowMapper.emit. invokeSuspend records the value in result, sets the
 * sign bit of resumeState and calls emit again with a null item and this continuation.
 */
package app.settings.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int resumeState;

    public final SettingsFlowMapper owner;

    public EmitContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.owner = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
