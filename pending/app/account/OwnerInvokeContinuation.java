/*
 * Continuation for AuthManager.signIn with two receiver slots for suspended state. On resume it
 * stores the result, flags the label's sign bit and calls signIn(null, null, this) on the
 * AuthManager given at construction.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerInvokeContinuation extends ContinuationImpl {
    public AuthManager receiver;
    public AuthManager receiver2;
    public Object result;
    public int label;
    public final AuthManager owner;

    public OwnerInvokeContinuation(AuthManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.signIn(null, null, this);
    }
}
