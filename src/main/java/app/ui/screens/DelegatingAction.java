/*
 * Holds a callback and a SupportDocument. When invoked, it passes the document to the callback and
 * returns Unit; all three mode branches make that same call, so mode does not change the outcome.
 */
package app.ui.screens;

import app.support.SupportDocument;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0<Unit> {
    public final int mode;
    public final Function1 callback;
    public final SupportDocument document;

    public DelegatingAction(Function1 callback, SupportDocument document, int i) {
        super();
        this.mode = i;
        this.callback = callback;
        this.document = document;
    }

    @Override
    public final Unit invoke() {
        switch(this.mode) {
            case 0:
                // The callback's own return value is dropped.
                this.callback.invoke(this.document);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.document);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.document);
                return Unit.INSTANCE;
        }
    }
}
