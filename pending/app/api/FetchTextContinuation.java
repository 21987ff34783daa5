/*
 * Carries DocumentApi.fetchText's state across a suspension: the API, a string, the resumed value
 * and a label. Resuming re-enters fetchText with this object.
 */
package app.api;

public final class FetchTextContinuation extends w6.ContinuationImpl {
    public DocumentApi L$0;
    public String L$1;
    public Object result;
    public int label;
    public final DocumentApi this$0;

    public FetchTextContinuation(DocumentApi documentApi, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchText(null, null, this);
    }
}
