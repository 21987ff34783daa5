/*
 * Holds a UserSettings, a Function2, two Function1 callbacks and a Function0, and on invoke passes
 * all five with the composer to one target. kind 0 sends them to AssistantScreens.showEditor and
 * any other kind to ComposeUiUtils.OnboardingScreen. Both targets get the arguments in the same
 * order.
 */
package app.ui.screens;

import app.support.UserSettings;

public final class PairDispatchFunction2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 block;
    public final kotlin.jvm.functions.Function0 onDone;
    public final kotlin.jvm.functions.Function1 onLeft;
    public final kotlin.jvm.functions.Function1 onRight;
    public final UserSettings owner;
    public final int kind;

    /**
     * onLeft and onRight share a type, so swapping them at a call site compiles but crosses the
     * callbacks; changed is not kept.
     */
    public PairDispatchFunction2(UserSettings owner, kotlin.jvm.functions.Function2 block, kotlin.jvm.functions.Function1 onLeft, kotlin.jvm.functions.Function1 onRight, kotlin.jvm.functions.Function0 onDone, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.block = block;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                // The int handed on is i0.d_2.Y(1) in both branches, whatever changed was at
                // construction.
                int $changed = i0.d_2.Y(1);
                AssistantScreens.showEditor(this.owner, this.block, this.onLeft, this.onRight, this.onDone, composer, $changed);
                break;
            }
            default: {
                i0.p_2 composer = (i0.p_2) p1;
                ((Integer) p2).getClass();
                int $changed = i0.d_2.Y(1);
                ComposeUiUtils.OnboardingScreen(this.owner, this.block, this.onLeft, this.onRight, this.onDone, composer, $changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
