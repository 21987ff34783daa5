/*
 * Carries DocumentApi.downloadOriginal's state across a suspension: the API, a string and a
 * SupportDocument, along with the resumed value and a label. Resuming re-enters downloadOriginal
 * with this object.
 */
package app.api;

import app.support.SupportDocument;

public final class DownloadOriginalContinuation extends w6.ContinuationImpl {
    public DocumentApi L$0;
    public String L$1;
    public SupportDocument L$2;
    public Object result;
    public int label;
    public final DocumentApi this$0;

    public DownloadOriginalContinuation(DocumentApi documentApi, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadOriginal(null, null, this);
    }
}
