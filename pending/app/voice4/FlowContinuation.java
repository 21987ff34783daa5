/*
 * Holds checkConsent's ConsentType across a suspension; on resume it calls the static checkConsent
 * with its owner and itself.
 */
package app.voice4;

import app.support.ConsentType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceSession.checkConsent.
public final class FlowContinuation extends ContinuationImpl {

    public final VoiceSession owner;

    public Object result;
    public int label;

    public ConsentType flow;

    public FlowContinuation(VoiceSession voiceSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The static form takes the session as its first argument, so owner is passed explicitly;
        // the ConsentType argument is null.
        return VoiceSession.checkConsent(this.owner, null, this);
    }
}
