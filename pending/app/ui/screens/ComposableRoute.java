/*
 * Supplies two shared four-argument route bodies that take an AnimatedScope, a BackStackEntry, a
 * Composer and a Number. emptyState draws AssistantScreens.showEmptyState and transcriptPreview
 * draws TranscriptPreview.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import animation.AnimatedScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import navigation.BackStackEntry;

public final class ComposableRoute implements Function4 {
    public static final ComposableRoute emptyState = new ComposableRoute(0);
    public static final ComposableRoute transcriptPreview = new ComposableRoute(1);
    /**
     * 0 selects the empty state; any other value selects the transcript preview.
     */
    public final int mode;

    public ComposableRoute(int i) {
        super();
        this.mode = i;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch(this.mode) {
            case 0:
                AnimatedScope scope = (AnimatedScope) obj;
                BackStackEntry entry = (BackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                int num = ((Number) obj4).intValue();
                // The flags come first and the Composer second here, and a literal 0 is passed
                // rather than a value derived from the Number argument.
                AssistantScreens.showEmptyState(0, composer2);
                return Unit.INSTANCE;
            default:
                scope = (AnimatedScope) obj;
                entry = (BackStackEntry) obj2;
                composer2 = (Composer) obj3;
                num = ((Number) obj4).intValue();
                AssistantScreens.TranscriptPreview(0, composer2);
                return Unit.INSTANCE;
        }
    }
}
