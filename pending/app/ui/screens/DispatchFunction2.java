/*
 * Stores a name, a value, a flag, a Function1 callback and an int, and on invoke calls one of
 * three row builders chosen by kind, passing the composer from the first argument. kind 0 goes to
 * AssistantScreens.showSwitchRow and kind 1 to ComposeHelpers.textInputCard, both with value as a
 * String. Any other kind goes to r6.b0_2.m with value as a Map.
 */
package app.ui.screens;

import java.util.Map;

public final class DispatchFunction2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;
    public final Object value;
    public final String name;
    public final boolean flag;
    public final int flags;
    public final int kind;

    /**
     * value must match kind: a String for 0 or 1, a Map otherwise. A mismatch makes the cast in
     * invoke throw ClassCastException, while a null value passes every cast.
     */
    public DispatchFunction2(String name, Object value, boolean flag, kotlin.jvm.functions.Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.name = name;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String text = (String) this.value;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                // flags | 1 sets the lowest bit, so flags 2 becomes 3 before i0.d_2.Y; every
                // branch takes this step.
                int $changed = i0.d_2.Y(this.flags | 1);
                AssistantScreens.showSwitchRow(this.name, text, this.flag, this.callback, composer, $changed);
                break;
            }
            case 1: {
                String text = (String) this.value;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).intValue();
                int $changed = i0.d_2.Y(this.flags | 1);
                ComposeHelpers.textInputCard(this.name, text, this.flag, this.callback, composer, $changed);
                break;
            }
            default: {
                Map map = (Map) this.value;
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                int $changed = i0.d_2.Y(this.flags | 1);
                r6.b0_2.m(this.name, map, this.flag, this.callback, composer, $changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
