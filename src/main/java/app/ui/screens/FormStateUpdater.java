/*
 * Captures a CallAssistantUiState, an editable flag and seventeen callbacks at construction. On
 * invoke it forwards all nineteen to AssistantScreens.showForm in the same order, followed by the
 * first argument cast to i0.p_2 and i0.d_2.Y(1). Nothing is read or changed between construction
 * and the call, so each invoke passes the same stored values.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the form screen.
public final class FormStateUpdater implements Function2 {
    public final CallAssistantUiState state;
    public final boolean editable;
    public final Function0 onBack;
    public final Function2 onSubmit;
    public final Function0 onCancel;
    public final Function1 onNameChanged;
    public final Function1 onPhoneChanged;
    public final Function0 onSave;
    public final Function1 onArchivePasswordChanged;
    public final Function1 onDocumentNameChanged;
    public final Function1 onLocalCallsChanged;
    public final Function1 onSearchChanged;
    public final Function1 onTypeChanged;
    public final Function0 onClear;
    public final Function1 onSortChanged;
    public final Function1 onFilterChanged;
    public final Function1 onIncludedChanged;
    public final Function0 onDismiss;
    public final kotlin.jvm.functions.Function4 onEdit;

    /**
     * Most callbacks share the raw Function1 or Function0 type, so two of them swapped at a call
     * site still compile but reach the wrong handler; onSubmit is the only Function2 and onEdit
     * the only Function4.
     */
    public FormStateUpdater(CallAssistantUiState callAssistantUiState, boolean z, Function0 onBack, Function2 onSubmit, Function0 onCancel, Function1 function1, Function1 function12, Function0 onSave, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function0 onClear, Function1 function18, Function1 function19, Function1 function110, Function0 onDismiss, kotlin.jvm.functions.Function4 onEdit, int i) {
        this.state = callAssistantUiState;
        this.editable = z;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onNameChanged = function1;
        this.onPhoneChanged = function12;
        this.onSave = onSave;
        this.onArchivePasswordChanged = function13;
        this.onDocumentNameChanged = function14;
        this.onLocalCallsChanged = function15;
        this.onSearchChanged = function16;
        this.onTypeChanged = function17;
        this.onClear = onClear;
        this.onSortChanged = function18;
        this.onFilterChanged = function19;
        this.onIncludedChanged = function110;
        this.onDismiss = onDismiss;
        this.onEdit = onEdit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The argument list mirrors the field order one for one, so adding a callback means
        // changing the constructor, a field and this call together. The second argument must be a
        // non-null Number for the preceding unboxing cast to succeed.
        AssistantScreens.showForm(this.state, this.editable, this.onBack, this.onSubmit, this.onCancel, this.onNameChanged, this.onPhoneChanged, this.onSave, this.onArchivePasswordChanged, this.onDocumentNameChanged, this.onLocalCallsChanged, this.onSearchChanged, this.onTypeChanged, this.onClear, this.onSortChanged, this.onFilterChanged, this.onIncludedChanged, this.onDismiss, this.onEdit, (i0.p_2) obj, i0.d_2.Y(1));
        return Unit.INSTANCE;
    }
}
