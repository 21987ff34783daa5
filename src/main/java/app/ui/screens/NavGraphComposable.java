/*
 * Acts as a four-argument function taking a scope, an entry, a composer and change flags. It casts
 * the first three to l.h_2, h4.h_2 and i0.p_2, then calls MapUtils.showScreen with the six
 * captured values.
 */
package app.ui.screens;

import app.common.MapUtils;
import app.voice3.CallAssistantUiState;

// Navigation destination content: checks its scope and entry, then shows the screen.
public final class NavGraphComposable implements kotlin.jvm.functions.Function4 {
    public final CallAssistantUiState repository;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onNavigate;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function0 onCancel;

    public NavGraphComposable(
            CallAssistantUiState repository,
            kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onNavigate,
            kotlin.jvm.functions.Function2 header,
            kotlin.jvm.functions.Function0 onSave,
            kotlin.jvm.functions.Function0 onCancel) {
        this.repository = repository;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.header = header;
        this.onSave = onSave;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        l.h_2 scope = (l.h_2) scopeObject;
        h4.h_2 entry = (h4.h_2) entryObject;
        i0.p_2 composer = (i0.p_2) composerObject;
        // The flags, scope and entry go to io.ktor.client.request.a_2.w together with the strings
        // "$this$composable" and "it". This runs before showScreen on every invoke.
        io.ktor.client.request.a_2.w((Number) changedObject, scope, "$this$composable", entry, "it");
        // The captured values go in constructor order, with 0 as the last argument whatever
        // changedObject held.
        MapUtils.showScreen(repository, onBack, onNavigate, header, onSave, onCancel, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
