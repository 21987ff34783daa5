/*
 * Supplies the body of a navigation destination: invoke receives an entry, a back-stack item, a
 * composer and a number, then calls AssistantScreens.showStrategyDetails with the captured state
 * and callbacks plus two actions built from navState. The first action goes through composer.M and
 * h0 and is rebuilt only when composer.h reports navState or M returns i0.l_2.a; the second is
 * created anew on every call. navState is the only input to both derived actions.
 */
package app.ui.screens;

import app.voice3.CallAssistantUiState;
import h4.b0_2;

public final class ComposableLambda implements kotlin.jvm.functions.Function4 {
    public final CallAssistantUiState viewModel;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function1 onAdd;
    public final kotlin.jvm.functions.Function1 onRemove;
    public final kotlin.jvm.functions.Function1 onMove;
    public final kotlin.jvm.functions.Function1 onReorder;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function1 onScroll;
    public final kotlin.jvm.functions.Function0 onTap;
    public final kotlin.jvm.functions.Function0 onLongTap;
    public final kotlin.jvm.functions.Function0 onHover;
    public final kotlin.jvm.functions.Function0 onFocus;
    public final kotlin.jvm.functions.Function0 onBlur;
    public final kotlin.jvm.functions.Function0 onDrag;
    public final kotlin.jvm.functions.Function3 onSubmit;
    public final kotlin.jvm.functions.Function0 onCancel;
    /**
     * navState is never passed to showStrategyDetails directly; it reaches the screen only through
     * the two actions built from it in invoke.
     */
    public final b0_2 navState;

    public ComposableLambda(CallAssistantUiState viewModel, boolean enabled, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function1 onAdd, kotlin.jvm.functions.Function1 onRemove, kotlin.jvm.functions.Function1 onMove, kotlin.jvm.functions.Function1 onReorder, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function1 onScroll, kotlin.jvm.functions.Function0 onTap, kotlin.jvm.functions.Function0 onLongTap, kotlin.jvm.functions.Function0 onHover, kotlin.jvm.functions.Function0 onFocus, kotlin.jvm.functions.Function0 onBlur, kotlin.jvm.functions.Function0 onDrag, kotlin.jvm.functions.Function3 onSubmit, kotlin.jvm.functions.Function0 onCancel, b0_2 navState) {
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
        // The fourth argument is consumed only by this call, together with entry, item and their
        // parameter names; invoke does not read it anywhere else.
        io.ktor.client.request.a_2.w((Number) fourth, entry, "$this$composable", item, "it");
        // The navigator lookup runs between this composer.X call, made with a fixed key, and the
        // composer.q(false) call that follows it.
        composer.X(-412112532);

        b0_2 navState = this.navState;
        boolean changed = composer.h(navState);
        Object value = composer.M();
        // A new SettingsNavigator(navState, 3) is made and given to h0 when h(navState) returned
        // true or M returned the i0.l_2.a value; otherwise M's value is used as it is, so it must
        // be a Function0 or the cast below fails.
        if (changed || value == i0.l_2.a) {
            value = new SettingsNavigator(navState, 3);
            composer.h0(value);
        }
        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) value;
        composer.q(false);
        // The page's Search and Help rows open their routes by name.
        NavigationLambda openRoute = new NavigationLambda(navState, 1);
        // Unlike action, openRoute skips the M and h0 lookup, so each invoke creates a fresh
        // NavigationLambda; the trailing 0 is passed unchanged to the screen.
        AssistantScreens.showStrategyDetails(viewModel, enabled, onOpen, onClick, onSelect, header, onAdd, onRemove, onMove, onReorder, footer, onScroll, onTap, onLongTap, onHover, onFocus, onBlur, onDrag, onSubmit, onCancel, action, openRoute, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
