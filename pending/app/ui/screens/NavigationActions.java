/*
 * Captures one CallAssistantUiState and, when called with a Composer and an Integer, draws one of
 * ten AssistantScreens composables for it, chosen by mode. The choices run from status and setup
 * content through the transcript parts to the membership screen. Every branch passes
 * updateChangedFlags(1) and returns Unit.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.voice3.CallAssistantUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationActions implements Function2 {
    public final int mode;
    /**
     * Passed as-is to whichever composable the mode selects.
     */
    public final CallAssistantUiState state;

    public NavigationActions(CallAssistantUiState state, int i, int mode) {
        super();
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 to 8 each map to one composable; 9 and any other value, including negatives,
        // fall to showMembershipScreen.
        switch(this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The Integer argument is unboxed, so a null or non-Integer second argument throws
                // before any drawing.
                int num = ((Integer) obj2).intValue();
                // No changed mask is stored, so each run uses the constant 1 as its base mask
                // rather than one from the first call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.showStatus(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.ScreenContent(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.summaryContainer(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.BridgeSection(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.SetupContent(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.StateContent(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.VoiceStateContent(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Modes 7 and 8 split the transcript into body and footer, and each is called
                // separately with the same state.
                AssistantScreens.TranscriptBody(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.TranscriptFooter(this.state, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.showMembershipScreen(this.state, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
