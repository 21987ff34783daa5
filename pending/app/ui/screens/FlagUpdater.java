/*
 * Routes a boolean and two callbacks to one of two AssistantScreens calls chosen by mode: 0 goes
 * to SettingsScaffold, any other value to VoicePickerSection.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the settings scaffold and the voice picker section.
public final class FlagUpdater implements Function2 {
    public final int mode;

    public final boolean flag;

    public final Function0 onTrue;
    public final Function0 onFalse;

    public FlagUpdater(boolean z, Function0 onTrue, Function0 onFalse, int i, int i2) {
        this.mode = i2;
        this.flag = z;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read, so only the first, cast to i0.p_2, needs a fixed
        // type; both targets receive flag, onTrue and onFalse in that order.
        int i = this.mode;
        i0.p_2 composer = (i0.p_2) obj;
        switch (i) {
            case 0:
                AssistantScreens.SettingsScaffold(this.flag, this.onTrue, this.onFalse, composer, i0.d_2.Y(1));
                break;
            default:
                AssistantScreens.VoicePickerSection(this.flag, this.onTrue, this.onFalse, composer, i0.d_2.Y(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
