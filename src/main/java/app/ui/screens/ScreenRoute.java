/*
 * Maps a kind number to one screen composable and draws it when this four-argument content
 * function is invoked for a navigation entry. Kinds 0 through 9 treat target as the
 * CallAssistantUiState and pass it to a screen in AssistantScreens; kind 2 instead passes two
 * values read from it. Any other kind treats target as a Function0 for the data deletion screen.
 */
package app.ui.screens;

public final class ScreenRoute implements kotlin.jvm.functions.Function4 {
    public final int kind;
    /**
     * Its runtime type must match kind, a CallAssistantUiState for 0 to 9 and a Function0
     * otherwise, or the cast in invoke throws.
     */
    public final Object target;

    public ScreenRoute(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Renders the screen registered for this navigation route.
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        l.h_2 animatedScope = (l.h_2) scope;
        h4.h_2 backStackEntry = (h4.h_2) entry;
        androidx.compose.runtime.Composer uiComposer = ((i0.p_2) composer).composer;
        io.ktor.client.request.a_2.w((Number) flags, animatedScope, "$this$composable", backStackEntry, "it");
        // Every screen receives 0 as its last argument.
        switch (this.kind) {
            case 0:
                AssistantScreens.CaseDetailScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 1:
                AssistantScreens.FollowUpScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 2:
                app.voice3.CallAssistantUiState appViewModel = (app.voice3.CallAssistantUiState) this.target;
                // Kind 2 reads the active case and the document draft on each call and hands over
                // those two values rather than the whole state object.
                AssistantScreens.DocumentGeneratorScreen(appViewModel.getActiveCase(), appViewModel.getDocumentDraft(), uiComposer, 0);
                break;
            case 3:
                AssistantScreens.SecurityCenterScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 4:
                AssistantScreens.ConsentScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 5:
                AssistantScreens.NotificationsScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 6:
                AssistantScreens.TrustCenterScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 7:
                AssistantScreens.AiPreparationScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 8:
                AssistantScreens.SuggestionsScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            case 9:
                AssistantScreens.SummaryScreen((app.voice3.CallAssistantUiState) this.target, uiComposer, 0);
                break;
            default:
                // Reached for kind 10 and for any value outside 0 to 9, including negatives.
                DataDeletionScreenKt.DataDeletionScreen((kotlin.jvm.functions.Function0) this.target, uiComposer, 0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
