/*
 * Passes the captured VoiceStyle to the callback on each invocation and returns Unit; both mode
 * branches make the identical call.
 */
package app.ui.screens;

import app.support.VoiceStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemActionRunner implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final VoiceStyle style;

    public ItemActionRunner(Function1 callback, VoiceStyle style, int i) {
        super();
        this.mode = i;
        this.callback = callback;
        this.style = style;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                // Whatever the callback returns is dropped; invoke always yields Unit.
                this.callback.invoke(this.style);
                break;
            default:
                this.callback.invoke(this.style);
                break;
        }
        return Unit.INSTANCE;
    }
}
