/*
 * Captures a SupportCasesUiState, one Function1, three Function0 actions and an int, and forwards
 * them with the composer to r6.b0_2.r on invoke.
 */
package app.ui.screens;

import app.voice3.SupportCasesUiState;

public final class BindFunction2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 onChanged;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final int flags;
    public final kotlin.jvm.functions.Function0 third;
    public final SupportCasesUiState source;

    public BindFunction2(SupportCasesUiState source, kotlin.jvm.functions.Function1 onChanged, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, int flags) {
        this.source = source;
        this.onChanged = onChanged;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i0.p_2 composer = (i0.p_2) p1;
        ((Integer) p2).intValue();
        // flags has its lowest bit forced on before going to i0.d_2.Y, so a stored 4 becomes 5 and
        // a stored 5 stays 5.
        int $changed = i0.d_2.Y(this.flags | 1);
        // onChanged comes second, then the three Function0 actions in first, second, third order;
        // the order must match r6.b0_2.r's parameters.
        r6.b0_2.r(this.source, this.onChanged, this.first, this.second, this.third, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
