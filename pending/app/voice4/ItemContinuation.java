/*
 * Carries interrupt's item and StateLock through a suspension; invokeSuspend stores the resumed
 * value, sets label's sign bit and calls interrupt with itself.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.StateLock;

// Suspension state for VoiceSession.interrupt.
public final class ItemContinuation extends ContinuationImpl {

    public final VoiceSession owner;

    public Object result;
    public int label;

    public Object item;
    public StateLock value;

    public ItemContinuation(VoiceSession voiceSession, ContinuationImpl continuation) {
        // The caller's continuation is handed to the superclass to receive interrupt's final
        // result.
        super(continuation);
        this.owner = voiceSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.interrupt(this);
    }
}
