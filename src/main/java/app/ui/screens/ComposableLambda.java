package app.ui.screens;

import app.voice3.CallAssistantUiState;
import h4.b0_2;

/**
 * Navigation-destination body for the strategy details screen; it builds its navigation action
 * inside composition.
 */
public final class ComposableLambda implements d7.g_2 {
    public final CallAssistantUiState viewModel;
    public final boolean enabled;
    public final d7.a_2 onOpen;
    public final d7.c_2 onClick;
    public final d7.c_2 onSelect;
    public final d7.e_2 header;
    public final d7.c_2 onAdd;
    public final d7.c_2 onRemove;
    public final d7.c_2 onMove;
    public final d7.c_2 onReorder;
    public final d7.e_2 footer;
    public final d7.c_2 onScroll;
    public final d7.a_2 onTap;
    public final d7.a_2 onLongTap;
    public final d7.a_2 onHover;
    public final d7.a_2 onFocus;
    public final d7.a_2 onBlur;
    public final d7.a_2 onDrag;
    public final d7.f_2 onSubmit;
    public final d7.a_2 onCancel;
    public final b0_2 navState;

    public ComposableLambda(CallAssistantUiState viewModel, boolean enabled, d7.a_2 onOpen, d7.c_2 onClick, d7.c_2 onSelect, d7.e_2 header, d7.c_2 onAdd, d7.c_2 onRemove, d7.c_2 onMove, d7.c_2 onReorder, d7.e_2 footer, d7.c_2 onScroll, d7.a_2 onTap, d7.a_2 onLongTap, d7.a_2 onHover, d7.a_2 onFocus, d7.a_2 onBlur, d7.a_2 onDrag, d7.f_2 onSubmit, d7.a_2 onCancel, b0_2 navState) {
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.header = header;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onMove = onMove;
        this.onReorder = onReorder;
        this.footer = footer;
        this.onScroll = onScroll;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.onHover = onHover;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onDrag = onDrag;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.navState = navState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        l.h_2 entry = (l.h_2) first;
        h4.h_2 item = (h4.h_2) second;
        i0.p_2 composer = (i0.p_2) third;
        io.ktor.client.request.a_2.w((Number) fourth, entry, "$this$composable", item, "it");
        // This group start is closed by q(false) below; the two must stay paired, or the
        // composer's group structure becomes corrupt.
        composer.X(-412112532);

        b0_2 navState = this.navState;
        // The remembered navigator is rebuilt only when navState changes or nothing has been
        // stored yet, so it survives recompositions with the same nav state.
        boolean changed = composer.h(navState);
        Object value = composer.M();
        if (changed || value == i0.l_2.a) {
            // 3 selects the variant of SettingsNavigator that this screen needs.
            value = new SettingsNavigator(navState, 3);
            composer.h0(value);
        }
        d7.a_2 action = (d7.a_2) value;
        composer.q(false);
        // The page's Search and Help rows open their routes by name.
        NavigationLambda openRoute = new NavigationLambda(navState, 1);
        // The changed argument is 0, so every parameter is treated as unknown and compared.
        AssistantScreens.showStrategyDetails(viewModel, enabled, onOpen, onClick, onSelect, header, onAdd, onRemove, onMove, onReorder, footer, onScroll, onTap, onLongTap, onHover, onFocus, onBlur, onDrag, onSubmit, onCancel, action, openRoute, composer, 0);
        return q6.z_2.a;
    }
}
