package app.ui.screens;

import app.voice3.CallAssistantUiState;

/**
 * Wraps one TranscriptScreen call so it can be handed over as a two-argument composable body;
 * every field is passed through unchanged.
 */
public final class FormContentLambda implements d7.e_2 {
    public final CallAssistantUiState viewModel;
    public final boolean enabled;
    public final d7.a_2 onClick;
    public final d7.a_2 onDismiss;
    public final d7.c_2 onValueChange;
    public final d7.c_2 onSubmit;
    public final d7.a_2 onBack;
    public final d7.a_2 onRefresh;
    public final d7.a_2 onOpen;
    public final d7.a_2 onClose;
    public final d7.a_2 onSelect;
    public final d7.c_2 onDelete;
    public final ScreenModel labels;
    public final d7.a_2 onEdit;
    public final d7.a_2 onCopy;
    public final d7.c_2 onShare;
    public final d7.c_2 onSave;
    public final d7.a_2 onCancel;
    public final d7.a_2 onRetry;
    public final d7.a_2 onPrev;
    public final d7.a_2 onNext;
    public final d7.c_2 onReset;
    public final d7.c_2 onFocus;
    public final d7.c_2 onBlur;
    public final d7.a_2 onHide;
    public final d7.a_2 onShow;
    public final d7.c_2 onStart;
    public final d7.c_2 onStop;
    public final d7.c_2 onPause;
    public final d7.c_2 onResume;
    public final d7.a_2 onPick;
    public final d7.e_2 content;
    public final d7.a_2 onLeft;
    public final d7.a_2 onRight;
    public final d7.a_2 onUp;
    public final d7.a_2 onDown;
    public final d7.a_2 onEnter;
    public final d7.a_2 onExit;
    public final d7.c_2 onLongPress;
    public final d7.a_2 onDrag;
    public final d7.a_2 onSecondary;

    /**
     * The trailing int is not stored; only the listed values reach TranscriptScreen.
     */
    public FormContentLambda(CallAssistantUiState viewModel, boolean enabled, d7.a_2 onClick, d7.a_2 onDismiss, d7.c_2 onValueChange, d7.c_2 onSubmit, d7.a_2 onBack, d7.a_2 onRefresh, d7.a_2 onOpen, d7.a_2 onClose, d7.a_2 onSelect, d7.c_2 onDelete, ScreenModel labels, d7.a_2 onEdit, d7.a_2 onCopy, d7.c_2 onShare, d7.c_2 onSave, d7.a_2 onCancel, d7.a_2 onRetry, d7.a_2 onPrev, d7.a_2 onNext, d7.c_2 onReset, d7.c_2 onFocus, d7.c_2 onBlur, d7.a_2 onHide, d7.a_2 onShow, d7.c_2 onStart, d7.c_2 onStop, d7.c_2 onPause, d7.c_2 onResume, d7.a_2 onPick, d7.e_2 content, d7.a_2 onLeft, d7.a_2 onRight, d7.a_2 onUp, d7.a_2 onDown, d7.a_2 onEnter, d7.a_2 onExit, d7.c_2 onLongPress, d7.a_2 onDrag, d7.a_2 onSecondary, int ignored) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.labels = labels;
        this.onEdit = onEdit;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onRetry = onRetry;
        this.onPrev = onPrev;
        this.onNext = onNext;
        this.onReset = onReset;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onHide = onHide;
        this.onShow = onShow;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onPick = onPick;
        this.content = content;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onUp = onUp;
        this.onDown = onDown;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.onLongPress = onLongPress;
        this.onDrag = onDrag;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be the composer; the second must be an Integer, and its value is
        // not used.
        i0.p_2 composer = (i0.p_2) first;
        ((Integer) second).getClass();
        // The changed argument is fixed at 1 regardless of the incoming Integer.
        int changed = i0.d_2.Y(1);
        // Arguments go through in constructor order, and several neighbours share a type, so
        // swapping two of the same type still compiles while wiring the wrong callback.
        AssistantScreens.TranscriptScreen(viewModel, enabled, onClick, onDismiss, onValueChange, onSubmit, onBack, onRefresh, onOpen, onClose, onSelect, onDelete, labels, onEdit, onCopy, onShare, onSave, onCancel, onRetry, onPrev, onNext, onReset, onFocus, onBlur, onHide, onShow, onStart, onStop, onPause, onResume, onPick, content, onLeft, onRight, onUp, onDown, onEnter, onExit, onLongPress, onDrag, onSecondary, composer, changed);
        return q6.z_2.a;
    }
}
