/*
 * Continuation for AccountOperations.withConfirmation that keeps the ID token and payload across a
 * suspension. On resume it records the result and calls withConfirmation again with null
 * arguments, false and this object.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ErasureContinuation extends ContinuationImpl {
    public String idToken;
    public Function0 payload;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so the stored label value survives.
        label |= Integer.MIN_VALUE;
        return AccountOperations.withConfirmation(null, null, null, null, false, this);
    }

    public ErasureContinuation(Continuation continuation) {
        super(continuation);
    }
}
