/*
 * Resumes fetchAuthToken: invokeSuspend stores the outcome in result, sets label's sign bit and
 * calls fetchAuthToken with this object; besides owner, result and label no fields are kept.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for BackendIntentClient.fetchAuthToken.
public final class FetchAuthTokenContinuation extends ContinuationImpl {

    public final BackendIntentClient owner;

    public Object result;
    public int label;

    public FetchAuthTokenContinuation(BackendIntentClient backendIntentClient, ContinuationImpl continuation) {
        super(continuation);
        this.owner = backendIntentClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchAuthToken(this);
    }
}
