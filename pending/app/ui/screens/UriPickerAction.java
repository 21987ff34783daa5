/*
 * Starts a document scan for the Uri held in uriState. invoke reads uriState; on null it returns
 * without effect, otherwise it sets loadingState to TRUE and passes a new DocumentScanCoroutine,
 * holding the Context, the state holders and the Uri, to p7.g0_2.z together with the scope. kind,
 * fixed by the constructor used, decides whether the coroutine receives a Function3 plus a
 * Function1 callback or a DocumentViewModel plus an i0.y0_2 result holder.
 */
package app.ui.screens;

import android.content.Context;
import android.net.Uri;
import app.voice3.DocumentScanCoroutine;
import app.voice3.DocumentViewModel;

public final class UriPickerAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final i0.y0_2 uriState;
    public final i0.y0_2 loadingState;
    /**
     * viewModel and onResult are Object because kind 0 stores functions in them and kind 1 stores
     * a DocumentViewModel and an i0.y0_2; invoke casts them back according to kind.
     */
    public final Object viewModel;
    public final Object onResult;
    public final Context context;
    public final i0.y0_2 errorState;
    public final i0.y0_2 dismissState;

    public UriPickerAction(kotlinx.coroutines.CoroutineScope scope, i0.y0_2 uriState, i0.y0_2 loadingState, kotlin.jvm.functions.Function3 viewModel, kotlin.jvm.functions.Function1 onResult, Context context, i0.y0_2 errorState, i0.y0_2 dismissState) {
        this.kind = 0;
        this.scope = scope;
        this.uriState = uriState;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.onResult = onResult;
        this.context = context;
        this.errorState = errorState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                kotlin.jvm.functions.Function3 viewModel = (kotlin.jvm.functions.Function3) this.viewModel;
                kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) this.onResult;
                i0.y0_2 uriState = this.uriState;
                Uri value = (Uri) uriState.getValue();
                // With a null Uri nothing is set and nothing starts; each call made while a
                // non-null Uri is present sets loading again and starts another coroutine.
                if (value != null) {
                    Boolean trueValue = Boolean.TRUE;
                    i0.y0_2 loadingState = this.loadingState;
                    // loadingState is set before the coroutine is created, so it already reads
                    // TRUE when the coroutine runs; the same holder is also handed to the
                    // coroutine.
                    loadingState.setValue(trueValue);
                    DocumentScanCoroutine scan = new DocumentScanCoroutine(viewModel, onResult, this.context, value, this.errorState, uriState, this.dismissState, loadingState, null, 1);
                    p7.g0_2.z(this.scope, null, scan, 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                u7.c_2 scope = (u7.c_2) this.scope;
                DocumentViewModel viewModel = (DocumentViewModel) this.viewModel;
                i0.y0_2 onResult = (i0.y0_2) this.onResult;
                i0.y0_2 uriState = this.uriState;
                Uri value = (Uri) uriState.getValue();
                if (value != null) {
                    Boolean trueValue = Boolean.TRUE;
                    i0.y0_2 loadingState = this.loadingState;
                    loadingState.setValue(trueValue);
                    // Argument order differs from the kind-0 branch: context follows viewModel,
                    // and the result holder comes after dismissState, matching the other
                    // DocumentScanCoroutine constructor used here.
                    p7.g0_2.z(scope, null, new DocumentScanCoroutine(viewModel, this.context, value, this.errorState, this.dismissState, onResult, uriState, loadingState, null, 2), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * A u7.c_2 is stored in the CoroutineScope field, and the kind-1 branch of invoke casts it
     * back to u7.c_2.
     */
    public UriPickerAction(u7.c_2 scope, i0.y0_2 uriState, i0.y0_2 loadingState, DocumentViewModel viewModel, Context context, i0.y0_2 errorState, i0.y0_2 dismissState, i0.y0_2 onResult) {
        this.kind = 1;
        this.scope = scope;
        this.uriState = uriState;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.context = context;
        this.errorState = errorState;
        this.dismissState = dismissState;
        this.onResult = onResult;
    }
}
