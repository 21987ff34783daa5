/*
 * Carries DocumentApi.sendDocumentRequest's state across a suspension: an object, a string, the
 * resumed value and a label. Resuming re-enters sendDocumentRequest with this object as its
 * continuation.
 */
package app.api;

public final class SendDocumentRequestContinuation extends w6.ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final DocumentApi this$0;

    public SendDocumentRequestContinuation(DocumentApi documentApi, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendDocumentRequest(null, null, null, null, this);
    }
}
