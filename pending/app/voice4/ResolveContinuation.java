/*
 * Saves requestSession's session plus first and second objects across a suspension; on resume the
 * static requestSession gets its owner and this object.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceSession.requestSession.
public final class ResolveContinuation extends ContinuationImpl {

    public final VoiceSession owner;

    public Object result;
    public int label;

    public VoiceSession client;
    public Object first;
    public Object second;

    public ResolveContinuation(VoiceSession voiceSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are null; the saved pair lives in first and second.
        return VoiceSession.requestSession(this.owner, null, null, this);
    }
}
