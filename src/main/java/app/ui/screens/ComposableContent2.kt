/*
 * Builds one assistant screen by calling AssistantScreens.drawAssistant with the stored state and
 * callbacks, plus three wrappers made during the call: a SettingsNavigator and a NavigationLambda
 * over config, and a ValueEmitter over onPick. Each wrapper is stored through the composer and
 * reused until its check reports a change. Both branches run the same steps and differ only in the
 * keys passed to X and the variant numbers given to the wrappers.
 */
package app.ui.screens

import app.voice3.CallAssistantUiState

/**
 * A kind of 0 takes the first branch; every other value takes the second.
 */
class ComposableContent2(
    private val state: CallAssistantUiState,
    private val enabled: Boolean,
    private val onBack: Function0<Unit>,
    private val config: h4.b0_2,
    private val onOpen: Function0<Unit>,
    private val onSave: Function0<Unit>,
    private val onPick: Function1<Any?, Unit>,
    private val onChange: Function3<Any?, Any?, Any?, Unit>,
    private val onDone: Function1<Any?, Unit>,
    private val kind: Int
) : Function4<l.h_2, h4.h_2, i0.p_2, Int, Unit> {
    override fun invoke(scope: l.h_2, entry: h4.h_2, composer: i0.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // Callbacks are remembered and rebuilt only when what they capture changes.
                composer.X(-412551052)
                // config is passed as the controller to both SettingsNavigator and
                // NavigationLambda, and each wrapper is checked with its own composer.h call.
                val navController = config
                val backChanged = composer.h(navController)
                var rememberedBack = composer.M()
                val empty = i0.l_2.a
                // Because of the === test, the wrapper is also rebuilt when M() returns the exact
                // i0.l_2.a instance, even if h reported no change.
                if (backChanged || rememberedBack === empty) {
                    rememberedBack = SettingsNavigator(navController, 1)
                    composer.h0(rememberedBack)
                }
                val onBackAction = rememberedBack as Function0<Unit>
                composer.q(false)
                composer.X(-412543783)
                val openChanged = composer.h(navController)
                var rememberedOpen = composer.M()
                if (openChanged || rememberedOpen === empty) {
                    rememberedOpen = NavigationLambda(navController, 1)
                    composer.h0(rememberedOpen)
                }
                val onOpenAction = rememberedOpen as Function1<Any?, Unit>
                composer.q(false)
                composer.X(-412553856)
                val pickChanged = composer.f(onPick)
                var rememberedPick = composer.M()
                if (pickChanged || rememberedPick === empty) {
                    // Variant 0 here and variant 1 in the other branch are the only difference in
                    // how onPick is wrapped.
                    rememberedPick = ValueEmitter(0, onPick)
                    composer.h0(rememberedPick)
                }
                val onPickAction = rememberedPick as Function0<Unit>
                composer.q(false)
                // Parameter names do not line up with field names. onSave receives the
                // SettingsNavigator, onChange the NavigationLambda, onDone the onOpen field,
                // onPick the onSave field, onResult the ValueEmitter, onToggle the onChange field
                // and onValidationChanged the onDone field.
                AssistantScreens.drawAssistant(
                    state = state,
                    enabled = enabled,
                    onBack = onBack,
                    onSave = onBackAction,
                    onChange = onOpenAction,
                    onDone = onOpen,
                    onPick = onSave,
                    onResult = onPickAction,
                    onToggle = onChange,
                    onValidationChanged = onDone,
                    composer,
                    0
                )
            }
            else -> {
                // Repeats the first branch's steps, using variant 2 for both navigation wrappers
                // and variant 1 for ValueEmitter, so a change made in one branch is not picked up
                // by the other.
                composer.X(-412518668)
                val navController = config
                val backChanged = composer.h(navController)
                var rememberedBack = composer.M()
                val empty = i0.l_2.a
                if (backChanged || rememberedBack === empty) {
                    rememberedBack = SettingsNavigator(navController, 2)
                    composer.h0(rememberedBack)
                }
                val onBackAction = rememberedBack as Function0<Unit>
                composer.q(false)
                composer.X(-412511399)
                val openChanged = composer.h(navController)
                var rememberedOpen = composer.M()
                if (openChanged || rememberedOpen === empty) {
                    rememberedOpen = NavigationLambda(navController, 2)
                    composer.h0(rememberedOpen)
                }
                val onOpenAction = rememberedOpen as Function1<Any?, Unit>
                composer.q(false)
                composer.X(-412521472)
                val pickChanged = composer.f(onPick)
                var rememberedPick = composer.M()
                if (pickChanged || rememberedPick === empty) {
                    rememberedPick = ValueEmitter(1, onPick)
                    composer.h0(rememberedPick)
                }
                val onPickAction = rememberedPick as Function0<Unit>
                composer.q(false)
                // Uses the same argument mapping as the first branch; only the three wrappers
                // differ.
                AssistantScreens.drawAssistant(
                    state = state,
                    enabled = enabled,
                    onBack = onBack,
                    onSave = onBackAction,
                    onChange = onOpenAction,
                    onDone = onOpen,
                    onPick = onSave,
                    onResult = onPickAction,
                    onToggle = onChange,
                    onValidationChanged = onDone,
                    composer,
                    0
                )
            }
        }
    }
}
