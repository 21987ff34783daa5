package app.ui.screens;

import app.voice3.CallAssistantUiState;

/**
 * Composable wrapper that passes all of its fields to SettingsContent in the order they were
 * given.
 */
public final class BatchFunction2 implements d7.e_2 {
    public final boolean flag;
    public final boolean flagB;
    public final d7.a_2 first;
    public final d7.c_2 onFirst;
    public final d7.c_2 onSecond;
    public final d7.e_2 block;
    public final d7.a_2 onA;
    public final d7.a_2 onB;
    public final d7.a_2 onC;
    public final d7.a_2 onD;
    public final d7.c_2 onE;
    public final d7.a_2 onF;
    public final d7.c_2 onG;
    public final d7.c_2 onH;
    public final d7.a_2 onI;
    public final CallAssistantUiState source;

    /**
     * The changed argument is dropped; invoke always uses Y(1). Keep the arguments in the same
     * order as SettingsContent, since several adjacent ones share a type and a swap would still
     * compile.
     */
    public BatchFunction2(CallAssistantUiState source, boolean flag, d7.a_2 first, d7.c_2 onFirst, d7.c_2 onSecond, d7.e_2 block, d7.a_2 onA, d7.a_2 onB, d7.a_2 onC, d7.a_2 onD, d7.c_2 onE, d7.a_2 onF, d7.c_2 onG, d7.c_2 onH, d7.a_2 onI, boolean flagB, int changed) {
        this.source = source;
        this.flag = flag;
        this.first = first;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.block = block;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.onF = onF;
        this.onG = onG;
        this.onH = onH;
        this.onI = onI;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i0.p_2 composer = (i0.p_2) p1;
        ((Integer) p2).getClass();
        AssistantScreens.SettingsContent(this.source, this.flag, this.first, this.onFirst, this.onSecond, this.block, this.onA, this.onB, this.onC, this.onD, this.onE, this.onF, this.onG, this.onH, this.onI, this.flagB, composer, i0.d_2.Y(1));
        return q6.z_2.a;
    }
}
