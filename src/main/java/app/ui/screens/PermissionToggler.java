/*
 * Sets both consent types together through a two-argument callback. Mode 0 grants audio recording
 * and then voice profile; any other mode revokes voice profile and then audio recording.
 */
package app.ui.screens;

import app.support.ConsentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PermissionToggler implements Function0 {
    public final int mode;
    public final Function2 callback;

    public PermissionToggler(Function2 callback, int i) {
        super();
        this.mode = i;
        this.callback = callback;
    }

    public final Object invoke() {
        switch(this.mode) {
            case 0:
                this.callback.invoke(ConsentType.AudioRecording, true);
                this.callback.invoke(ConsentType.VoiceProfile, true);
                return Unit.INSTANCE;
            default:
                // Revocation runs in the reverse order of granting, so voice profile is turned off
                // before audio recording.
                this.callback.invoke(ConsentType.VoiceProfile, false);
                this.callback.invoke(ConsentType.AudioRecording, false);
                return Unit.INSTANCE;
        }
    }
}
