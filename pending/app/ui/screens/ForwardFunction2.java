/*
 * Captures a tag, a mode and two flags, and passes them with the composer to
 * AssistantScreens.VoiceRosterStatus when invoked.
 */
package app.ui.screens;

public final class ForwardFunction2 implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final int mode;
    public final String tag;

    /**
     * changed sits between mode and enabled but is not stored; the two booleans must be passed as
     * enabled, then visible.
     */
    public ForwardFunction2(String tag, int mode, int changed, boolean enabled, boolean visible) {
        this.tag = tag;
        this.mode = mode;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i0.p_2 composer = (i0.p_2) p1;
        ((Integer) p2).getClass();
        int $changed = i0.d_2.Y(1);
        AssistantScreens.VoiceRosterStatus(this.tag, this.mode, this.enabled, this.visible, composer, $changed);
        return kotlin.Unit.INSTANCE;
    }
}
