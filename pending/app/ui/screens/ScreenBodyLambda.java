/*
 * Captures a SupportCasesUiState, fifteen function values, a q0.a_2 and an int. On each invoke it
 * forwards all of them unchanged, in field declaration order, to MapUtils.showBody together with
 * the composer. The two trailing ints come from i0.d_2.Y applied to 1 and to the stored flags.
 * There is no change-flag skip test, so showBody is called on every invoke.
 */
package app.ui.screens;

import app.common.MapUtils;
import app.voice3.SupportCasesUiState;

// Recomposition entry that passes all captured callbacks on to the screen body.
public final class ScreenBodyLambda implements kotlin.jvm.functions.Function2 {
    public final SupportCasesUiState item;
    public final kotlin.jvm.functions.Function1 onEdit;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onRefresh;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function0 listState;
    public final kotlin.jvm.functions.Function0 loadingState;
    public final kotlin.jvm.functions.Function0 errorState;
    public final kotlin.jvm.functions.Function3 onFilter;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final kotlin.jvm.functions.Function1 onShare;
    public final q0.a_2 pagerState;
    public final kotlin.jvm.functions.Function0 footer;
    public final kotlin.jvm.functions.Function3 onRetry;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onClose;
    /**
     * The only int kept from the constructor; it feeds the last argument of showBody through
     * i0.d_2.Y.
     */
    public final int flags;

    /**
     * Seven parameters share the Function1 type, four are Function0, two are Function2 and two are
     * Function3. Swapping two of the same type still compiles but routes callbacks to the wrong
     * slots, so keep this order matched with the field assignments and the showBody call.
     */
    public ScreenBodyLambda(
            SupportCasesUiState item,
            kotlin.jvm.functions.Function1 onEdit,
            kotlin.jvm.functions.Function1 onDelete,
            kotlin.jvm.functions.Function1 onRefresh,
            kotlin.jvm.functions.Function1 onSelect,
            kotlin.jvm.functions.Function2 header,
            kotlin.jvm.functions.Function0 listState,
            kotlin.jvm.functions.Function0 loadingState,
            kotlin.jvm.functions.Function0 errorState,
            kotlin.jvm.functions.Function3 onFilter,
            kotlin.jvm.functions.Function1 onOpen,
            kotlin.jvm.functions.Function1 onShare,
            q0.a_2 pagerState,
            kotlin.jvm.functions.Function0 footer,
            kotlin.jvm.functions.Function3 onRetry,
            kotlin.jvm.functions.Function2 content,
            kotlin.jvm.functions.Function1 onClose,
            int changed,
            int flags) {
        this.item = item;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.header = header;
        this.listState = listState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.onFilter = onFilter;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.pagerState = pagerState;
        this.footer = footer;
        this.onRetry = onRetry;
        this.content = content;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i0.p_2 composer = (i0.p_2) composerObject;
        // The composer follows onClose, then comes i0.d_2.Y(1) as a fixed value, and last
        // i0.d_2.Y(flags).
        MapUtils.showBody(
                item,
                onEdit,
                onDelete,
                onRefresh,
                onSelect,
                header,
                listState,
                loadingState,
                errorState,
                onFilter,
                onOpen,
                onShare,
                pagerState,
                footer,
                onRetry,
                content,
                onClose,
                composer,
                i0.d_2.Y(1),
                i0.d_2.Y(flags));
        return kotlin.Unit.INSTANCE;
    }
}
