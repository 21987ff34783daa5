/*
 * Carries CaseApiClient.request's state across a suspension: the client, four strings, an
 * HttpMethod, an object, a boolean, the resumed value and a label. Resuming re-enters request with
 * this object, passing false for its boolean argument.
 */
package app.api;

import io.ktor.http.HttpMethod;

public final class RequestContinuation extends w6.ContinuationImpl {
    public CaseApiClient L$0;
    public String L$1;
    public String L$2;
    public HttpMethod L$3;
    public Object L$4;
    public String L$5;
    public String L$6;
    public boolean Z$0;
    public Object result;
    public int label;
    public final CaseApiClient this$0;

    public RequestContinuation(CaseApiClient caseApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = caseApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.request(null, null, null, null, null, null, false, this);
    }
}
