/*
 * Action that writes a fixed value into a state holder unless the support-cases state reports
 * busy. Kind 0 clears it to null, kind 1 sets false, and any other kind sets true.
 */
package app.ui.screens;

import app.voice3.SupportCasesUiState;
import i0.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final int kind;
    public final SupportCasesUiState holder;
    public final y0_2 state;

    public FlagResetAction(SupportCasesUiState holder, y0_2 state, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is only changed while the holder is not busy
        switch (kind) {
            case 0:
                // Busy is read each time the action is invoked, not at construction. So the same
                // action can be ignored once and take effect on a later call.
                if (!this.holder.getBusy()) {
                    this.state.setValue(null);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.holder.getBusy()) {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                }
                return Unit.INSTANCE;
            default:
                if (!this.holder.getBusy()) {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                }
                return Unit.INSTANCE;
        }
    }

}
