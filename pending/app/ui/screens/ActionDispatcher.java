/*
 * Holds two captured values and a mode and, when called with a Composer and an Integer, reruns one
 * of three composables with them and returns Unit. Modes 0 and 1 treat first and second as Strings
 * and go to AssistantScreens. Any other mode treats them as a Function0 and a Function1 and goes
 * to CaseReader.showActionItem. In every branch the stored changed mask gets its lowest bit set
 * before updateChangedFlags adjusts it.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final int changed;

    public ActionDispatcher(Object first, int changed, int mode, Object second) {
        super();
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The constructor's mode decides the casts below, so first and second must hold the
        // matching types or a ClassCastException is thrown.
        switch(this.mode) {
            case 0:
                String screen = (String) this.first;
                String credits = (String) this.second;
                Composer composer = (Composer) obj;
                int num = ((Integer) obj2).intValue();
                // For example, a stored changed of 6 becomes 7 before updateChangedFlags runs.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssistantScreens.showLabeledEmpty(screen, credits, composer, changedFlags);
                break;
            case 1:
                String label = (String) this.first;
                String value = (String) this.second;
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssistantScreens.showLabeledValue(label, value, composer, changedFlags);
                break;
            default:
                Function0 action = (Function0) this.first;
                Function1 function1 = (Function1) this.second;
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CaseReader.showActionItem(action, function1, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
