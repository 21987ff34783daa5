/*
 * Carries VoiceApiClient.getAccount's state across a suspension: a CaseSession, the resumed value
 * and a label. Resuming re-enters getAccount with this object as its only argument.
 */
package app.api;

import g8.CaseSession;

public final class GetAccountContinuation extends w6.ContinuationImpl {
    public CaseSession L$0;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public GetAccountContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccount(this);
    }
}
