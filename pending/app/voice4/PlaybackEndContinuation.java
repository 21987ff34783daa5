/*
 * Holds resumption state for VoicePlayer.waitForPlaybackEnd. invokeSuspend keeps the resumed
 * value, sets label's sign bit and calls waitForPlaybackEnd again with this object.
 */
package app.voice4;

import app.sync.SyncHandle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackEndContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VoicePlayer outer;
    /**
     * Slots for a player, an object and a SyncHandle, declared but unused in this class.
     */
    public VoicePlayer L$0;
    public Object L$1;
    public SyncHandle L$2;

    public PlaybackEndContinuation(VoicePlayer voicePlayer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = voicePlayer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.waitForPlaybackEnd(this);
    }
}
