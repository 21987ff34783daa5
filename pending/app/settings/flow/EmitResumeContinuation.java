/*
 * A second resume holder for SettingsFlowMapper.emit, shaped like EmitContinuation but with the
 * counter named label. It keeps the resumed value, sets label's sign bit and re-enters emit with
 * null and itself.
 */
package app.settings.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitResumeContinuation extends ContinuationImpl {

    public final SettingsFlowMapper owner;
    public Object result;
    public int label;

    public EmitResumeContinuation(SettingsFlowMapper settingsFlowMapper, Continuation continuation) {
        super(continuation);
        this.owner = settingsFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
