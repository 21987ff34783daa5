/*
 * Captures a name, a flag and a Function1, and forwards them with the composer on invoke. kind 0
 * sends them to CoroutineCallKt.collectGoal and any other kind to ComposeUiUtils.GoalSection.
 */
package app.ui.screens;

import app.coroutine.CoroutineCallKt;

public final class NamedFunction2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag;
    public final int kind;
    public final String name;

    /**
     * changed is accepted but not stored, and both branches pass i0.d_2.Y(1) instead; kind is read
     * only in invoke.
     */
    public NamedFunction2(String name, boolean flag, kotlin.jvm.functions.Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.name = name;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                CoroutineCallKt.collectGoal(this.name, this.flag, this.callback, composer, i0.d_2.Y(1));
                break;
            }
            default: {
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                ComposeUiUtils.GoalSection(this.name, this.flag, this.callback, composer, i0.d_2.Y(1));
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
