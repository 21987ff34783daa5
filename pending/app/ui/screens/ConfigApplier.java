/*
 * Captures every argument of ComposeUiUtils.ActionButton so the call can be rerun later with a new
 * Composer, returning Unit each time.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.support.SupportNextAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigApplier implements Function2 {
    public final SupportNextAction action;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 callback;
    public final boolean thirdFlag;
    public final int changed;
    /**
     * Passed through unchanged, unlike changed, which has its lowest bit set on each run.
     */
    public final int defaults;

    public ConfigApplier(SupportNextAction action, boolean firstFlag, boolean secondFlag, Function1 callback, boolean thirdFlag, int changed, int defaults) {
        super();
        this.action = action;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.thirdFlag = thirdFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Expects a Composer and an Integer; other argument types fail the casts.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = ((Integer) obj2).intValue();
        // For a stored changed of 4, the mask becomes 5 before updateChangedFlags adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeUiUtils.ActionButton(this.action, this.firstFlag, this.secondFlag, this.callback, this.thirdFlag, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
