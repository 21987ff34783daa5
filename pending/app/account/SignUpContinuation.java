/*
 * Continuation for AuthManager.signUp that calls signUp(null, null, null, this) on the
 * constructor's AuthManager whenever it is resumed.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignUpContinuation extends ContinuationImpl {
    public AuthManager owner;
    public Object arg1;
    public AuthManager owner2;
    public Object arg2;
    public int label;
    public final AuthManager owner3;

    public SignUpContinuation(AuthManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner3 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // There is no result field, so the resume value is kept in arg2.
        this.arg2 = result;
        label |= Integer.MIN_VALUE;
        return this.owner3.signUp(null, null, null, this);
    }
}
