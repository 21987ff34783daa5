/*
 * Carries DocumentApi.uploadDocument's state across a suspension: the API, a string, the resumed
 * value and a label. Resuming re-enters uploadDocument, passing 0 for its int argument.
 */
package app.api;

public final class UploadDocumentContinuation extends w6.ContinuationImpl {
    public DocumentApi L$0;
    public String L$1;
    public Object result;
    public int label;
    public final DocumentApi this$0;

    public UploadDocumentContinuation(DocumentApi documentApi, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadDocument(null, null, 0, null, null, null, null, null, this);
    }
}
