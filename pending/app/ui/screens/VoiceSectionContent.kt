/*
 * Compose content lambda whose variant picks one of two sections: 0 draws an optional button and
 * two consent switch rows bound to AppViewModel state, and any other value draws an
 * AssistantPrompt with three handlers. The fields first, second and third are cast to different
 * types in each branch, so they must hold what the chosen variant expects. Every handler follows
 * one pattern: the value from composer.M() is reused unless a composer.f check on its inputs is
 * true or the value is identical to i0.l_2.a, and only then is a fresh handler built and passed to
 * composer.h0.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import viewmodel.AppViewModel

/**
 * showBanner is read by both branches: variant 0 draws the button and the r.b_2.a call only when
 * it is false, and the other branch passes it as AssistantPrompt's first argument.
 */
class VoiceSectionContent(
    val showBanner: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val sectionScope = p1 as r.s_2
                val composer = p2 as i0.p_2
                // Only bits 0x01 and 0x10 of changed are tested below: 16 or 0x30 mask to 16 and
                // pass, while 17, 1 or 0 do not, so the section is drawn.
                val changed = (p3 as Number).toInt()
                val viewModel = second as AppViewModel
                val onConsentChange = third as Function2<*, *, *>

                // Skip when nothing relevant changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    composer.X(211352961)
                    // composer.X before this block and composer.q(false) after it run whether or
                    // not showBanner is set.
                    if (!showBanner) {
                        f0.t2_2.b(
                            first as Function0<*>, Modifier.fillMaxWidth(), false, null, null,
                            null, null, null, BridgeCallDto.bannerButtonContent, composer, 805306416, 508
                        )
                        r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(Modifier, 8))
                    }
                    composer.q(false)

                    val firstFlag = viewModel.state.consents.aiAllowed
                    composer.X(211369785)
                    val firstChanged = composer.f(onConsentChange)
                    var firstValue = composer.M()
                    val empty = i0.l_2.a
                    // Rebuilding only on a changed onConsentChange or a value identical to
                    // i0.l_2.a means later passes hand showSwitchRow the same Function1 instance.
                    if (firstChanged || firstValue === empty) {
                        firstValue = BridgeRealCall(onConsentChange, 5)
                        composer.h0(firstValue)
                    }
                    val onFirst = firstValue as Function1<*, *>
                    composer.q(false)
                    AssistantScreens.showSwitchRow(
                        "VOXA f\u00e5r anv\u00e4nda AI f\u00f6r samtalet",
                        "Beh\u00f6vs f\u00f6r att f\u00f6rst\u00e5 mottagaren och svara utifr\u00e5n ditt uppdrag.",
                        firstFlag,
                        onFirst,
                        composer,
                        54
                    )

                    // Same pattern for the audio switch; the handler is a separate BridgeRealCall
                    // over the same onConsentChange, with last argument 6 instead of 5.
                    val secondFlag = viewModel.state.consents.audioAllowed
                    composer.X(211380635)
                    val secondChanged = composer.f(onConsentChange)
                    var secondValue = composer.M()
                    if (secondChanged || secondValue === empty) {
                        secondValue = BridgeRealCall(onConsentChange, 6)
                        composer.h0(secondValue)
                    }
                    val onSecond = secondValue as Function1<*, *>
                    composer.q(false)
                    AssistantScreens.showSwitchRow(
                        "VOXA f\u00e5r hantera samtalsljud",
                        "Beh\u00f6vs f\u00f6r att lyssna p\u00e5 mottagaren och spara samtalslogg.",
                        secondFlag,
                        onSecond,
                        composer,
                        54
                    )
                }
                return Unit
            }
            else -> {
                val visibilityScope = p1 as l.q_2
                val composer = p2 as i0.p_2
                (p3 as Number).toInt()
                val thirdState = third as i0.y0_2

                // The three handlers are keyed on the states they capture: primary on first and
                // second, secondary on first alone, tertiary on first and third.
                composer.X(1154881501)
                val firstState = first as i0.y0_2
                val firstChanged = composer.f(firstState)
                val secondState = second as i0.y0_2
                // Boolean `or` does not short-circuit, so both composer.f calls run on every pass,
                // in this order, even when the first returns true.
                val primaryChanged = firstChanged or composer.f(secondState)
                var primaryValue = composer.M()
                val empty = i0.l_2.a
                if (primaryChanged || primaryValue === empty) {
                    primaryValue = ToggleResetAction(firstState, secondState, 3)
                    composer.h0(primaryValue)
                }
                val onPrimary = primaryValue as Function0<*>
                composer.q(false)

                composer.X(1154887566)
                val secondaryChanged = composer.f(firstState)
                var secondaryValue = composer.M()
                if (secondaryChanged || secondaryValue === empty) {
                    // ToggleAction captures only firstState, so a change in secondState or
                    // thirdState does not rebuild this handler.
                    secondaryValue = ToggleAction(firstState, 17)
                    composer.h0(secondaryValue)
                }
                val onSecondary = secondaryValue as Function0<*>
                composer.q(false)

                composer.X(1154890214)
                val tertiaryChanged = composer.f(firstState) or composer.f(thirdState)
                var tertiaryValue = composer.M()
                if (tertiaryChanged || tertiaryValue === empty) {
                    tertiaryValue = ToggleResetAction(firstState, thirdState, 4)
                    composer.h0(tertiaryValue)
                }
                val onTertiary = tertiaryValue as Function0<*>
                composer.q(false)

                AssistantScreens.AssistantPrompt(
                    showBanner,
                    null,
                    onPrimary,
                    onSecondary,
                    onTertiary,
                    composer,
                    0,
                    2
                )
                return Unit
            }
        }
    }
}
