/*
 * Holds handleMessage's left and right objects across a suspension; on resume it stores the value
 * and calls the static handleMessage with its owner and itself.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceSession.handleMessage.
public final class MergeContinuation extends ContinuationImpl {

    public final VoiceSession owner;

    public Object result;
    public int label;

    public Object left;
    public Object right;

    public MergeContinuation(VoiceSession voiceSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The middle argument is null.
        return VoiceSession.handleMessage(this.owner, null, this);
    }
}
