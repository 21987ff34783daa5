/*
 * Turns a MutableState into one of thirty no-argument callbacks chosen by mode, and returns Unit.
 * Each callback writes a fixed value, null, or the negation of the current value. Modes 7, 13 and
 * 16 go through AssistantScreens setters instead of writing directly.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import layout.LayoutConfig;

public final class BooleanStateSetter implements Function0 {
    public final int mode;
    /**
     * Modes 0 and 26 write null into this state, while modes 3 and 4 require a non-null Boolean to
     * be present.
     */
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int i) {
        super();
        this.mode = i;
        this.state = state;
    }

    public final Object invoke() {
        // Any mode outside 0 to 28, including negatives, reaches the default and writes true.
        switch(this.mode) {
            case 0:
                // Clears the state to null rather than to a Boolean.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                // Reads, negates and writes back, so true becomes false and false becomes true; a
                // null or non-Boolean value throws here instead.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 7:
                // Delegates the write of false to AssistantScreens.setCheckedValue rather than
                // calling setValue directly.
                AssistantScreens.setCheckedValue(this.state, false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 13:
                // Goes through AssistantScreens.setEnabledValue with false.
                AssistantScreens.setEnabledValue(this.state, false);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 15: {
                // the shared layout value is read but not used
                LayoutConfig layoutConfig = AssistantScreens.layoutConfig;
                // Modes 15, 18 and 19 write true, while 17 and 20 to 22 write false, each after
                // the same layoutConfig read.
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 16:
                // Like modes 7 and 13, this mode hands false to an AssistantScreens setter, here
                // setSwitchValue.
                AssistantScreens.setSwitchValue(this.state, false);
                return Unit.INSTANCE;
            case 17: {
                LayoutConfig layoutConfig = AssistantScreens.layoutConfig;
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 18: {
                LayoutConfig layoutConfig = AssistantScreens.layoutConfig;
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 19: {
                LayoutConfig layoutConfig = AssistantScreens.layoutConfig;
                this.state.setValue(true);
                return Unit.INSTANCE;
            }
            case 20: {
                LayoutConfig layoutConfig = AssistantScreens.layoutConfig;
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 21: {
                LayoutConfig layoutConfig = AssistantScreens.layoutConfig;
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 22: {
                LayoutConfig layoutConfig = AssistantScreens.layoutConfig;
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 23:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 24:
                // Modes 24, 25 and the default set true, matching mode 1, which passes
                // Boolean.TRUE explicitly.
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 26:
                // The same null write as mode 0.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                this.state.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
