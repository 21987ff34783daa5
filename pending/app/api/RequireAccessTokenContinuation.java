/*
 * Carries SessionRepository.requireAccessToken's state across a suspension with no saved fields
 * beyond the resumed value and a label. Resuming re-enters requireAccessToken with this object.
 */
package app.api;

public final class RequireAccessTokenContinuation extends w6.ContinuationImpl {
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public RequireAccessTokenContinuation(SessionRepository sessionRepository, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requireAccessToken(this);
    }
}
