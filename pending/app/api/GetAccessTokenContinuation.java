/*
 * Carries SessionRepository.getAccessToken's state across a suspension: the repository, a
 * ReadRequest, the resumed value and a label. Resuming re-enters getAccessToken with this object
 * as its only argument.
 */
package app.api;

import z7.ReadRequest;

public final class GetAccessTokenContinuation extends w6.ContinuationImpl {
    public SessionRepository L$0;
    public ReadRequest L$1;
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public GetAccessTokenContinuation(SessionRepository sessionRepository, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccessToken(this);
    }
}
