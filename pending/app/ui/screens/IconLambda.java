/*
 * Draws AssistantScreens.OwlAnimation at size 24 on Modifier.Companion, passing the inverse of the
 * captured enabled flag, unless the change bits and composer.D() lead to composer.R() instead; the
 * two kind branches are identical.
 */
package app.ui.screens;

public final class IconLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;

    public IconLambda(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
            {
                i0.p_2 composer = (i0.p_2) first;
                int changed = ((Number) second).intValue();
                // D() is consulted only when the low two bits of changed equal 2 (changed 6 gives
                // 6 & 3 = 2); if it also returns true, R() runs in place of drawing, while any
                // other bit pattern, such as 0 or 3, draws.
                if ((changed & 3) == 2 && composer.D()) {
                    composer.R();
                }
                else {
                    float iconSize = 24;
                    // enabled is negated before the call, so enabled true makes OwlAnimation
                    // receive false.
                    AssistantScreens.OwlAnimation(androidx.compose.foundation.layout.c_2.j(androidx.compose.ui.Modifier.Companion, iconSize), !this.enabled, composer, 6);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
            {
                i0.p_2 composer = (i0.p_2) first;
                int changed = ((Number) second).intValue();
                if ((changed & 3) == 2 && composer.D()) {
                    composer.R();
                }
                else {
                    float iconSize = 24;
                    AssistantScreens.OwlAnimation(androidx.compose.foundation.layout.c_2.j(androidx.compose.ui.Modifier.Companion, iconSize), !this.enabled, composer, 6);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
