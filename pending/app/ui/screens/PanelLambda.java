/*
 * Forwards a composer to AssistantScreens.drawAssistant together with the captured UI state,
 * enabled flag and callbacks, passing them in the same order the constructor received them.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;

public final class PanelLambda implements kotlin.jvm.functions.Function2 {
    public final CallAssistantUiState viewModel;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final kotlin.jvm.functions.Function1 onEdit;

    /**
     * The last int parameter is accepted and discarded, so it never reaches drawAssistant.
     */
    public PanelLambda(CallAssistantUiState viewModel, boolean enabled, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDelete, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function3 onSubmit, kotlin.jvm.functions.Function1 onEdit, int ignored) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onSubmit = onSubmit;
        this.onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        i0.p_2 composer = (i0.p_2) first;
        ((Integer) second).getClass();
        // No flags are stored here, so the value handed to i0.d_2.Y is the constant 1; the Integer
        // second argument only passes through a cast check, and a null or non-Integer value throws
        // before anything is drawn.
        int changed = i0.d_2.Y(1);
        AssistantScreens.drawAssistant(viewModel, enabled, onOpen, onClose, onSelect, onDelete, onBack, onSave, onSubmit, onEdit, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
