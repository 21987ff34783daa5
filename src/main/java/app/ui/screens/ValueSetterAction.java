package app.ui.screens;

/**
 * Clears focus, hides the optional keyboard, then opens the contact by storing it in result.
 */
public final class ValueSetterAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final app.contacts.Contact input;
    public final androidx.compose.ui.platform.SoftwareKeyboardController request;
    public final androidx.compose.ui.focus.FocusManager launcher;
    public final androidx.compose.runtime.MutableState<Object> result;

    public ValueSetterAction(androidx.compose.ui.focus.FocusManager launcher, androidx.compose.ui.platform.SoftwareKeyboardController request, app.contacts.Contact input, androidx.compose.runtime.MutableState<Object> result) {
        this.launcher = launcher;
        this.request = request;
        this.input = input;
        this.result = result;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.launcher.clearFocus(false);
        androidx.compose.ui.platform.SoftwareKeyboardController request = this.request;
        // The keyboard controller is optional, so a null request skips it.
        if (request != null) {
            request.hide();
        }
        result.setValue(input);
        return kotlin.Unit.INSTANCE;
    }
}
