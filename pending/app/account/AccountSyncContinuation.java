/*
 * Continuation for AccountOperations.withSession that keeps the session id, block, token, uid and
 * two extra values across a suspension. On resume it stores the result and calls withSession again
 * with four null arguments and this object.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AccountSyncContinuation extends ContinuationImpl {
    public Object extra;
    public Object extra2;
    public String sessionId;
    public Function2 block;
    public String token;
    public String uid;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return AccountOperations.withSession(null, null, null, null, this);
    }

    public AccountSyncContinuation(Continuation continuation) {
        super(continuation);
    }
}
