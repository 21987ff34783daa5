/*
 * On invoke, passes callback null when nullable is true, and otherwise an id read from value. kind
 * picks the type of value: BridgeVoiceProfile.getVoiceProfileId for 0, VoiceProfileMetadata.getId
 * for 1 and ControlPlaneVoiceProfile.getId for any other kind.
 */
package app.ui.screens;

import app.bridge.model.BridgeVoiceProfile;
import app.bridge.model.ControlPlaneVoiceProfile;
import app.support.VoiceProfileMetadata;

public final class NullableAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean nullable;
    public final int kind;
    public final Object value;

    /**
     * value must be of the type for kind or null. The cast runs even when nullable is true, so a
     * wrong type still throws ClassCastException.
     */
    public NullableAction(boolean nullable, kotlin.jvm.functions.Function1 callback, int kind, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.nullable = nullable;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 callback = this.callback;
                BridgeVoiceProfile bridgeVoiceProfile = (BridgeVoiceProfile) this.value;
                // The getter runs only when nullable is false. A null value is therefore allowed
                // only with nullable true; otherwise this line throws NullPointerException.
                callback.invoke(this.nullable ? null : bridgeVoiceProfile.getVoiceProfileId());
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function1 callback = this.callback;
                VoiceProfileMetadata voiceProfileMetadata = (VoiceProfileMetadata) this.value;
                callback.invoke(this.nullable ? null : voiceProfileMetadata.getId());
                break;
            }
            default: {
                kotlin.jvm.functions.Function1 callback = this.callback;
                ControlPlaneVoiceProfile controlPlaneVoiceProfile = (ControlPlaneVoiceProfile) this.value;
                callback.invoke(this.nullable ? null : controlPlaneVoiceProfile.getId());
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
