/*
 * Keeps the suspended state of a SuspendEmitter.emit call: invokeSuspend stores the resumed value,
 * sets the sign bit of label and re-enters emit on the held emitter, passing itself.
 */
package app.voice2;

import app.dispatch.SuspendEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final SuspendEmitter emitter;

	public EmitContinuation(SuspendEmitter emitter, Continuation c) {
		super(c);
		this.emitter = emitter;
	}

	@Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
