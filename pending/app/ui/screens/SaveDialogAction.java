/*
 * Runs MapUtils.submit once per invoke with the captured SupportCasesUiState, the i0.y0_2 state
 * and a new ValueEmitter wrapping onResult. The branches differ only in the int given to
 * ValueEmitter: 11 for index 0, 10 for index 1, 9 for any other index.
 */
package app.ui.screens;

import app.common.MapUtils;
import app.voice3.SupportCasesUiState;

// Submits the item with a result forwarder whose kind depends on the index.
public final class SaveDialogAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onResult;
    public final SupportCasesUiState item;
    public final i0.y0_2 state;
    public final int index;

    public SaveDialogAction(kotlin.jvm.functions.Function1 onResult, SupportCasesUiState item, i0.y0_2 state, int index) {
        this.index = index;
        this.onResult = onResult;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    // A fresh forwarder is created on every invoke; none is kept between calls.
                    ValueEmitter forwarder = new ValueEmitter(11, onResult);
                    MapUtils.submit(item, state, forwarder);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    ValueEmitter forwarder_1 = new ValueEmitter(10, onResult);
                    MapUtils.submit(item, state, forwarder_1);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    ValueEmitter forwarder_2 = new ValueEmitter(9, onResult);
                    MapUtils.submit(item, state, forwarder_2);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
