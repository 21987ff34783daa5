/*
 * Restart callback that Compose invokes to rerun ContentStyle.Content with the enabled, checked,
 * selected and expanded flags and the content lambda captured from the first call. The changed
 * value given to the constructor is not kept.
 */
package ui.content;

import composition.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final boolean $checked;
    public final boolean $enabled;
    public final boolean $expanded;
    public final ComposableLambda $content;
    public final boolean $selected;

    public ContentLambda(boolean enabled, boolean checked, boolean selected, boolean expanded, ComposableLambda content, int changed) {
        this.$enabled = enabled;
         this.$checked = checked;
         this.$selected = selected;
         this.$expanded = expanded;
         this.$content = content;
    }

    @Override
    public final Object invoke(Object composer$composer, Object integer$changed) {
        Composer composer = (Composer)composer$composer;
        ((Integer)integer$changed).intValue();
        // The incoming changed argument is unboxed but unused; the flags handed on come from the
        // fixed value 196609 passed through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(196609);
        ContentStyle.Content(this.$enabled, this.$checked, this.$selected, this.$expanded, this.$content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
