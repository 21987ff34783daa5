/*
 * Builds a submit button for one of two forms, chosen by which constructor ran. The nine-argument
 * SupportCasesUiState constructor sets index 0; the one taking u7.c_2 and DocumentViewModel sets
 * index 1. Both store into the same Object and i0.y0_2 fields, so each branch of invoke casts
 * those fields back to the types its own constructor stored. Each branch computes an enabled flag
 * from the captured states. It then keeps one UriPickerAction in the composer through M and h0,
 * rebuilding it when a tracked input changes, and passes both to f0.t2_2.l with a label token.
 */
package app.ui.screens;

import android.content.Context;
import app.common.MapUtils;
import app.voice3.DocumentViewModel;
import app.voice3.SupportCasesUiState;
import app.voice3.SupportDocumentsState;

// Form submit button, enabled only while the form may be sent; the index picks the form.
public final class FormStateLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Object-typed because it holds a SupportCasesUiState for index 0 and a u7.c_2 for index 1.
     */
    public final Object model;
    /**
     * A Function3 for index 0 and an i0.y0_2 for index 1; invoke casts accordingly.
     */
    public final Object onSave;
    /**
     * A CoroutineScope for index 0 and a DocumentViewModel for index 1.
     */
    public final Object repository;
    /**
     * A Function1 for index 0 and an i0.y0_2 for index 1.
     */
    public final Object onCancel;
    public final Context context;
    public final i0.y0_2 textState;
    public final i0.y0_2 enabledState;
    public final i0.y0_2 loadingState;
    public final i0.y0_2 errorState;
    /**
     * Set only by the constructors, to 0 or 1. Any value other than 0 reaches the default branch,
     * which casts the fields as the second constructor stored them.
     */
    public final int index;

    public FormStateLambda(
            SupportCasesUiState item,
            i0.y0_2 cache,
            kotlinx.coroutines.CoroutineScope scope,
            Context context,
            i0.y0_2 state,
            kotlin.jvm.functions.Function3 callback,
            i0.y0_2 mutableState,
            kotlin.jvm.functions.Function1 handler,
            i0.y0_2 state_1) {
        // Stores cache as textState, scope as repository, state as enabledState, mutableState as
        // loadingState and state_1 as errorState. invoke reads them under these field names.
        this.index = 0;
        this.model = item;
        this.textState = cache;
        this.repository = scope;
        this.context = context;
        this.enabledState = state;
        this.onSave = callback;
        this.loadingState = mutableState;
        this.onCancel = handler;
        this.errorState = state_1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int changedFlags = ((Number) changedObject).intValue();
        switch (this.index) {
            case 0:
                {
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // True only when loadingState holds true, MapUtils.isValueBlank reports
                        // errorState as not blank, and the model is not busy. For example,
                        // loadingState true with busy true gives false. The Boolean cast unboxes,
                        // so a null value throws.
                        boolean enabled =
                                ((Boolean) loadingState.getValue()).booleanValue()
                                        && !MapUtils.isValueBlank(errorState)
                                        && !((SupportCasesUiState) model).busy;
                        composer.X(1089686752);
                        // The checks are joined with | rather than ||, so every f and h call runs
                        // on each pass, in this fixed order, whatever the earlier results.
                        boolean changed =
                                composer.f(textState)
                                        | composer.h((kotlinx.coroutines.CoroutineScope) repository)
                                        | composer.h(context);
                        boolean enabledChanged = composer.f(enabledState);
                        boolean changed_1 = changed | enabledChanged | composer.f((kotlin.jvm.functions.Function3) onSave);
                        boolean changed_2 =
                                composer.f(loadingState) | changed_1 | composer.f((kotlin.jvm.functions.Function1) onCancel);
                        Object onClick = composer.M();
                        // The action is rebuilt when any of textState, repository, context,
                        // enabledState, onSave, loadingState or onCancel reports a change, or when
                        // M returns the sentinel i0.l_2.a. Otherwise the stored one is reused.
                        if (changed_2 || onClick == i0.l_2.a) {
                            onClick =
                                    new UriPickerAction(
                                            (kotlinx.coroutines.CoroutineScope) repository,
                                            textState,
                                            errorState,
                                            (kotlin.jvm.functions.Function3) onSave,
                                            (kotlin.jvm.functions.Function1) onCancel,
                                            context,
                                            enabledState,
                                            loadingState);
                            composer.h0(onClick);
                        }
                        composer.q(false);
                        // enabled is recomputed on every non-skipped pass, independent of whether
                        // the cached action was rebuilt.
                        f0.t2_2.l(
                                (kotlin.jvm.functions.Function0) onClick,
                                null,
                                enabled,
                                null,
                                null,
                                null,
                                ScreenTokens.clearLabel,
                                composer,
                                805306368,
                                506);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    DocumentViewModel viewModel = (DocumentViewModel) repository;
                    u7.c_2 scope = (u7.c_2) model;
                    i0.p_2 composer = (i0.p_2) composerObject;
                    if ((changedFlags & 3) == 2 && composer.D()) {
                        composer.R();
                    } else {
                        // Needs enabledState true, a non-blank string in textState, loadingState
                        // false and a SupportDocumentsState in errorState that is not busy. Text
                        // of only spaces counts as blank and keeps the button disabled. The
                        // Boolean casts unbox, so a null value throws.
                        boolean enabled =
                                (Boolean) enabledState.getValue()
                                        && !kotlin.text.StringsKt.isBlank((String) textState.getValue())
                                        && !(Boolean) loadingState.getValue()
                                        && !((SupportDocumentsState) errorState.getValue()).busy;
                        composer.X(1870282775);
                        // Only scope, context, viewModel and textState are checked, again with |
                        // so each call runs. A change in saveState, cancelState or the other
                        // states alone does not rebuild the action.
                        boolean changed_3 = composer.h(scope) | composer.h(context) | composer.h(viewModel);
                        boolean textChanged = composer.f(textState);
                        boolean changed_4 = textChanged | changed_3;
                        i0.y0_2 saveState = (i0.y0_2) onSave;
                        i0.y0_2 cancelState = (i0.y0_2) onCancel;
                        Object onClick = composer.M();
                        if (changed_4 || onClick == i0.l_2.a) {
                            // The arguments come in a different order than in case 0, and
                            // errorState is not among them; it only feeds enabled.
                            onClick =
                                    new UriPickerAction(
                                            scope,
                                            saveState,
                                            loadingState,
                                            viewModel,
                                            context,
                                            textState,
                                            cancelState,
                                            enabledState);
                            composer.h0(onClick);
                        }
                        composer.q(false);
                        f0.t2_2.l(
                                (kotlin.jvm.functions.Function0) onClick,
                                null,
                                enabled,
                                null,
                                null,
                                null,
                                ButtonTokens.clearButton,
                                composer,
                                805306368,
                                506);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets index 1. It stores scope in model, viewModel in repository, and the two extra states in
     * onSave and onCancel.
     */
    public FormStateLambda(
            u7.c_2 scope,
            Context context,
            DocumentViewModel viewModel,
            i0.y0_2 text,
            i0.y0_2 enabled,
            i0.y0_2 loading,
            i0.y0_2 error,
            i0.y0_2 saveState,
            i0.y0_2 cancelState) {
        this.index = 1;
        this.model = scope;
        this.context = context;
        this.repository = viewModel;
        this.textState = text;
        this.enabledState = enabled;
        this.loadingState = loading;
        this.errorState = error;
        this.onSave = saveState;
        this.onCancel = cancelState;
    }
}
