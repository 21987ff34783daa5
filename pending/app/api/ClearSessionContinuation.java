/*
 * Carries SessionRepository.clearSession's state across a suspension: a saved repository
 * reference, the resumed value and a label. Resuming re-enters clearSession with this object.
 */
package app.api;

public final class ClearSessionContinuation extends w6.ContinuationImpl {
    public SessionRepository L$0;
    public Object result;
    public int label;
    public final SessionRepository this$0;

    public ClearSessionContinuation(SessionRepository sessionRepository, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearSession(this);
    }
}
