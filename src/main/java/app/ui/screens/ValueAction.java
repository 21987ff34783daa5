/*
 * On invoke, hands callback one value picked by kind: value as a CaseFile for 0, the destination
 * route of a DynamicHomeCardModel for 1, or value as a SupportCase for any other kind.
 */
package app.ui.screens;

import app.support.CaseFile;
import app.support.SupportCase;

public final class ValueAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;
    public final Object value;

    public ValueAction(kotlin.jvm.functions.Function1 callback, int kind, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke((CaseFile) this.value);
                break;
            case 1:
                // Only kind 1 passes a derived value instead of value itself; value must be
                // non-null here or getDestinationRoute throws NullPointerException.
                this.callback.invoke(((DynamicHomeCardModel) this.value).getDestinationRoute());
                break;
            default:
                this.callback.invoke((SupportCase) this.value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
