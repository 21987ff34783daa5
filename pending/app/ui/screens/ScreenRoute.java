package app.ui.screens;

/**
 * Maps a route kind to its screen; for kinds 0 to 9 target must be the view model, and for any
 * other kind it must be an action.
 */
public final class ScreenRoute implements functions.ThreeArgFunction {
    public final int kind;
    public final Object target;

    public ScreenRoute(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Renders the screen registered for this navigation route.
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        animation.AnimatedScope animatedScope = (animation.AnimatedScope) scope;
        navigation.BackStackEntry backStackEntry = (navigation.BackStackEntry) entry;
        runtime.UiComposer uiComposer = (runtime.UiComposer) composer;
        io.ktor.client.request.a_2.w((Number) flags, animatedScope, "$this$composable", backStackEntry, "it");
        switch (this.kind) {
            case 0:
                ScreenComposables.caseDetailScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 1:
                ScreenComposables.caseListScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 2:
                viewmodel.AppViewModel appViewModel = (viewmodel.AppViewModel) this.target;
                // Passes only the active case and document draft, so this screen reads nothing
                // else from the view model.
                ScreenComposables.documentScreen(appViewModel.activeCase, appViewModel.documentDraft, uiComposer, 0);
                break;
            case 3:
                ScreenComposables.settingsScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 4:
                ScreenComposables.contactsScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 5:
                ScreenComposables.recordingScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 6:
                ScreenComposables.uploadScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 7:
                ScreenComposables.searchScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 8:
                ScreenComposables.profileScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            case 9:
                ScreenComposables.historyScreen((viewmodel.AppViewModel) this.target, uiComposer, 0);
                break;
            default:
                // Every kind from 10 upward lands here, and a view-model target would fail this
                // cast.
                ScreenComposables.infoScreen((functions.Action) this.target, uiComposer, 0);
                break;
        }
        return core.UnitValue.INSTANCE;
    }
}
