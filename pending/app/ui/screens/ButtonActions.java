/*
 * Wraps one Function0 and, when called with a Composer and an Integer, draws one of three
 * AssistantScreens composables with it: mode 0 an action row, mode 1 a scaffold, and any other
 * mode an action section. Each branch passes updateChangedFlags(1) as the flag mask, so no mask
 * from the first call is kept.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonActions implements Function2 {
    public final int mode;
    public final Function0 action;

    public ButtonActions(Function0 action, int i, int mode) {
        super();
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 or 1, including negatives, falls to ActionSection.
        switch(this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int num = ((Integer) obj2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.ActionRow(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.showScaffold(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                num = ((Integer) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AssistantScreens.ActionSection(this.action, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
