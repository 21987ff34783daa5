/*
 * Carries pause's item and StateLock through a suspension and calls pause again with itself after
 * storing the resumed value.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.StateLock;

// Suspension state for VoiceSession.pause.
public final class ItemCountContinuation extends ContinuationImpl {

    public final VoiceSession owner;

    public Object result;
    public int label;

    public Object item;
    public StateLock count;

    public ItemCountContinuation(VoiceSession voiceSession, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR changes only the sign bit of label, keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pause(this);
    }
}
