/*
 * Invokes one of two AssistantScreens functions with the captured content and enabled flag: mode 0
 * treats content as a Modifier for OwlAnimation, and any other mode treats it as a
 * BridgeRealCallUiState for VoiceStatusLine.
 */
package app.ui.screens;

public final class ToggleContentLambda implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object content;
    public final boolean enabled;

    /**
     * The third int is discarded; content must match mode, or the cast in invoke throws
     * ClassCastException.
     */
    public ToggleContentLambda(Object content, boolean enabled, int ignored, int mode) {
        this.mode = mode;
        this.content = content;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (mode) {
            case 0:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.content;
                    i0.p_2 composer = (i0.p_2) first;
                    ((Integer) second).getClass();
                    // The value handed to i0.d_2.Y is a fixed constant in each branch, 7 here and
                    // 1 below, and is not derived from stored flags or from the second argument.
                    int changed = i0.d_2.Y(7);
                    AssistantScreens.OwlAnimation(modifier, this.enabled, composer, changed);
                    break;
                }
            default:
                {
                    app.voice3.BridgeRealCallUiState state =
                            (app.voice3.BridgeRealCallUiState) this.content;
                    i0.p_2 composer = (i0.p_2) first;
                    ((Integer) second).getClass();
                    int changed = i0.d_2.Y(1);
                    AssistantScreens.VoiceStatusLine(state, this.enabled, composer, changed);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
