/*
 * Forwards a CallAssistantUiState and one callback to AssistantScreens.showDetails when mode is 0,
 * or to OpenCasesScreen for any other mode, then returns Unit.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the details panel and the open cases screen.
public final class PanelUpdater implements Function2 {
    public final int mode;

    public final CallAssistantUiState source;

    public final Function0 callback;

    public PanelUpdater(CallAssistantUiState callAssistantUiState, Function0 callback, int i, int i2) {
        this.mode = i2;
        this.source = callAssistantUiState;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        i0.p_2 composer = (i0.p_2) obj;
        ((Number) obj2).intValue();
        // The preceding cast requires a non-null Number as the second argument, though both
        // branches pass on only the first one.
        switch (i) {
            case 0:
                AssistantScreens.showDetails(this.source, this.callback, composer, i0.d_2.Y(1));
                break;
            default:
                AssistantScreens.OpenCasesScreen(this.source, this.callback, composer, i0.d_2.Y(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
