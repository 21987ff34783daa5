package app.ui.screens;

import app.common.MapUtils;
import app.voice3.SupportCasesUiState;

// Recomposition entry that passes all captured callbacks on to the screen body.
public final class ScreenBodyLambda implements d7.e_2 {
    public final SupportCasesUiState item;
    public final d7.c_2 onEdit;
    public final d7.c_2 onDelete;
    public final d7.c_2 onRefresh;
    public final d7.c_2 onSelect;
    public final d7.e_2 header;
    public final d7.a_2 listState;
    public final d7.a_2 loadingState;
    public final d7.a_2 errorState;
    public final d7.f_2 onFilter;
    public final d7.c_2 onOpen;
    public final d7.c_2 onShare;
    public final q0.a_2 pagerState;
    public final d7.a_2 footer;
    public final d7.f_2 onRetry;
    public final d7.e_2 content;
    public final d7.c_2 onClose;
    public final int flags;

    public ScreenBodyLambda(
            SupportCasesUiState item,
            d7.c_2 onEdit,
            d7.c_2 onDelete,
            d7.c_2 onRefresh,
            d7.c_2 onSelect,
            d7.e_2 header,
            d7.a_2 listState,
            d7.a_2 loadingState,
            d7.a_2 errorState,
            d7.f_2 onFilter,
            d7.c_2 onOpen,
            d7.c_2 onShare,
            q0.a_2 pagerState,
            d7.a_2 footer,
            d7.f_2 onRetry,
            d7.e_2 content,
            d7.c_2 onClose,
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
        // The changed flags are rebuilt through Y; passing 1 marks the call as forced so the body
        // recomposes rather than skipping.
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
        // The constructor's changed argument is not kept; only flags reaches the body call.
        return q6.z_2.a;
    }
}
