/*
 * Holds a CallAssistantUiState, two flags and thirteen functions, and passes all sixteen values to
 * AssistantScreens.SettingsContent on each invoke. Each call also takes the composer from the
 * first argument. Nothing changes between calls, so every invoke reads the same final fields.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;

public final class BatchFunction2 implements kotlin.jvm.functions.Function2 {
    public final boolean flag;
    public final boolean flagB;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function1 onFirst;
    public final kotlin.jvm.functions.Function1 onSecond;
    public final kotlin.jvm.functions.Function2 block;
    public final kotlin.jvm.functions.Function0 onA;
    public final kotlin.jvm.functions.Function0 onB;
    public final kotlin.jvm.functions.Function0 onC;
    public final kotlin.jvm.functions.Function0 onD;
    public final kotlin.jvm.functions.Function1 onE;
    public final kotlin.jvm.functions.Function0 onF;
    public final kotlin.jvm.functions.Function1 onG;
    public final kotlin.jvm.functions.Function1 onH;
    public final kotlin.jvm.functions.Function0 onI;
    public final CallAssistantUiState source;

    /**
     * The changed argument is accepted but not stored; invoke passes i0.d_2.Y(1) instead of
     * anything derived from it.
     */
    public BatchFunction2(CallAssistantUiState source, boolean flag, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function1 onFirst, kotlin.jvm.functions.Function1 onSecond, kotlin.jvm.functions.Function2 block, kotlin.jvm.functions.Function0 onA, kotlin.jvm.functions.Function0 onB, kotlin.jvm.functions.Function0 onC, kotlin.jvm.functions.Function0 onD, kotlin.jvm.functions.Function1 onE, kotlin.jvm.functions.Function0 onF, kotlin.jvm.functions.Function1 onG, kotlin.jvm.functions.Function1 onH, kotlin.jvm.functions.Function0 onI, boolean flagB, int changed) {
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
        // Arguments go by position, and twelve of them are Function0 or Function1. Reordering
        // fields here or in the constructor would still compile but wire callbacks to the wrong
        // actions. flagB goes last, after onI, not next to flag.
        AssistantScreens.SettingsContent(this.source, this.flag, this.first, this.onFirst, this.onSecond, this.block, this.onA, this.onB, this.onC, this.onD, this.onE, this.onF, this.onG, this.onH, this.onI, this.flagB, composer, i0.d_2.Y(1));
        return kotlin.Unit.INSTANCE;
    }
}
