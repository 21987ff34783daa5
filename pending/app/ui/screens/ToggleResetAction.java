/*
 * Changes one or two i0.y0_2 holders in a way picked by mode and returns Unit. Modes 0 and 1 pass
 * false and true to AssistantScreens helpers, and modes 2 to 6 write FALSE and TRUE through
 * setValue. Modes 7 to 9 reset valueState to FALSE or null, and any other mode runs a stored
 * action guarded by flagState.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import utils.MapUtils;

// Toggle and reset actions on two state holders.
public final class ToggleResetAction implements Function0 {
    public final int mode;

    public final i0.y0_2 flagState;

    public final i0.y0_2 valueState;

    public ToggleResetAction(i0.y0_2 flagState, i0.y0_2 valueState, int i) {
        this.mode = i;
        this.flagState = flagState;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        i0.y0_2 valueState = this.valueState;
        i0.y0_2 flagState = this.flagState;
        switch (i) {
            case 0:
                // Modes 0 and 1 are identical, as are modes 2 through 6; the two groups differ
                // only in whether the writes go through AssistantScreens helpers or straight to
                // setValue.
                AssistantScreens.setEnabledValue(flagState, false);
                AssistantScreens.setCheckedValue(valueState, true);
                return unit;
            case 1:
                AssistantScreens.setEnabledValue(flagState, false);
                AssistantScreens.setCheckedValue(valueState, true);
                return unit;
            case 2:
                w.d_2 spacing = AssistantScreens.spacing24;
                flagState.setValue(Boolean.FALSE);
                valueState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                w.d_2 spacing2 = AssistantScreens.spacing24;
                flagState.setValue(Boolean.FALSE);
                valueState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                w.d_2 spacing3 = AssistantScreens.spacing24;
                flagState.setValue(Boolean.FALSE);
                valueState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                w.d_2 spacing4 = AssistantScreens.spacing24;
                flagState.setValue(Boolean.FALSE);
                valueState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                w.d_2 spacing5 = AssistantScreens.spacing24;
                flagState.setValue(Boolean.FALSE);
                valueState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                // Conditional reset: valueState becomes FALSE only when MapUtils.isChecked reports
                // false for flagState; otherwise nothing changes.
                if (!MapUtils.isChecked(flagState)) {
                    valueState.setValue(Boolean.FALSE);
                }
                return unit;
            case 8:
                // Unconditional: flagState gets FALSE and valueState gets null. Mode 9, by
                // contrast, leaves flagState alone and nulls valueState only when
                // ComposeHelpers.readBooleanState(flagState) is false.
                flagState.setValue(Boolean.FALSE);
                valueState.setValue(null);
                return unit;
            case 9:
                if (!ComposeHelpers.readBooleanState(flagState)) {
                    valueState.setValue(null);
                }
                return unit;
            default:
                // Runs the stored action only once.
                if (!(Boolean) flagState.getValue()) {
                    // flagState must hold a non-null Boolean, since the cast unboxes it, and
                    // valueState must hold a Function0. The flag is written before the action
                    // runs, so it stays TRUE even if the action throws.
                    flagState.setValue(Boolean.TRUE);
                    ((Function0) valueState.getValue()).invoke();
                }
                return unit;
        }
    }
}
