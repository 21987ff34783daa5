/*
 * Sends a label and a list to AssistantScreens.bulletList when mode is 0 and to showBulletList for
 * any other mode, passing i0.d_2.Y(7) in both cases.
 */
package app.ui.screens;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for bullet lists.
public final class ListUpdater implements Function2 {
    public final int mode;

    public final String label;

    public final List items;

    public ListUpdater(String str, List list, int i, int i2) {
        this.mode = i2;
        this.label = str;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is not read, and the list is handed over as stored, with no copy
        // made here.
        int i = this.mode;
        i0.p_2 composer = (i0.p_2) obj;
        switch (i) {
            case 0:
                AssistantScreens.bulletList(this.label, this.items, composer, i0.d_2.Y(7));
                break;
            default:
                AssistantScreens.showBulletList(this.label, this.items, composer, i0.d_2.Y(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
