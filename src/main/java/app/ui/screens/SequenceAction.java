/*
 * Runs two Function0 actions on each invoke, first and then second.
 */
package app.ui.screens;

public final class SequenceAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final int kind;

    public SequenceAction(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // All branches do the same, so kind does not change the result. If first throws, second is
        // skipped and the exception propagates.
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                break;
            case 1:
                this.first.invoke();
                this.second.invoke();
                break;
            case 2:
                this.first.invoke();
                this.second.invoke();
                break;
            case 3:
                this.first.invoke();
                this.second.invoke();
                break;
            case 4:
                this.first.invoke();
                this.second.invoke();
                break;
            default:
                this.first.invoke();
                this.second.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
