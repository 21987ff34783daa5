/*
 * Stores one action plus three loosely typed slots and, when called with a Composer and an
 * Integer, passes them to one of three screens picked by mode: mode 0 a date selector, mode 1 an
 * auth screen, and any other mode an options panel. The second constructor fixes mode to 1 and
 * fills the slots in the order authScreen reads them. The first constructor leaves the slot types
 * to its caller.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.model.AuthScreenModel;
import java.time.LocalDate;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DateSelector implements Function2 {
    public final int mode;
    public final Function0 action;
    public final Object firstArgument;
    public final Function callback;
    public final Object secondArgument;
    public final Object thirdArgument;

    public DateSelector(Function0 action, Function firstArgument, Function callback, Object secondArgument, Object thirdArgument, int num, int mode) {
        super();
        this.mode = mode;
        this.action = action;
        this.firstArgument = firstArgument;
        this.callback = callback;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        var composer = (Composer) obj;
        int num = ((Integer) obj2).intValue();
        // Each branch casts the slots to different types, so the values given at construction must
        // match the mode. Mode 0 needs two Function1s, a String and a LocalDate, and mode 2 needs
        // two Function2s and two Function0s; otherwise a ClassCastException is thrown.
        switch (this.mode) {
            case 0:
                // A constant base mask of 1 is used, because no changed value is stored.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CaseReader.showDateSelector(this.action, (Function1) this.firstArgument, (Function1) this.callback, (String) this.secondArgument, (LocalDate) this.thirdArgument, composer, changedFlags);
                break;
            case 1:
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeHelpers.authScreen((AuthScreenModel) this.firstArgument, (String) this.secondArgument, this.action, (Function3) this.callback, (Function2) this.thirdArgument, composer, changedFlags);
                break;
            default:
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.showOptionsPanel(this.action, (Function2) this.firstArgument, (Function2) this.callback, (Function0) this.secondArgument, (Function0) this.thirdArgument, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public DateSelector(AuthScreenModel model, String text, Function0 action, Function3 callback, Function2 handler, int num) {
        super();
        this.mode = 1;
        this.firstArgument = model;
        this.secondArgument = text;
        this.action = action;
        this.callback = callback;
        this.thirdArgument = handler;
    }
}
