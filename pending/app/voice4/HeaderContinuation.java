/*
 * Keeps deleteProfile's manager, String name and long timeout across a suspension and re-enters
 * deleteProfile with itself on resume.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceProfileManager.deleteProfile.
public final class HeaderContinuation extends ContinuationImpl {

    public final VoiceProfileManager owner;

    public Object result;
    public int label;

    public VoiceProfileManager client;
    public String name;
    public long timeout;

    public HeaderContinuation(VoiceProfileManager voiceProfileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceProfileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // A null is passed for the String parameter; the saved name lives in this object's field.
        return this.owner.deleteProfile(null, this);
    }
}
