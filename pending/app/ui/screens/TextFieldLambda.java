/*
 * Three Object fields change type with index. For index 0 they are a Function0 label action, a
 * u1.r0_2 and an i0.y0_2 holding a String; for any other index they are a CallAssistantUiState, an
 * h4.b0_2 and a Function1. Each branch keeps an ActionCallback in the composer through M and h0.
 * It casts that callback to Function1 and passes it as the onValue argument of CaseReader.read for
 * index 0, or of AssistantScreens.SheetContent otherwise.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;

// Content with a remembered callback built from the captured objects; the index picks the variant.
public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final Object label;
    public final Object focusOwner;
    public final Object state;
    public final int index;
    public final kotlin.jvm.functions.Function1 onChange;

    public TextFieldLambda(int index, kotlin.jvm.functions.Function1 onChange, Object label, Object focusOwner, Object state) {
        this.index = index;
        this.label = label;
        this.onChange = onChange;
        this.focusOwner = focusOwner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.index) {
            case 0:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    int changedFlags = ((Number) changedObject).intValue();
                    // Both casts run before the skip test, so a wrong field type throws even on a
                    // pass that would have been skipped.
                    i0.y0_2 textState = (i0.y0_2) this.state;
                    u1.r0_2 focus = (u1.r0_2) this.focusOwner;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        kotlin.jvm.functions.Function0 labelAction = (kotlin.jvm.functions.Function0) this.label;
                        composer.X(-104039360);
                        boolean focusChanged = composer.h(focus);
                        Object callback = composer.M();
                        // Only focus is checked, so a change in textState does not replace
                        // ActionCallback 0, although it is built from both.
                        if (focusChanged || callback == i0.l_2.a) {
                            callback = new ActionCallback(0, focus, textState);
                            composer.h0(callback);
                        }
                        kotlin.jvm.functions.Function1 onValue = (kotlin.jvm.functions.Function1) callback;
                        composer.q(false);
                        // Read on every non-skipped pass, so CaseReader.read gets the current
                        // string even while the callback is reused. The cast needs the state to
                        // hold a String or null.
                        String text = (String) textState.getValue();
                        CaseReader.read(labelAction, this.onChange, onValue, text, null, composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    int changedFlags = ((Number) changedObject).intValue();
                    h4.b0_2 navController = (h4.b0_2) this.focusOwner;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        CallAssistantUiState repository = (CallAssistantUiState) this.label;
                        composer.X(1532529884);
                        kotlin.jvm.functions.Function1 change = this.onChange;
                        // | makes both checks run. A change in either change or navController, or
                        // the sentinel from M, rebuilds ActionCallback 2.
                        boolean changed = composer.f(change) | composer.h(navController);
                        Object callback = composer.M();
                        if (changed || callback == i0.l_2.a) {
                            callback = new ActionCallback(2, change, navController);
                            composer.h0(callback);
                        }
                        kotlin.jvm.functions.Function1 onValue = (kotlin.jvm.functions.Function1) callback;
                        composer.q(false);
                        // this.state is cast to Function1 only here, after the skip test, unlike
                        // the early casts in case 0.
                        AssistantScreens.SheetContent(repository, onValue, (kotlin.jvm.functions.Function1) this.state, composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
