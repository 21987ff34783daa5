/*
 * Two-mode composable body chosen by the mode field. A non-zero mode fills the available size with
 * a Surface whose content is a second instance of this class in mode 0. Mode 0 remembers an action
 * bound to the view model and text state, plus a callback over the expanded state, and renders
 * ComposeHelpers.sessionScreen with the query.
 */
package app.ui.screens;

import actions.BoundAction;
import compose.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.LayoutModifiers;
import material.SurfaceKt;
import app.voice3.VoiceProfileViewModel;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.MutableIntState;
import runtime.StatePolicy;

public final class SearchBarLambda implements Function2 {
    public final String query;
    public final VoiceProfileViewModel viewModel;
    public final int mode;
    public final MutableIntState expandedState;
    public final MutableIntState textState;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                // When the low two bits of the changed value equal 2 and the composer reports it
                // may skip, the whole body is skipped; for example a changed value of 6 gives 6 &
                // 3 = 2.
                if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-244323133);
                    MutableIntState textState = this.textState;
                    boolean textChanged = composer.changed(textState);
                    VoiceProfileViewModel viewModel = this.viewModel;
                    // The non-short-circuit | makes both change checks run on every pass, so the
                    // composer sees the same call sequence whether or not textState changed.
                    boolean invalid = textChanged | composer.changedInstance(viewModel);
                    Object rememberedAction = composer.rememberedValue();
                    StatePolicy empty = ComposerEmpty.VALUE;
                    // A new BoundAction is built when either key changed or nothing has been
                    // remembered yet; otherwise the stored one is reused across recompositions.
                    if (invalid || rememberedAction == empty) {
                        rememberedAction = new BoundAction(13, viewModel, textState);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 onAction = (Function0) rememberedAction;
                    composer.end(false);
                    composer.startReplaceGroup(-244321018);
                    Object rememberedUpdate = composer.rememberedValue();
                    // This callback has no keys, so it is built only on the first pass, when the
                    // slot still holds the empty marker, and keeps the expandedState it captured
                    // then.
                    if (rememberedUpdate == empty) {
                        rememberedUpdate = new StateUpdateLambda(this.expandedState, 20);
                        composer.updateRememberedValue(rememberedUpdate);
                    }
                    Function1 onStateChange = (Function1) rememberedUpdate;
                    composer.end(false);
                    ComposeHelpers.sessionScreen(this.query, onAction, onStateChange, null, composer, 384);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier modifier = LayoutModifiers.modifierOf(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
                    MutableIntState expandedState = this.expandedState;
                    // The nested instance is built with mode 0, so its invoke takes the
                    // remembering branch; it receives the same query, textState, viewModel and
                    // expandedState as this one.
                    SurfaceKt.Surface(modifier, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(-1361347611, new SearchBarLambda(this.query, this.textState, this.viewModel, expandedState, 0), composer2), composer2, 12582912, 126);
                }
                return Unit.INSTANCE;
        }
    }

    public SearchBarLambda(String query, MutableIntState textState, VoiceProfileViewModel viewModel, MutableIntState expandedState, int mode) {
        this.mode = mode;
        this.query = query;
        this.textState = textState;
        this.viewModel = viewModel;
        this.expandedState = expandedState;
    }
}
