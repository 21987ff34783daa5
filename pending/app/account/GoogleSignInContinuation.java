/*
 * Continuation for AuthManager.signInWithGoogle with two receiver slots and two argument slots for
 * suspended state. On resume it records the result, sets the label's sign bit and calls
 * signInWithGoogle(null, this) on the constructor's AuthManager.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GoogleSignInContinuation extends ContinuationImpl {
    public AuthManager receiver;
    public Object arg1;
    public Object arg2;
    public AuthManager receiver2;
    public Object result;
    public int label;
    public final AuthManager owner;

    public GoogleSignInContinuation(AuthManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.signInWithGoogle(null, this);
    }
}
