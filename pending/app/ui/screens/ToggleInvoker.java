/*
 * Forwards a composer call to AssistantScreens.PhrasesSection with the stored enrollment state,
 * flag and two callbacks.
 */
package app.ui.screens;

import app.voice3.VoiceEnrollmentUiState;
import i0.d_2;
import i0.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleInvoker implements Function2 {
    public final VoiceEnrollmentUiState holder;
    public final boolean flag;
    public final Function1 first;
    public final Function1 second;

    public ToggleInvoker(VoiceEnrollmentUiState holder, boolean flag, Function1 first, Function1 second, int arg) {
        this.holder = holder;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        p_2 composer = (p_2) o;
        ((Integer) o2).getClass();
        // The second argument must be an Integer, but its value is ignored. The flags passed on
        // are always d_2.Y(1), whatever the caller supplied.
        int changedFlags = d_2.Y(1);
        AssistantScreens.PhrasesSection(this.holder, this.flag, this.first, this.second, composer, changedFlags);
        return Unit.INSTANCE;
    }

}
