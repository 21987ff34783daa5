/*
 * Calls a one-argument callback with a saved search. Kind 0 passes the SavedSearch itself, and any
 * other kind passes its id.
 */
package app.ui.screens;

public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final app.support.SavedSearch argument;

    public CallbackAction(kotlin.jvm.functions.Function1 callback, app.support.SavedSearch argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return unit;
            default:
                // This path needs a non-null argument because getId is called on it, while kind 0
                // passes a null search straight through.
                String id = this.argument.getId();
                this.callback.invoke(id);
                return unit;
        }
    }
}
