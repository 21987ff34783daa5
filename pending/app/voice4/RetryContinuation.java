/*
 * Keeps loadPreview's manager, String url and long timeout across a suspension and re-enters
 * loadPreview with itself on resume.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceProfileManager.loadPreview.
public final class RetryContinuation extends ContinuationImpl {

    public final VoiceProfileManager owner;

    public Object result;
    public int label;

    public VoiceProfileManager client;
    public String url;
    public long timeout;

    public RetryContinuation(VoiceProfileManager voiceProfileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceProfileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and 0L; the url and timeout fields keep the saved values.
        return this.owner.loadPreview(null, 0L, this);
    }
}
