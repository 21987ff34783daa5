/*
 * Supplies composable content in one of two forms chosen by kind. Kind 0 reads progress and
 * voice-profile fields from a CallAssistantUiState, keeps a remembered ToggleAutoWarmupAction and
 * renders StatusSection. Kind 1 computes a visibility flag and passes it, with enter and exit
 * transitions and a VisibleContent body, to androidx.compose.animation.a_2.c. Both kinds skip
 * building content under the same bit test on changed.
 */
package app.ui.screens

import app.voice3.CallAssistantUiState

/**
 * Only the two public constructors call this, fixing kind at 0 or 1; state and value hold
 * different types for each kind, and invoke casts them back to match.
 */
class ItemContent private constructor(
    private val kind: Int,
    private val state: Any,
    private val hidden: Boolean,
    private val enabled: Boolean,
    private val onClick: Function0<Unit>,
    private val value: Any
) : Function3<s.c_2, i0.p_2, Int, Unit> {

    constructor(
        state: CallAssistantUiState,
        hidden: Boolean,
        enabled: Boolean,
        onClick: Function0<Unit>,
        value: Function1<Any?, Unit>
    ) : this(0, state, hidden, enabled, onClick, value)

    /**
     * Argument order differs from the first constructor: hidden comes first and the callback last.
     */
    constructor(
        hidden: Boolean,
        state: i0.y0_2<Boolean>,
        enabled: Boolean,
        value: i0.y0_2<Any?>,
        onClick: Function0<Unit>
    ) : this(1, state, hidden, enabled, onClick, value)

    override fun invoke(scope: s.c_2, composer: i0.p_2, changed: Int) {
        when (kind) {
            0 -> {
                val onSelect = value as Function1<Any?, Unit>
                // The skip path needs bit 0x10 set, bit 0x01 clear and composer.D() true. With
                // changed = 16 the mask gives 16 and the content can be skipped; with 17 it gives
                // 17 and the content is always built.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val state = state as CallAssistantUiState
                    val owl = state.owlIntent
                    val showOwlProgress = owl.working
                    val owlProgressLabel = owl.workingLabel
                    val voiceProfileState = state.settings.voiceProfile
                    val voiceProfileSaved = voiceProfileState.enabled
                    val voiceProfileEditing = voiceProfileState.reviewed
                    composer.X(1559925523)
                    // The non-short-circuit or calls both f and g every time; a new action is made
                    // when either returns true or when M() returns the i0.l_2.a instance.
                    val invalid = composer.f(onSelect) or composer.g(hidden)
                    var remembered = composer.M()
                    if (invalid || remembered === i0.l_2.a) {
                        remembered = ToggleAutoWarmupAction(hidden, onSelect)
                        composer.h0(remembered)
                    }
                    val onToggleAutoWarmup = remembered as Function0<Unit>
                    composer.q(false)
                    // hidden is forwarded as autoWarmupEnabled and enabled as isWarmingUp.
                    StatusSection(
                        showOwlProgress = showOwlProgress,
                        workingLabel = owlProgressLabel,
                        voiceProfileSaved = voiceProfileSaved,
                        voiceProfileEditing = voiceProfileEditing,
                        autoWarmupEnabled = hidden,
                        isWarmingUp = enabled,
                        onWarmUp = onClick,
                        onToggleAutoWarmup = onToggleAutoWarmup,
                        composer,
                        0
                    )
                }
            }
            else -> {
                val visibleState = state as i0.y0_2<Boolean>
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Shown only while the state is set and the item is not hidden.
                    val visible = !hidden && visibleState.value
                    // enter and exit each call animationDurationMillis(composer) separately and
                    // pass the result as the first argument to m.d_2.m.
                    val enter = l.a0_2.a(m.d_2.m(animationDurationMillis(composer), 0, null, 6), 2)
                    val exit = l.a0_2.b(m.d_2.m(animationDurationMillis(composer), 0, null, 6), 2)
                    val buttonBounds = value as i0.y0_2<Any?>
                    androidx.compose.animation.a_2.c(
                        visible,
                        null,
                        enter,
                        exit,
                        null,
                        q0.f_2.b(436560724, VisibleContent(enabled, visibleState, buttonBounds, onClick, 1), composer),
                        composer,
                        196608
                    )
                }
            }
        }
    }
}
