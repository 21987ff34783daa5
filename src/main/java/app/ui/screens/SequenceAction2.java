/*
 * Action that runs one fixed step and then one of two follow-ups, chosen by a stored flag.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction2 implements Function0 {
    public final Function0 first;
    public final boolean flag;
    public final Function0 whenFalse;
    public final Function0 whenTrue;

    public SequenceAction2(Function0 first, boolean flag, Function0 whenFalse, Function0 whenTrue) {
        this.first = first;
        this.flag = flag;
        this.whenFalse = whenFalse;
        this.whenTrue = whenTrue;
    }

    @Override
    public final Object invoke() {
        Function0 branch = this.flag ? this.whenTrue : this.whenFalse;
        // first always runs before the chosen branch; if it throws, the branch does not run. With
        // flag false, only whenFalse follows.
        this.first.invoke();
        branch.invoke();
        return Unit.INSTANCE;
    }

}
