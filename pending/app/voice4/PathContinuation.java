/*
 * Keeps updateProvider's manager and three Strings (host, path, query) across a suspension, and
 * re-enters updateProvider with itself on resume.
 */
package app.voice4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for VoiceProfileManager.updateProvider.
public final class PathContinuation extends ContinuationImpl {

    public final VoiceProfileManager owner;

    public Object result;
    public int label;

    public VoiceProfileManager client;
    public String host;
    public String path;
    public String query;

    public PathContinuation(VoiceProfileManager voiceProfileManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = voiceProfileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All three parameters are null on re-entry; the Strings are kept only in the fields
        // above.
        return this.owner.updateProvider(null, null, null, this);
    }
}
