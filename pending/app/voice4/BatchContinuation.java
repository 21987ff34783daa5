/*
 * Saves createProfile's locals (items, pending, state, key) across a suspension and, on resume,
 * calls createProfile again with itself as the continuation.
 */
package app.voice4;

import java.io.Serializable;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceProfileManager.createProfile.
public final class BatchContinuation extends ContinuationImpl {

    public final VoiceProfileManager owner;

    public Object result;
    public int label;

    public Object items;
    public List pending;
    public Object state;
    public Serializable key;

    public BatchContinuation(VoiceProfileManager voiceProfileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceProfileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets only the sign bit, leaving the lower bits that createProfile stored intact
        // for the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createProfile(null, null, null, this);
    }
}
