/*
 * Keeps writeAudio's StateLock, VoicePlayer and byte array across a suspension, then re-enters
 * writeAudio with itself when resumed.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.StateLock;

// Suspension state for VoicePlayer.writeAudio.
public final class ByteBodyContinuation extends ContinuationImpl {

    public final VoicePlayer owner;

    public Object result;
    public int label;

    public StateLock chunk;
    public VoicePlayer cursor;
    public byte[] bytes;

    public ByteBodyContinuation(VoicePlayer voicePlayer, ContinuationImpl continuation) {
        // The caller's continuation goes to the superclass, which receives writeAudio's final
        // result.
        super(continuation);
        this.owner = voicePlayer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; the lower bits keep their stored value.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeAudio(null, this);
    }
}
