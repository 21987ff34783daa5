package app.ui.screens;

/**
 * One of two screen bodies picked by kind, with fields that hold different types in each; the
 * constructor sets kind, and invoke casts each field to match it.
 */
public final class ComposableScreen implements functions.ThreeArgFunction {
    public final int kind;
    public final functions.SuspendFunction2 state;
    public final Object content;
    public final Object viewModel;
    public final core.FunctionType onClick;
    public final core.FunctionType onDismiss;

    public ComposableScreen(functions.SuspendFunction2 state, navigation.NavigationController controller, viewmodel.AppViewModel viewModel, functions.ValueCallback onClick, functions.ValueCallback onDismiss) {
        // Kind 0 stores a navigation controller in content and view-model callbacks in onClick and
        // onDismiss; invoke casts them back to those types.
        this.kind = 0;
        this.state = state;
        this.content = controller;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    /**
     * Kind 1 stores actions in content, onClick and onDismiss and a composable block in viewModel.
     */
    public ComposableScreen(functions.Action content, functions.SuspendFunction2 state, functions.SuspendFunction2 viewModel, functions.Action onClick, functions.Action onDismiss) {
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        animation.AnimatedScope animatedScope = (animation.AnimatedScope) scope;
        navigation.BackStackEntry backStackEntry = (navigation.BackStackEntry) entry;
        runtime.UiComposer uiComposer = (runtime.UiComposer) composer;
        // Checks the composable receiver and entry arguments against their parameter names before
        // use.
        io.ktor.client.request.a_2.w((Number) flags, animatedScope, "$this$composable", backStackEntry, "it");
        Object rememberedFunctionWithReceiverInComposition;
        switch (this.kind) {
            case 0:
                uiComposer.startReplaceableGroup(-412329398);
                functions.SuspendFunction2 stateFunction = this.state;
                boolean changed = uiComposer.changed(stateFunction);
                navigation.NavigationController controller = (navigation.NavigationController) this.content;
                changed |= uiComposer.changedInstance(controller);
                rememberedFunctionWithReceiverInComposition = uiComposer.rememberedValue();
                // Rebuilds the navigation callback only when the state block or controller
                // changed, or nothing is remembered yet, so recomposition reuses the same
                // instance.
                if (changed || rememberedFunctionWithReceiverInComposition == runtime.RememberMarkers.Empty) {
                    rememberedFunctionWithReceiverInComposition = new NavigationCallback(stateFunction, controller);
                    uiComposer.updateRememberedValue(rememberedFunctionWithReceiverInComposition);
                }
                functions.SuspendFunction2 dialogState = (functions.SuspendFunction2) rememberedFunctionWithReceiverInComposition;
                // Must pair with the start call above so the composer's group nesting stays
                // balanced.
                uiComposer.endReplaceableGroup(false);
                viewmodel.AppViewModel appViewModel = (viewmodel.AppViewModel) this.viewModel;
                functions.ValueCallback clickCallback = (functions.ValueCallback) this.onClick;
                functions.ValueCallback dismissCallback = (functions.ValueCallback) this.onDismiss;
                dialogs.Dialogs.showDialog(dialogState, lambdas.ComposableLambdas.composableLambda(-1242032467, new DialogContent(1, clickCallback, appViewModel, controller, dismissCallback), uiComposer), null, uiComposer, 48);
                break;
            case 1:
                functions.Action contentAction = (functions.Action) this.content;
                functions.SuspendFunction2 viewModelFunction = (functions.SuspendFunction2) this.viewModel;
                functions.Action clickAction = (functions.Action) this.onClick;
                functions.Action dismissAction = (functions.Action) this.onDismiss;
                ScreenComposables.showOptionsPanel(contentAction, this.state, viewModelFunction, clickAction, dismissAction, uiComposer, 0);
                break;
        }
        return core.UnitValue.INSTANCE;
    }
}
