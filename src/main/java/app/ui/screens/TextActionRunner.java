/*
 * Reads the id from the captured VoiceProfileMetadata and hands it to the callback on every
 * invocation, returning Unit; the two mode branches are identical.
 */
package app.ui.screens;

import app.support.VoiceProfileMetadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextActionRunner implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final VoiceProfileMetadata info;

    public TextActionRunner(Function1 callback, VoiceProfileMetadata info, int i) {
        super();
        this.mode = i;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        switch(this.mode) {
            case 0:
                // getId runs at invocation time, and the callback's own return value is discarded.
                String id = this.info.getId();
                this.callback.invoke(id);
                break;
            default:
                id = this.info.getId();
                this.callback.invoke(id);
                break;
        }
        return Unit.INSTANCE;
    }
}
