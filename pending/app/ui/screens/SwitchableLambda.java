/*
 * Captures one call item, its recording mode, a selected flag, a title and several callbacks, and
 * on invoke passes them with the Composer to AssistantScreens.CallSection, returning Unit. The
 * mode field picks a switch branch, and both branches issue the same call with the same arguments.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.voice3.BridgeRealCallUiState;
import app.support.RecordingMode;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchableLambda implements Function2 {
    public final BridgeRealCallUiState item;
    public final RecordingMode recordingMode;
    public final Function0 onClick;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final boolean selected;
    public final String title;
    public final int mode;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // changedFlags gets its lowest bit set before updateChangedFlags, so 4 becomes 5;
                // the incoming changed number is cast to Integer, which throws for any other
                // Number type, and is then discarded.
                AssistantScreens.CallSection(this.item, this.recordingMode, this.selected, this.onConfirm, this.onClick, this.onLongClick, this.title, this.onValueChange, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                AssistantScreens.CallSection(this.item, this.recordingMode, this.selected, this.onConfirm, this.onClick, this.onLongClick, this.title, this.onValueChange, this.onDismiss, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order matches the CallSection call, with mode last; several callbacks share
     * Function0, so a swapped pair would compile but wire the wrong action.
     */
    public SwitchableLambda(BridgeRealCallUiState item, RecordingMode recordingMode, boolean selected, Function0 onConfirm, Function0 onClick, Function0 onLongClick, String title, Function1 onValueChange, Function0 onDismiss, int changedFlags, int mode) {
        this.mode = mode;
        this.item = item;
        this.recordingMode = recordingMode;
        this.selected = selected;
        this.onConfirm = onConfirm;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.title = title;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }
}
