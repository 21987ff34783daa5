/*
 * Action that sets one state holder to a value fixed by its kind and returns Unit.
 */
package app.ui.screens;

import i0.y0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepStateAction implements Function0 {
    public final int kind;
    public final y0_2 state;

    public StepStateAction(y0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 4 and 10 store false, kinds 1 and 9 store true, and kinds 2, 3, 5, 6 and 7
        // store null. Any kind below 0 or above 10 stores a fixed text. So the holder may contain
        // a Boolean, null or a String, depending on which actions touch it.
        switch(kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(null);
                break;
            case 3:
                this.state.setValue(null);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(null);
                break;
            case 6:
                this.state.setValue(null);
                break;
            case 7:
                this.state.setValue(null);
                break;
            case 8:
                // Flips the stored Boolean, so true becomes false. A null value fails when
                // unboxed, and a String fails the cast.
                this.state.setValue(!((Boolean) this.state.getValue()).booleanValue());
                break;
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue("L\u00e4ser upp steget");
                break;
        }
        return Unit.INSTANCE;
    }

}
