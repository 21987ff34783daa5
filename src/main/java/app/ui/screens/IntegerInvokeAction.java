/*
 * Action that calls a one-argument callback with a stored int, boxed as an Integer, and returns
 * Unit.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerInvokeAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int value;

    public IntegerInvokeAction(Function1 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so the kind never changes the result. Whatever the
        // callback returns is discarded.
        switch(kind) {
            case 0:
                Integer arg = value;
                this.callback.invoke(arg);
                break;
            default:
                arg = value;
                this.callback.invoke(arg);
                break;
        }
        return Unit.INSTANCE;
    }

}
