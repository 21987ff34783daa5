/*
 * Sends a boolean and a callback to AssistantScreens.showStatusCard when mode is 0, or to
 * ComposeUiUtils.IntroScreen for any other mode, then returns Unit.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityUpdater implements Function2 {
    public final int mode;

    public final boolean flag;

    public final Function0 callback;

    public VisibilityUpdater(boolean z, Function0 callback, int i, int i2) {
        this.mode = i2;
        this.flag = z;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        i0.p_2 composer = (i0.p_2) obj;
        // Only the first argument is read, cast to i0.p_2; both branches pass i0.d_2.Y(1) as the
        // last argument.
        switch (i) {
            case 0:
                AssistantScreens.showStatusCard(this.flag, this.callback, composer, i0.d_2.Y(1));
                break;
            default:
                ComposeUiUtils.IntroScreen(this.flag, this.callback, composer, i0.d_2.Y(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
