/*
 * Holds the arguments for one action row and, when invoked with a Composer and a changed value,
 * draws that row by passing them to MapUtils.actionRow, then returns Unit.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import util.MapUtils;

public final class ActionRowLambda implements Function2 {
    public final boolean checked;
    public final String subtitle;
    public final String title;
    public final int flags;
    public final int changed;
    public final int iconRes;
    public final Function1 onToggle;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, so flags 6 becomes
        // 7, while changed is passed through unaltered; the incoming changed number is only cast
        // to Integer and never read.
        MapUtils.actionRow(this.title, this.subtitle, this.checked, this.iconRes, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
        return Unit.INSTANCE;
    }

    public ActionRowLambda(String title, String subtitle, boolean checked, int iconRes, Function1 onToggle, int flags, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.iconRes = iconRes;
        this.onToggle = onToggle;
        this.flags = flags;
        this.changed = changed;
    }
}
