/*
 * Renders one of six contents for a call that receives a composer object and a boxed int of change
 * flags. The constructor fixes index and a shared i0.y0_2 state, and every invoke switches on
 * index. Five branches build a click action around the state, keep it in the composer through M
 * and h0, and pass it with a fixed text token to f0.t2_2.l. The branch for index 4 instead picks a
 * label from the state's value and hands it to f0.o7_2.b. Every branch returns
 * kotlin.Unit.INSTANCE.
 */
package app.ui.screens;

import app.support.SupportDocument;

// Button and label contents driven by a single state; the index picks the variant.
public final class ButtonsContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Shared by every branch. The click actions are built around it, and case 4 reads its value as
     * a SupportDocument or null.
     */
    public final i0.y0_2 state;
    /**
     * Fixed at construction. Values 0 to 4 select their own branch; any other value, negative ones
     * included, takes the default cancel branch.
     */
    public final int index;

    public ButtonsContentLambda(i0.y0_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Unboxed once before the switch, so changedObject must be a Number for every index; a
        // null or non-Number throws before anything is drawn.
        int changedFlags = ((Number) changedObject).intValue();
        switch (this.index) {
            case 0:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    // Only the low two bits matter. With changedFlags 6, 6 & 3 is 2, so if
                    // composer.D() also returns true, just composer.R() runs and no button is
                    // emitted. With 7, 7 & 3 is 3, and the button is always built.
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // The constant differs in each branch that calls X. Every such branch ends
                        // its action lookup with composer.q(false) before drawing.
                        composer.X(-745377237);
                        boolean stateChanged = composer.f(this.state);
                        Object onClick = composer.M();
                        // composer.f(this.state) runs first on every pass. A new
                        // BooleanStateSetter is built when f reports a change or when M returns
                        // the sentinel i0.l_2.a, as on the first pass. Otherwise the object M
                        // returned is reused, so the action keeps its identity between passes.
                        if (stateChanged || onClick == i0.l_2.a) {
                            onClick = new BooleanStateSetter(this.state, 20);
                            composer.h0(onClick);
                        }
                        composer.q(false);
                        // Whatever object sits in this slot must be a Function0, or this cast
                        // throws.
                        f0.t2_2.l(
                                (kotlin.jvm.functions.Function0) onClick,
                                null,
                                false,
                                null,
                                null,
                                null,
                                ElementTokens.token45,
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
                        // Same steps as case 0, differing only in the X constant, the code 21
                        // given to BooleanStateSetter and the token49 text.
                        composer.X(-745345870);
                        boolean stateChanged = composer.f(this.state);
                        Object onClick = composer.M();
                        if (stateChanged || onClick == i0.l_2.a) {
                            onClick = new BooleanStateSetter(this.state, 21);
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
                                ElementTokens.token49,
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
                        // Unlike cases 0, 1 and 3, this branch makes no composer.f check on the
                        // state. The StepStateAction is rebuilt only when M returns the sentinel.
                        composer.X(1236365717);
                        Object onClick = composer.M();
                        if (onClick == i0.l_2.a) {
                            onClick = new StepStateAction(this.state, 3);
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
                                ScreenTokens.settingsLabel,
                                composer,
                                805306374,
                                510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        composer.X(1089660252);
                        // Same shape as case 0, but it builds a StepStateAction with code 4 and
                        // draws the deleteLabel token.
                        boolean stateChanged = composer.f(this.state);
                        Object onClick = composer.M();
                        if (stateChanged || onClick == i0.l_2.a) {
                            onClick = new StepStateAction(this.state, 4);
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
                                ScreenTokens.deleteLabel,
                                composer,
                                805306368,
                                510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // The value is cast to SupportDocument, so the state must hold that type
                        // or null. Null yields "Spara original"; any document yields "Spara ny
                        // version".
                        String label = ((SupportDocument) state.getValue()) == null ? "Spara original" : "Spara ny version";
                        // No X/q pair or cached action here. The label is recomputed on every
                        // non-skipped pass and is the only non-default argument besides the
                        // composer.
                        f0.o7_2.b(
                                label,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Like case 2, it builds its StepStateAction, code 7, only when M returns
                        // the sentinel, with no state check. The cancelSecondaryButton token is
                        // the text.
                        composer.X(1770876113);
                        Object onClick = composer.M();
                        if (onClick == i0.l_2.a) {
                            onClick = new StepStateAction(this.state, 7);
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
                                ButtonTokens.cancelSecondaryButton,
                                composer,
                                805306374,
                                510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
