/*
 * Keeps startTrack's StateLock, VoicePlayer and int offset across a suspension and calls
 * startTrack again with itself on resume.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.StateLock;

// Suspension state for VoicePlayer.startTrack.
public final class StepContinuation extends ContinuationImpl {

    public final VoicePlayer owner;

    public Object result;
    public int label;

    public StateLock chunk;
    public VoicePlayer cursor;
    public int offset;

    public StepContinuation(VoicePlayer voicePlayer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voicePlayer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Zero is passed for the int; the offset field keeps the saved one.
        return this.owner.startTrack(0, this);
    }
}
