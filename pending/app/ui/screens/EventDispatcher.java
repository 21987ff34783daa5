/*
 * Chooses one of four UI calls by mode and feeds it the stored payload, two flags and callback,
 * with the first invoke argument cast to i0.p_2, then returns Unit. Two constructors fix mode at 1
 * or 2, while the six-argument one takes mode from its last parameter.
 */
package app.ui.screens;

import app.bridge.model.TtsVoice;
import app.support.SupportCase;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import utils.MapUtils;

public final class EventDispatcher implements Function2 {
    public final int mode;

    public final boolean flag;

    public final boolean secondFlag;

    public final Function callback;

    public final Object payload;

    public EventDispatcher(Object obj, boolean z, boolean z2, Function callback, int i, int i2) {
        this.mode = i2;
        this.payload = obj;
        this.flag = z;
        this.secondFlag = z2;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts must match the mode: 0 needs a TtsVoice and a Function0, 1 a String and a
        // Function0, 2 a String and a Function1, and any other value a SupportCase and a
        // Function1, or a ClassCastException follows.
        switch (this.mode) {
            case 0:
                AssistantScreens.StatusBanner((TtsVoice) this.payload, this.flag, this.secondFlag, (Function0) this.callback, (i0.p_2) obj, i0.d_2.Y(1));
                break;
            case 1:
                AssistantScreens.ScanLetterCard(this.flag, this.secondFlag, (String) this.payload, (Function0) this.callback, (i0.p_2) obj, i0.d_2.Y(1));
                break;
            case 2:
                // Unlike the other branches, the payload sits between the two flags here, and
                // i0.d_2.Y gets 49 instead of 1.
                MapUtils.showLabeledCard(this.flag, (String) this.payload, this.secondFlag, (Function1) this.callback, (i0.p_2) obj, i0.d_2.Y(49));
                break;
            default:
                ComposeUiUtils.StepDetails((SupportCase) this.payload, this.flag, this.secondFlag, (Function1) this.callback, (i0.p_2) obj, i0.d_2.Y(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public EventDispatcher(boolean z, String str, boolean z2, Function1 function1, int i) {
        this.mode = 2;
        this.flag = z;
        this.payload = str;
        this.secondFlag = z2;
        this.callback = function1;
    }

    public EventDispatcher(boolean z, boolean z2, String str, Function0 callback, int i) {
        this.mode = 1;
        this.flag = z;
        this.secondFlag = z2;
        this.payload = str;
        this.callback = callback;
    }
}
