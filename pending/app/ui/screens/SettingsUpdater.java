/*
 * Holds five flags, a label and two callbacks. On invoke it passes all eight to
 * AssistantScreens.AssistantHint in constructor order, together with the first argument cast to
 * i0.p_2.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for the assistant hint.
public final class SettingsUpdater implements Function2 {
    public final boolean enabled;
    public final String label;
    public final boolean visible;
    public final boolean editable;
    public final boolean checked;
    public final boolean expanded;
    public final Function0 onSelect;
    public final Function0 onDismiss;

    /**
     * The five boolean parameters share one type, so swapping two of them at a call site compiles
     * silently; their order has to match AssistantHint's.
     */
    public SettingsUpdater(boolean z, String str, boolean z2, boolean z3, boolean z4, boolean z5, Function0 onSelect, Function0 onDismiss, int i) {
        this.enabled = z;
        this.label = str;
        this.visible = z2;
        this.editable = z3;
        this.checked = z4;
        this.expanded = z5;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AssistantScreens.AssistantHint(this.enabled, this.label, this.visible, this.editable, this.checked, this.expanded, this.onSelect, this.onDismiss, (i0.p_2) obj, i0.d_2.Y(1));
        return Unit.INSTANCE;
    }
}
