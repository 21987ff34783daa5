/*
 * Turns a composer call into a call to one of two AssistantScreens sections, passing the same
 * callback and two content lambdas. Kind 0 picks SecondaryChoiceSection, and every other kind
 * picks ChoiceSection.
 */
package app.ui.screens;

import i0.d_2;
import i0.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualStepInvoker implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final Function2 left;
    public final Function2 right;

    public DualStepInvoker(Function0 callback, Function2 left, Function2 right, int arg, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int selector = this.kind;
        p_2 composer = (p_2) o;
        ((Integer) o2).getClass();
        switch(selector) {
            case 0:
                // The second argument is only cast to Integer, which throws on any other type, and
                // its value is never read. The flags handed on are always d_2.Y(1), whatever the
                // caller passed.
                int changedFlags = d_2.Y(1);
                AssistantScreens.SecondaryChoiceSection(this.callback, this.left, this.right, composer, changedFlags);
                break;
            default:
                changedFlags = d_2.Y(1);
                AssistantScreens.ChoiceSection(this.callback, this.left, this.right, composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

}
