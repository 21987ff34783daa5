/*
 * Carries VoiceApiClient.verifyPurchase's state across a suspension: the client, an object, a
 * string, the resumed value and a label. Resuming re-enters verifyPurchase with this object as its
 * continuation.
 */
package app.api;

public final class VerifyPurchaseContinuation extends w6.ContinuationImpl {
    public VoiceApiClient L$0;
    public Object L$1;
    public String L$2;
    public Object result;
    public int label;
    public final VoiceApiClient this$0;

    public VerifyPurchaseContinuation(VoiceApiClient voiceApiClient, w6.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyPurchase(null, null, this);
    }
}
