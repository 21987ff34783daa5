/*
 * Supplies the content of a navigation destination as a four-argument function that takes an
 * animated scope, a back-stack entry, a composer and flags. Kind 0 comes from the first
 * constructor. It remembers a NavigationCallback built from the state function and the navigation
 * controller, then draws the case management screen with a dialog body. Kind 1 comes from the
 * second constructor and forwards five functions to the options panel. The Object and Function
 * fields change type with kind, so each branch casts them back.
 */
package app.ui.screens;

public final class ComposableScreen implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final kotlin.jvm.functions.Function2 state;
    /**
     * Holds the NavigationController for kind 0 and a Function0 for kind 1. viewModel likewise
     * holds a CallAssistantUiState or a Function2.
     */
    public final Object content;
    public final Object viewModel;
    public final kotlin.Function onClick;
    public final kotlin.Function onDismiss;

    public ComposableScreen(kotlin.jvm.functions.Function2 state, navigation.NavigationController controller, app.voice3.CallAssistantUiState viewModel, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onDismiss) {
        this.kind = 0;
        this.state = state;
        this.content = controller;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    public ComposableScreen(kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function2 state, kotlin.jvm.functions.Function2 viewModel, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDismiss) {
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        l.h_2 animatedScope = (l.h_2) scope;
        h4.h_2 backStackEntry = (h4.h_2) entry;
        androidx.compose.runtime.Composer uiComposer = ((i0.p_2) composer).composer;
        io.ktor.client.request.a_2.w((Number) flags, animatedScope, "$this$composable", backStackEntry, "it");
        Object rememberedFunctionWithReceiverInComposition;
        // Only the two constructors set kind, to 0 or 1, so one of the two cases always runs.
        switch (this.kind) {
            case 0:
                // The group opened here is closed by endReplaceableGroup before the screen is
                // drawn, so the remembered callback sits in its own group.
                uiComposer.startReplaceableGroup(-412329398);
                kotlin.jvm.functions.Function2 stateFunction = this.state;
                boolean changed = uiComposer.changed(stateFunction);
                navigation.NavigationController controller = (navigation.NavigationController) this.content;
                // The non-short-circuit |= calls changedInstance even when changed has already
                // returned true. The composer therefore sees the same two checks on every pass.
                changed |= uiComposer.changedInstance(controller);
                rememberedFunctionWithReceiverInComposition = uiComposer.rememberedValue();
                // A new NavigationCallback is built when either the state function or the
                // controller differs from the last composition, or when the remembered slot holds
                // i0.l_2.a. Otherwise the instance from the previous pass is reused.
                if (changed || rememberedFunctionWithReceiverInComposition == i0.l_2.a) {
                    rememberedFunctionWithReceiverInComposition = new NavigationCallback(stateFunction, controller);
                    uiComposer.updateRememberedValue(rememberedFunctionWithReceiverInComposition);
                }
                kotlin.jvm.functions.Function2 dialogState = (kotlin.jvm.functions.Function2) rememberedFunctionWithReceiverInComposition;
                uiComposer.endReplaceableGroup();
                app.voice3.CallAssistantUiState appViewModel = (app.voice3.CallAssistantUiState) this.viewModel;
                kotlin.jvm.functions.Function1 clickCallback = (kotlin.jvm.functions.Function1) this.onClick;
                kotlin.jvm.functions.Function1 dismissCallback = (kotlin.jvm.functions.Function1) this.onDismiss;
                // The dialog body is a DialogContent of kind 1 holding the click callback, the
                // view model, the controller and the dismiss callback, wrapped by composableLambda
                // under a fixed key.
                AssistantScreens.CaseManagementScreen(dialogState, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(uiComposer, -1242032467, true, new DialogContent(1, clickCallback, appViewModel, controller, dismissCallback)), null, uiComposer, 48);
                break;
            case 1:
                kotlin.jvm.functions.Function0 contentAction = (kotlin.jvm.functions.Function0) this.content;
                kotlin.jvm.functions.Function2 viewModelFunction = (kotlin.jvm.functions.Function2) this.viewModel;
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) this.onClick;
                kotlin.jvm.functions.Function0 dismissAction = (kotlin.jvm.functions.Function0) this.onDismiss;
                // The Function0 stored in content goes first, ahead of the state function.
                AssistantScreens.showOptionsPanel(contentAction, this.state, viewModelFunction, clickAction, dismissAction, uiComposer, 0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
