/*
 * Captures a view model, a boolean and five callbacks so that ScreenComposables.setupScreen can be
 * drawn later from an object that receives only a composer and a changed value. invoke forwards
 * the seven values in constructor order.
 */
package app.ui.screens;

public final class SetupScreenContent implements functions.SuspendFunction2 {
    public final viewmodel.AppViewModel state;
    public final boolean flag;
    public final functions.Action action1;
    public final functions.ValueCallback callback1;
    public final functions.ValueCallback callback2;
    public final functions.Action action2;
    public final functions.Action action3;

    public SetupScreenContent(viewmodel.AppViewModel state, boolean flag, functions.Action action1, functions.ValueCallback callback1, functions.ValueCallback callback2, functions.Action action2, functions.Action action3, int i) {
        this.state = state;
        this.flag = flag;
        this.action1 = action1;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.action2 = action2;
        this.action3 = action3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        runtime.UiComposer uiComposer = (runtime.UiComposer) composer;
        ((Integer) changed).getClass();
        // Flags come from the constant 1 rather than from changed, which is only cast to Integer
        // and throws for any other type.
        int flags = runtime.RecomposeFlags.updateChangedFlags(1);
        // The composer and flags go last, after the seven captured values.
        ScreenComposables.setupScreen(this.state, this.flag, this.action1, this.callback1, this.callback2, this.action2, this.action3, uiComposer, flags);
        return core.UnitValue.INSTANCE;
    }
}
