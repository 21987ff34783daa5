package app.ui.screens;

/**
 * Clears focus, runs the optional click handler, then copies the contact's text into result.
 */
public final class ValueSetterAction implements functions.Action {
    public final app.contacts.Contact input;
    public final ui.ClickListener request;
    public final focus.FocusHandler launcher;
    public final runtime.MutableValueState result;

    public ValueSetterAction(focus.FocusHandler launcher, ui.ClickListener request, app.contacts.Contact input, runtime.MutableValueState result) {
        this.launcher = launcher;
        this.request = request;
        this.input = input;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        focus.FocusHandler.clearFocus(this.launcher);
        ui.ClickListener request = this.request;
        // The click handler is optional, so a null request skips it.
        if (request != null) {
            ((ui.ClickHandler) request).onClick();
        }
        String text = input.text;
        result.setValue(text);
        return core.UnitValue.INSTANCE;
    }
}
