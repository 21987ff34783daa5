/*
 * Carries CaseApiClient.fetchCase's state across a suspension: a CaseSession, the resumed value
 * and a label. Resuming re-enters fetchCase with this object.
 */
package app.api;

import g8.CaseSession;

public final class FetchCaseContinuation extends w6.ContinuationImpl {
    public CaseSession L$0;
    public Object result;
    public int label;
    public final CaseApiClient this$0;

    public FetchCaseContinuation(CaseApiClient caseApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = caseApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCase(null, this);
    }
}
