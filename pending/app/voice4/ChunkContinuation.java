/*
 * Keeps pauseTrack's VoicePlayer and StateLock across a suspension and re-enters pauseTrack with
 * itself once resumed.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.StateLock;

// Suspension state for VoicePlayer.pauseTrack.
public final class ChunkContinuation extends ContinuationImpl {

    public final VoicePlayer owner;

    public Object result;
    public int label;

    public VoicePlayer cursor;
    public StateLock chunk;

    public ChunkContinuation(VoicePlayer voicePlayer, ContinuationImpl continuation) {
        // The caller's continuation goes to the superclass, which hands it pauseTrack's final
        // result.
        super(continuation);
        this.owner = voicePlayer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pauseTrack(this);
    }
}
