/*
 * Draws one piece of content from a ContentHolder under a shared skip check on the incoming change
 * flags. Kind 0 passes the holder's icon to g2_2.b, and any other kind passes its text to o7_2.b.
 */
package app.ui.screens;

import app.ui.g2_2;
import app.ui.o7_2;
import i0.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Only 0 is special, so a kind of 1, 7 or -3 draws the text.
     */
    public final int kind;
    public final ContentHolder content;

    public ComposeContentLambda(ContentHolder content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        p_2 composer = (p_2) o;
        switch(kind) {
            case 0:
                // Only the low two bits of the flags decide the skip path. For changed = 6, 6 & 3
                // = 2, so skipping is tried. For changed = 1, the result is 1, so the content is
                // drawn.
                int changed = ((Number) o2).intValue();
                // Nothing changed and the composer may skip this group
                if ((changed & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    g2_2.b(this.content.icon, null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            default:
                changed = ((Number) o2).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    o7_2.b(this.content.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }

}
