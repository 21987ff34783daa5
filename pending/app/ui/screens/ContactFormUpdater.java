/*
 * Packs a contact-form call into a two-argument function. The constructor stores the UI state and
 * seven callbacks, and invoke later passes them, together with its first argument cast to i0.p_2,
 * to AssistantScreens.showContactForm and returns Unit.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactFormUpdater implements Function2 {
    public final CallAssistantUiState state;

    public final Function1 onNameChanged;

    public final Function1 onPhoneChanged;

    public final Function1 onEmailChanged;

    public final Function1 onAddressChanged;

    public final Function0 onSave;

    public final Function1 onNotesChanged;

    public final Function0 onDismiss;

    /**
     * Parameters arrive in showContactForm's own order, with onSave between onAddressChanged and
     * onNotesChanged; swapping two Function1 arguments would still compile but wire the wrong
     * field.
     */
    public ContactFormUpdater(CallAssistantUiState callAssistantUiState, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 onSave, Function1 function15, Function0 onDismiss, int i) {
        this.state = callAssistantUiState;
        this.onNameChanged = function1;
        this.onPhoneChanged = function12;
        this.onEmailChanged = function13;
        this.onAddressChanged = function14;
        this.onSave = onSave;
        this.onNotesChanged = function15;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The cast before this call needs a non-null Number as the second argument, or unboxing
        // throws.
        AssistantScreens.showContactForm(this.state, this.onNameChanged, this.onPhoneChanged, this.onEmailChanged, this.onAddressChanged, this.onSave, this.onNotesChanged, this.onDismiss, (i0.p_2) obj, i0.d_2.Y(1));
        return Unit.INSTANCE;
    }
}
