/*
 * Draws one of four buttons through f0.t2_2.l. Each has a click action kept in the composer
 * through M and h0, built as a StateToggleAction from a variant code, the captured action and the
 * shared state. The three-argument constructor lets the caller pick index; the two-argument one
 * fixes index 2. Branches differ in the X constant, the variant code (3, 4, 6 or 7), the label
 * token and whether a change of the state alone replaces the stored action.
 */
package app.ui.screens;

// Button whose remembered click action depends on the state and the action; the index picks the variant.
public final class SettingsContentLambda implements kotlin.jvm.functions.Function2 {
    public final i0.y0_2 state;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Cases 0, 1 and 2 have their own branches. Every other value, including negatives, draws the
     * submitLabel button.
     */
    public final int index;

    public SettingsContentLambda(int index, kotlin.jvm.functions.Function0 action, i0.y0_2 state) {
        this.index = index;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Unboxed before the switch, the same way for all four branches.
        int changedFlags = ((Number) changedObject).intValue();
        switch (this.index) {
            case 0:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    // With changedFlags 10, 10 & 3 is 2, so the button is skipped whenever
                    // composer.D() returns true. With 8, 8 & 3 is 0, and it is drawn.
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.X(-745385950);
                        // Both f calls run on their own lines before M, so each runs on every
                        // non-skipped pass whatever the other returns.
                        boolean stateChanged = composer.f(this.state);
                        boolean actionChanged = composer.f(this.action);
                        Object onClick = composer.M();
                        // | binds tighter than ||, so this reads as (stateChanged | actionChanged)
                        // || the sentinel test. A change to either input, or the sentinel i0.l_2.a
                        // from M, builds StateToggleAction 3; otherwise the stored action is kept.
                        if (stateChanged | actionChanged || onClick == i0.l_2.a) {
                            onClick = new StateToggleAction(3, this.action, this.state);
                            composer.h0(onClick);
                        }
                        composer.q(false);
                        f0.t2_2.l(
                                (kotlin.jvm.functions.Function0) onClick,
                                null,
                                false,
                                null,
                                null,
                                null,
                                ElementTokens.token44,
                                composer,
                                805306368,
                                510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Same as case 0 except for the X constant, variant 4 and the token48
                        // label.
                        composer.X(-745355182);
                        boolean stateChanged = composer.f(this.state);
                        boolean actionChanged = composer.f(this.action);
                        Object onClick = composer.M();
                        if (stateChanged | actionChanged || onClick == i0.l_2.a) {
                            onClick = new StateToggleAction(4, this.action, this.state);
                            composer.h0(onClick);
                        }
                        composer.q(false);
                        f0.t2_2.l(
                                (kotlin.jvm.functions.Function0) onClick,
                                null,
                                false,
                                null,
                                null,
                                null,
                                ElementTokens.token48,
                                composer,
                                805306368,
                                510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.X(1236362079);
                        // Only the action is checked. A change reported for the state by itself
                        // keeps the stored StateToggleAction 6.
                        boolean actionChanged = composer.f(this.action);
                        Object onClick = composer.M();
                        if (actionChanged || onClick == i0.l_2.a) {
                            onClick = new StateToggleAction(6, this.action, this.state);
                            composer.h0(onClick);
                        }
                        composer.q(false);
                        f0.t2_2.l(
                                (kotlin.jvm.functions.Function0) onClick,
                                null,
                                false,
                                null,
                                null,
                                null,
                                ScreenTokens.signInLabel,
                                composer,
                                805306368,
                                510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Mirrors case 0 with variant 7 and the submitLabel token, checking both
                        // state and action.
                        composer.X(1089656552);
                        boolean stateChanged = composer.f(this.state);
                        boolean actionChanged = composer.f(this.action);
                        Object onClick = composer.M();
                        if (stateChanged | actionChanged || onClick == i0.l_2.a) {
                            onClick = new StateToggleAction(7, this.action, this.state);
                            composer.h0(onClick);
                        }
                        composer.q(false);
                        f0.t2_2.l(
                                (kotlin.jvm.functions.Function0) onClick,
                                null,
                                false,
                                null,
                                null,
                                null,
                                ScreenTokens.submitLabel,
                                composer,
                                805306368,
                                510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes index 2, so instances built here always draw the signInLabel button with variant 6.
     */
    public SettingsContentLambda(kotlin.jvm.functions.Function0 action, i0.y0_2 state) {
        this.index = 2;
        this.action = action;
        this.state = state;
    }
}
