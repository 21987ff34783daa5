/*
 * Captures a UI state, an enabled switch and a long set of callbacks and content lambdas, then on
 * invoke hands them all, with the given Composer, to AssistantScreens.showStrategyDetails and
 * returns Unit. Every field is final, so each invocation repeats the same call with the same
 * captured references and only the Composer differs.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.Function3;
import app.voice3.CallAssistantUiState;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreviewLambda implements Function2 {
    public final Function2 content;
    public final boolean enabled;
    public final Function2 footer;
    public final Function3 onItemClick;
    public final CallAssistantUiState state;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onRefresh;
    public final Function1 onOpen;
    public final Function1 onClose;
    public final Function1 onEdit;
    public final Function1 onDelete;
    public final Function0 onShare;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onRetry;
    public final Function0 onLoad;
    public final Function0 onNext;
    public final Function0 onPrevious;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The changed flags come from updateChangedFlags(1). The argument order must match the
        // showStrategyDetails signature: many callbacks share the Function0 or Function1 type, so
        // swapping two of them would still compile but wire the wrong action.
        AssistantScreens.showStrategyDetails(this.state, this.enabled, this.onBack, this.onSelect, this.onDismiss, this.content, this.onRefresh, this.onOpen, this.onClose, this.onEdit, this.footer, this.onDelete, this.onShare, this.onSave, this.onCancel, this.onConfirm, this.onRetry, this.onLoad, this.onItemClick, this.onNext, this.onPrevious, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * Parameters arrive in the order the call in invoke uses, which differs from the field
     * declaration order; keep the constructor, the fields and that call aligned when adding or
     * removing a callback.
     */
    public PreviewLambda(CallAssistantUiState state, boolean enabled, Function0 onBack, Function1 onSelect, Function1 onDismiss, Function2 content, Function1 onRefresh, Function1 onOpen, Function1 onClose, Function1 onEdit, Function2 footer, Function1 onDelete, Function0 onShare, Function0 onSave, Function0 onCancel, Function0 onConfirm, Function0 onRetry, Function0 onLoad, Function3 onItemClick, Function0 onNext, Function0 onPrevious, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.content = content;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onEdit = onEdit;
        this.footer = footer;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.onLoad = onLoad;
        this.onItemClick = onItemClick;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
    }
}
