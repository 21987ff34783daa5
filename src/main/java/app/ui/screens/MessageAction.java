/*
 * Holds a message and a Function1, and passes the message to the callback once on each invoke.
 */
package app.ui.screens;

public final class MessageAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;
    public final String message;

    public MessageAction(int kind, String message, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so the outcome is identical for any kind value; a null
        // message is passed through as is.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.message);
                break;
            case 1:
                this.callback.invoke(this.message);
                break;
            default:
                this.callback.invoke(this.message);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
