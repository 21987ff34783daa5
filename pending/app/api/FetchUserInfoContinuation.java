/*
 * Carries AuthClient.fetchUserInfo's state across a suspension in one object field, plus the
 * resumed value and a label. Resuming re-enters fetchUserInfo, which may throw ApiException.
 */
package app.api;

public final class FetchUserInfoContinuation extends w6.ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AuthClient this$0;

    public FetchUserInfoContinuation(AuthClient authClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUserInfo(null, this);
    }
}
