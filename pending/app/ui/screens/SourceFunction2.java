/*
 * Captures a SupportCasesUiState, a Function2 and two Function0 actions, and forwards them with
 * the composer to r6.b0_2.k on invoke.
 */
package app.ui.screens;

import app.voice3.SupportCasesUiState;

public final class SourceFunction2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 block;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final int flags;
    public final SupportCasesUiState source;

    public SourceFunction2(SupportCasesUiState source, kotlin.jvm.functions.Function2 block, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int flags) {
        this.source = source;
        this.block = block;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i0.p_2 composer = (i0.p_2) p1;
        ((Integer) p2).intValue();
        // flags | 1 turns on the lowest bit, so 8 becomes 9 before i0.d_2.Y. first and second must
        // stay in order, since both are Function0.
        int $changed = i0.d_2.Y(this.flags | 1);
        r6.b0_2.k(this.source, this.block, this.first, this.second, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
