/*
 * Adapts a Boolean argument for callback. kind 0 passes the boolean on unchanged; any other kind
 * turns true into RecordingMode.TextOnly and false into RecordingMode.Standard.
 */
package app.ui.screens;

import app.support.RecordingMode;

public final class BooleanFunction1 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public BooleanFunction1(int kind, kotlin.jvm.functions.Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Unboxing makes a null argument throw NullPointerException, and a non-Boolean one
                // throws ClassCastException, before callback runs.
                boolean value = ((Boolean) p1).booleanValue();
                this.callback.invoke(Boolean.valueOf(value));
                break;
            default:
                RecordingMode recordingMode = ((Boolean) p1).booleanValue() ? RecordingMode.TextOnly : RecordingMode.Standard;
                this.callback.invoke(recordingMode);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
