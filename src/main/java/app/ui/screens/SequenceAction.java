package app.ui.screens;

/**
 * Runs first and then second, in that order; every kind behaves the same.
 */
public final class SequenceAction implements d7.a_2 {
    public final d7.a_2 first;
    public final d7.a_2 second;
    public final int kind;

    public SequenceAction(d7.a_2 first, d7.a_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * If first throws, second does not run.
     */
    @Override
    public final Object invoke() {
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
        return q6.z_2.a;
    }
}
