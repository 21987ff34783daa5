/*
 * Carries AuthClient.exchangeToken's state across a suspension in two object fields, plus the
 * resumed value and a label. Resuming re-enters exchangeToken, which may throw ApiException.
 */
package app.api;

public final class ExchangeTokenContinuation extends w6.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final AuthClient this$0;

    public ExchangeTokenContinuation(AuthClient authClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = authClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.exchangeToken(null, this);
    }
}
