/*
 * Reads the id of the captured SupportNextAction and passes it to the callback each time it is
 * invoked, returning Unit; both mode branches do the same.
 */
package app.ui.screens;

import app.support.SupportNextAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringAction implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final SupportNextAction item;

    public StringAction(Function1 callback, SupportNextAction item, int i) {
        super();
        this.mode = i;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                // getId is called on each invocation, not once at construction.
                String id = this.item.getId();
                this.callback.invoke(id);
                break;
            default:
                id = this.item.getId();
                this.callback.invoke(id);
                break;
        }
        return Unit.INSTANCE;
    }
}
