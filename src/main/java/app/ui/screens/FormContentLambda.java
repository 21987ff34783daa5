/*
 * Carries everything AssistantScreens.TranscriptScreen needs, namely the UI state, an enabled
 * flag, a ScreenModel and a long run of callbacks, and replays it into that call each time a
 * composer arrives. The object does no work of its own: construction only stores references, and
 * invoke checks its arguments, derives one fixed value with i0.d_2.Y and forwards every stored
 * field unchanged. Because the values are positional, the constructor, the field list and the
 * TranscriptScreen call share one order, and a change to any of them must be made in all three.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;

public final class FormContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * viewModel and enabled are, together with labels, the only inputs that are not Function0,
     * Function1 or Function2 references.
     */
    public final CallAssistantUiState viewModel;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function1 onDelete;
    /**
     * labels is the single ScreenModel among the callbacks and sits between onDelete and onEdit in
     * the constructor, the fields and the forwarded call, so inserting a parameter before it moves
     * it in all three lists.
     */
    public final ScreenModel labels;
    public final kotlin.jvm.functions.Function0 onEdit;
    public final kotlin.jvm.functions.Function0 onCopy;
    public final kotlin.jvm.functions.Function1 onShare;
    public final kotlin.jvm.functions.Function1 onSave;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onPrev;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function1 onReset;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final kotlin.jvm.functions.Function1 onBlur;
    public final kotlin.jvm.functions.Function0 onHide;
    public final kotlin.jvm.functions.Function0 onShow;
    public final kotlin.jvm.functions.Function1 onStart;
    public final kotlin.jvm.functions.Function1 onStop;
    public final kotlin.jvm.functions.Function1 onPause;
    public final kotlin.jvm.functions.Function1 onResume;
    public final kotlin.jvm.functions.Function0 onPick;
    /**
     * content is the only Function2 here, and TranscriptScreen receives it in the matching slot
     * between onPick and onLeft.
     */
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 onLeft;
    public final kotlin.jvm.functions.Function0 onRight;
    public final kotlin.jvm.functions.Function0 onUp;
    public final kotlin.jvm.functions.Function0 onDown;
    public final kotlin.jvm.functions.Function0 onEnter;
    public final kotlin.jvm.functions.Function0 onExit;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function0 onDrag;
    public final kotlin.jvm.functions.Function0 onSecondary;

    /**
     * The trailing int is accepted and dropped; no field keeps it, so it never affects invoke.
     */
    public FormContentLambda(CallAssistantUiState viewModel, boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function1 onDelete, ScreenModel labels, kotlin.jvm.functions.Function0 onEdit, kotlin.jvm.functions.Function0 onCopy, kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onPrev, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function1 onReset, kotlin.jvm.functions.Function1 onFocus, kotlin.jvm.functions.Function1 onBlur, kotlin.jvm.functions.Function0 onHide, kotlin.jvm.functions.Function0 onShow, kotlin.jvm.functions.Function1 onStart, kotlin.jvm.functions.Function1 onStop, kotlin.jvm.functions.Function1 onPause, kotlin.jvm.functions.Function1 onResume, kotlin.jvm.functions.Function0 onPick, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 onLeft, kotlin.jvm.functions.Function0 onRight, kotlin.jvm.functions.Function0 onUp, kotlin.jvm.functions.Function0 onDown, kotlin.jvm.functions.Function0 onEnter, kotlin.jvm.functions.Function0 onExit, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function0 onDrag, kotlin.jvm.functions.Function0 onSecondary, int ignored) {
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
        // first must be an i0.p_2 and second an Integer; the Integer is only cast-checked, so a
        // wrong or null second argument raises ClassCastException or NullPointerException here,
        // before the screen is drawn.
        i0.p_2 composer = (i0.p_2) first;
        ((Integer) second).getClass();
        // The value passed to i0.d_2.Y is the constant 1 rather than bits taken from the second
        // argument, so every invocation hands TranscriptScreen the same changed value, whatever
        // the caller passes.
        int changed = i0.d_2.Y(1);
        // Arguments follow the field order exactly, with the composer and changed appended last;
        // because many neighbouring parameters share a type, swapping two Function0 or two
        // Function1 callbacks would still compile, so check positions against TranscriptScreen
        // when editing.
        AssistantScreens.TranscriptScreen(viewModel, enabled, onClick, onDismiss, onValueChange, onSubmit, onBack, onRefresh, onOpen, onClose, onSelect, onDelete, labels, onEdit, onCopy, onShare, onSave, onCancel, onRetry, onPrev, onNext, onReset, onFocus, onBlur, onHide, onShow, onStart, onStop, onPause, onResume, onPick, content, onLeft, onRight, onUp, onDown, onEnter, onExit, onLongPress, onDrag, onSecondary, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
