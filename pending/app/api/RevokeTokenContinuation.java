/*
 * Carries AuthClient.revokeToken's state across a suspension with only the resumed value and a
 * label. Resuming re-enters revokeToken with this object.
 */
package app.api;

public final class RevokeTokenContinuation extends w6.ContinuationImpl {
    public Object result;
    public int label;
    public final AuthClient this$0;

    public RevokeTokenContinuation(AuthClient authClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.revokeToken(null, this);
    }
}
