package app.ui.screens;

import app.voice3.SupportCasesUiState;

/**
 * Composable wrapper that forwards the support-case state and its three actions to r6.b0_2.r.
 */
public final class BindFunction2 implements d7.e_2 {
    public final d7.c_2 onChanged;
    public final d7.a_2 first;
    public final d7.a_2 second;
    public final int flags;
    public final d7.a_2 third;
    public final SupportCasesUiState source;

    public BindFunction2(SupportCasesUiState source, d7.c_2 onChanged, d7.a_2 first, d7.a_2 second, d7.a_2 third, int flags) {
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
        // ORs bit 1 into the stored flags before Y, the same way the other wrappers do.
        int $changed = i0.d_2.Y(this.flags | 1);
        r6.b0_2.r(this.source, this.onChanged, this.first, this.second, this.third, composer, $changed);
        return q6.z_2.a;
    }
}
