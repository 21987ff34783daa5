/*
 * Captures the full argument list of MapUtils.launchScreen (two texts, two modifiers and three
 * flags) so the call can be repeated with whatever Composer the two-argument invoke receives.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.common.MapUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLauncher implements Function2 {
    public final String firstText;
    public final String secondText;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Modifier secondModifier;
    public final int changed;
    /**
     * Handed on untouched; only changed is altered on each run.
     */
    public final int defaults;

    public ScreenLauncher(String firstText, String secondText, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Modifier secondModifier, int changed, int defaults) {
        super();
        this.firstText = firstText;
        this.secondText = secondText;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.secondModifier = secondModifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int num = ((Integer) obj2).intValue();
        // A stored changed of 0 becomes 1, and 8 becomes 9, before updateChangedFlags adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The Composer goes between secondModifier and the flag masks, matching launchScreen's
        // parameter order.
        MapUtils.launchScreen(this.firstText, this.secondText, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.secondModifier, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
