/*
 * Continuation for AuthManager.syncBackendSession that can hold an owner and a FirebaseUser while
 * suspended. On resume it records the result and calls syncBackendSession(false, this) on the
 * AuthManager given to the constructor.
 */
package app.account;

import com.google.firebase.auth.FirebaseUser;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncSessionContinuation extends ContinuationImpl {
    public AuthManager owner;
    public FirebaseUser user;
    public Object result;
    public int label;
    public final AuthManager owner2;

    public SyncSessionContinuation(AuthManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner2.syncBackendSession(false, this);
    }
}
