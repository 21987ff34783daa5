/*
 * Keeps getPlaybackPositionMs's VoicePlayer and StateLock across a suspension and, when resumed,
 * calls getPlaybackPositionMs again with itself.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.StateLock;

// Suspension state for VoicePlayer.getPlaybackPositionMs.
public final class PlaybackPositionContinuation extends ContinuationImpl {

    public final VoicePlayer owner;

    public Object result;
    public int label;

    public VoicePlayer cursor;
    public StateLock chunk;

    public PlaybackPositionContinuation(VoicePlayer voicePlayer, ContinuationImpl continuation) {
        // The superclass keeps the caller's continuation, which receives the final result when the
        // call completes.
        super(continuation);
        this.owner = voicePlayer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPlaybackPositionMs(this);
    }
}
