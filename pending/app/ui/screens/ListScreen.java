/*
 * Holds a list, a title and two integers so that ScreenComposables.itemList can be called later
 * with a composer; both kinds make the same call.
 */
package app.ui.screens;

import java.util.List;

public final class ListScreen implements functions.SuspendFunction2 {
    public final int kind;
    public final int flags;
    public final int modifier;
    public final String title;
    public final List items;

    public ListScreen(List items, String title, int flags, int modifier, int kind) {
        this.kind = kind;
        this.items = items;
        this.title = title;
        this.flags = flags;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.kind;
        runtime.UiComposer uiComposer = (runtime.UiComposer) composer;
        ((Integer) changed).getClass();
        switch (i) {
            case 0:
                // ORing in 1 sets the lowest bit before updateChangedFlags runs. Stored flags of 6
                // go in as 7, and odd flags go in unchanged. The modifier value is forwarded
                // untouched as the last argument.
                i = runtime.RecomposeFlags.updateChangedFlags(this.flags | 1);
                ScreenComposables.itemList(this.items, this.title, uiComposer, i, this.modifier);
                break;
            default:
                i = runtime.RecomposeFlags.updateChangedFlags(this.flags | 1);
                ScreenComposables.itemList(this.items, this.title, uiComposer, i, this.modifier);
                break;
        }
        return core.UnitValue.INSTANCE;
    }
}
