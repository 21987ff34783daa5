/*
 * Each invoke runs one of three branches on the shared i0.y0_2 state and returns
 * kotlin.Unit.INSTANCE.
 */
package app.ui.screens;

// Click action that hands a value to onSubmit; the index picks the value and the cleanup.
public final class ClearInputAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final i0.y0_2 state;
    public final int index;

    public ClearInputAction(kotlin.jvm.functions.Function1 onSubmit, i0.y0_2 state, int index) {
        this.index = index;
        this.onSubmit = onSubmit;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    // The state is set to false before onSubmit receives the Settings route.
                    AssistantScreens.setCheckedValue(this.state, false);
                    String dst = AppRoute.Settings.route;
                    onSubmit.invoke(dst);
                    break;
                }
            case 1:
                {
                    // Trims first, so "  hi " submits "hi" and then clears the state. "   " trims
                    // to empty, submits nothing and leaves the text as typed.
                    String trimmed = kotlin.text.StringsKt.trim((String) state.getValue()).toString();
                    if (!kotlin.text.StringsKt.isBlank(trimmed)) {
                        onSubmit.invoke(trimmed);
                        state.setValue("");
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // No trim or blank check here, so even an empty string is submitted; the state
                    // is then set to "".
                    String v = (String) state.getValue();
                    onSubmit.invoke(v);
                    state.setValue("");
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
