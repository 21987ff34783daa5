/*
 * Holds a boolean and a target, and when run either fires haptic feedback or passes the boolean to
 * a value callback, depending on which constructor built it.
 */
package app.ui.screens;

public final class BooleanCallback implements functions.Action {
    public final int kind;
    public final boolean flag;
    public final Object callback;

    public BooleanCallback(boolean flag, functions.ValueCallback callback) {
        this.kind = 1;
        this.callback = callback;
        this.flag = flag;
    }

    public BooleanCallback(boolean flag, haptics.Haptics feedback) {
        this.kind = 0;
        this.flag = flag;
        this.callback = feedback;
    }

    @Override
    public final Object invoke() {
        core.UnitValue unit = core.UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                haptics.Haptics feedback = (haptics.Haptics) this.callback;
                // Feedback fires only when flag is true. The Haptics given to the constructor must
                // be a ViewHaptics, or this cast throws.
                if (this.flag) {
                    ((haptics.ViewHaptics) feedback).perform(0);
                }
                return unit;
            default:
                ((functions.ValueCallback) this.callback).invoke(this.flag);
                return unit;
        }
    }
}
