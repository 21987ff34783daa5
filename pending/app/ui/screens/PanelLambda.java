package app.ui.screens;

import app.voice3.CallAssistantUiState;

/**
 * Wraps a drawAssistant call so it can be handed over as a two-argument composable body.
 */
public final class PanelLambda implements d7.e_2 {
    public final CallAssistantUiState viewModel;
    public final boolean enabled;
    public final d7.a_2 onOpen;
    public final d7.a_2 onClose;
    public final d7.c_2 onSelect;
    public final d7.a_2 onDelete;
    public final d7.a_2 onBack;
    public final d7.a_2 onSave;
    public final d7.f_2 onSubmit;
    public final d7.c_2 onEdit;

    /**
     * The trailing int is not stored.
     */
    public PanelLambda(CallAssistantUiState viewModel, boolean enabled, d7.a_2 onOpen, d7.a_2 onClose, d7.c_2 onSelect, d7.a_2 onDelete, d7.a_2 onBack, d7.a_2 onSave, d7.f_2 onSubmit, d7.c_2 onEdit, int ignored) {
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
        // The changed argument is fixed at 1, not taken from the incoming Integer.
        int changed = i0.d_2.Y(1);
        // Argument order must match drawAssistant, because several neighbouring callbacks share a
        // type.
        AssistantScreens.drawAssistant(viewModel, enabled, onOpen, onClose, onSelect, onDelete, onBack, onSave, onSubmit, onEdit, composer, changed);
        return q6.z_2.a;
    }
}
