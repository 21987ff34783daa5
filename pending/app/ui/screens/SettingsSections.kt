/*
 * Emits one of four settings-screen contents from a single Function3 whose kind field picks the
 * branch; the five untyped fields are cast per branch to state, callbacks or values. Kind 0 shows
 * an onboarding action card, and kind 1 builds a card row with an icon, a weighted text column and
 * a badge. Kind 2 fills a dropdown with one item per voice profile, one per voice and a final
 * extra item, and any other kind shows three security switches and a button. Click actions are
 * kept through composer.M() and composer.h0() and rebuilt only when an input check reports a
 * change.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.voice3.CallAssistantUiState

/**
 * Composable content lambdas of the settings screen; [kind] selects which content is emitted.
 */
class SettingsSections(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Builds the dropdown variant, kind 2, placing the arguments where that branch reads them: state
   * to first, onExtraItem to second, onProfileSelected to third, menuExpanded to fourth and
   * onVoiceSelected to fifth. Changing this order makes the casts in invoke fail with
   * ClassCastException.
   */
  constructor(
    state: CallAssistantUiState,
    menuExpanded: i0.y0_2,
    onExtraItem: Function0<*>,
    onProfileSelected: Function1<*, *>,
    onVoiceSelected: Function1<*, *>
  ) : this(state, onExtraItem, onProfileSelected, menuExpanded, onVoiceSelected, 2)

  override operator fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // The i0.l_2.a value is what each branch compares composer.M() against to decide whether a
    // click action must be created.
    val empty = i0.l_2.a
    when (kind) {
      // Onboarding action card inside a lazy list item
      0 -> {
        val valueState = fourth as i0.y0_2
        val itemScope = scope as s.c_2
        val composer = composerArg as i0.p_2
        var changed = (changedArg as Number).toInt()
        val state = first as CallAssistantUiState
        // When bits 1 and 2 are both clear, one of them is set from composer.f(itemScope). For
        // example, changed 0 with a true result becomes 4, and (4 and 0x13) is 0, so the card is
        // drawn; (4 and 0xe) == 4 also marks the action invalid.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.f(itemScope)) 4 else 2)
        }
        // composer.R() replaces the card only when the masked bits equal exactly 18 and
        // composer.D() returns true.
        if ((changed and 0x13) == 18 && composer.D()) {
          composer.R()
        } else {
          val completed = state.profile.isOnboardingCompleted
          val accepted = state.settings.consents.personal
          val value = valueState.value as String
          composer.X(1559938433)
          // The action is rebuilt if the state, the item-scope bits, the Context or the launcher
          // report a change. valueState and resultState are not part of this check.
          val invalid = composer.h(state) or ((changed and 0xe) == 4) or composer.h(second as Context) or composer.h(third as c.m_2)
          val context = second as Context
          val launcher = third as c.m_2
          val resultState = fifth as i0.y0_2
          var action = composer.M()
          if (invalid || action === empty) {
            action = ComposeSettingsAction(state, itemScope, valueState, context, launcher, resultState)
            composer.h0(action)
          }
          val onClick = action as () -> Unit
          composer.q(false)
          SettingsComponents.ActionCard(completed, accepted, value, onClick, composer, 0)
        }
      }
      // Card row: icon, title and subtitle, trailing badge
      1 -> {
        val rowScope = scope as r.s_2
        val composer = composerArg as i0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.D()) {
          composer.R()
        } else {
          val rowModifier = androidx.compose.foundation.layout.b_2.j(Modifier.fillMaxSize(), 16f, 0.0f, 2)
          val verticalAlignment = Alignment.CenterVertically
          val spacing = r.f_2(12f)
          // In this branch, first to fifth are read as icon, title, subtitle, badge icon and badge
          // label, the order callers must pass them in.
          val icon = first as androidx.compose.ui.graphics.vector.ImageVector
          val title = second as String
          val subtitle = third as String
          val badgeIcon = fourth as androidx.compose.ui.graphics.vector.ImageVector
          val badgeLabel = fifth as String
          val rowPolicy = r.b1_2.b(spacing, verticalAlignment, composer, 54)
          val rowHash = composer.P
          val rowLocals = composer.m()
          val rowMaterialized = u0.a_2.c(composer, rowModifier)
          val nodeFactory = t1.j_2.b
          composer.b0()
          // The node is created only when composer.O is true; otherwise composer.k0() is called.
          // Measure policy, locals, hash and modifier are then applied in that order.
          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.k0()
          }
          val setMeasurePolicy = t1.j_2.f
          i0.d_2.U(setMeasurePolicy, composer, rowPolicy)
          val setLocals = t1.j_2.e
          i0.d_2.U(setLocals, composer, rowLocals)
          val setHash = t1.j_2.g
          if (composer.O || composer.M() != rowHash) {
            io.ktor.client.request.a_2.s(rowHash, composer, rowHash, setHash)
          }
          val setModifier = t1.j_2.d
          i0.d_2.U(setModifier, composer, rowMaterialized)
          val modifier = Modifier
          val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, 54f)
          val shape = SettingsComponents.iconShape
          val colorsLocal = f0.i1_2.a
          f0.q6_2.a(iconModifier, shape, (composer.k(colorsLocal) as f0.g1_2).r, 0L, 0.0f, 0.0f, null,
            q0.f_2.b(-1621376790, ItemLabel(icon, 6), composer), composer, 12582966, 120)
          if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
          }
          // A weight of 1 with fill true makes the text column take the width left after the icon
          // and badge, which pushes the badge to the row's end.
          val element = LayoutWeightElement(1.0f, true)
          val columnPolicy = r.p_2.a(r.i.c, Alignment.Start, composer, 0)
          val columnHash = composer.P
          val columnLocals = composer.m()
          val columnMaterialized = u0.a_2.c(composer, element)
          composer.b0()
          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.k0()
          }
          i0.d_2.U(setMeasurePolicy, composer, columnPolicy)
          i0.d_2.U(setLocals, composer, columnLocals)
          if (composer.O || composer.M() != columnHash) {
            io.ktor.client.request.a_2.s(columnHash, composer, columnHash, setHash)
          }
          i0.d_2.U(setModifier, composer, columnMaterialized)
          val titleColor = (composer.k(colorsLocal) as f0.g1_2).q
          val typographyLocal = f0.u7_2.a
          val titleStyle = (composer.k(typographyLocal) as f0.t7_2).i
          f0.o7_2.b(title, null, titleColor, 0L, FontWeight.Bold, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 196608, 3120, 55258)
          f0.o7_2.b(subtitle, null, (composer.k(colorsLocal) as f0.g1_2).s, 0L, null, 0L, null, 0L, 2, false, 2, 0,
            (composer.k(typographyLocal) as f0.t7_2).l, composer, 0, 3120, 55290)
          // This composer.q(true) follows the column content and the one after the badge follows
          // the row, the reverse order of the two composer.b0() calls.
          composer.q(true)
          f0.q6_2.a(androidx.compose.foundation.layout.c_2.j(modifier, 48f), shape, (composer.k(colorsLocal) as f0.g1_2).a, 0L,
            0.0f, 0.0f, null, q0.f_2.b(-287878687, IconWithLabel(badgeIcon, badgeLabel), composer), composer, 12582966, 120)
          composer.q(true)
        }
      }
      // Dropdown menu: voice profiles, voices and one extra item
      2 -> {
        val menuScope = scope as r.s_2
        val composer = composerArg as i0.p_2
        val changed = (changedArg as Number).toInt()
        val onExtraItem = second as Function0<*>
        val state = first as CallAssistantUiState
        val expanded = fourth as i0.y0_2
        if ((changed and 0x11) == 16 && composer.D()) {
          composer.R()
        } else {
          composer.X(2010854172)
          val profiles = state.voiceProfiles
          val onProfileSelected = third as Function1<*, *>
          // One item is emitted per voice profile, in list order. An empty list emits none, and
          // the voices and extra item still follow.
          for (profile in profiles) {
            val text = q0.f_2.b(309523347, ItemLabel(profile, 7), composer)
            composer.X(-1496550606)
            // Each action is keyed on the callback, the profile and the expanded state, so a
            // different profile at the same position builds a new SelectionAction.
            val invalid = composer.f(onProfileSelected) or composer.f(profile) or composer.f(expanded)
            var action = composer.M()
            if (invalid || action === empty) {
              action = SelectionAction(onProfileSelected, profile, expanded, 4)
              composer.h0(action)
            }
            val onClick = action as () -> Unit
            composer.q(false)
            f0.q_2.b(text, onClick, null, false, null, null, composer, 6, 508)
          }
          composer.q(false)
          composer.X(2010867546)
          val voices = state.ttsVoices
          val onVoiceSelected = fifth as Function1<*, *>
          // Voices follow the same pattern, using onVoiceSelected from fifth.
          for (voice in voices) {
            val text = q0.f_2.b(-1703060021, ItemLabel(voice, 8), composer)
            composer.X(-1496536891)
            val invalid = composer.f(onVoiceSelected) or composer.f(voice) or composer.f(expanded)
            var action = composer.M()
            if (invalid || action === empty) {
              action = SelectionAction(onVoiceSelected, voice, expanded, 5)
              composer.h0(action)
            }
            val onClick = action as () -> Unit
            composer.q(false)
            f0.q_2.b(text, onClick, null, false, null, null, composer, 6, 508)
          }
          composer.q(false)
          val extraText = SettingsLambdas.extraMenuItemText
          composer.X(2010884028)
          // The extra item comes last, and its action depends only on expanded and onExtraItem.
          val invalid = composer.f(expanded) or composer.f(onExtraItem)
          var action = composer.M()
          if (invalid || action === empty) {
            action = MenuItemAction(2, onExtraItem, expanded)
            composer.h0(action)
          }
          val onClick = action as () -> Unit
          composer.q(false)
          f0.q_2.b(extraText, onClick, null, false, null, null, composer, 6, 508)
        }
      }
      // Security section switches and button
      else -> {
        val sectionScope = scope as r.s_2
        val composer = composerArg as i0.p_2
        val changed = (changedArg as Number).toInt()
        // For any kind other than 0, 1 or 2, second, third and fourth are the three switch
        // callbacks in display order, and fifth is the button's click action.
        val state = first as CallAssistantUiState
        if ((changed and 0x11) == 16 && composer.D()) {
          composer.R()
        } else {
          val settings = state.settings
          // Each switch reads its checked value from settings.security and passes its callback
          // through unchanged.
          SettingsComponents.SettingsSwitchRow("Krypterad lagring", "Skyddar känslig lokal information.", settings.security.encryptLocalData, second as (Boolean) -> Unit, composer, 54)
          SettingsComponents.SettingsSwitchRow("Tillåt känsliga loggar", "Avstängd som standard.", settings.security.allowSensitiveLogs, third as (Boolean) -> Unit, composer, 54)
          SettingsComponents.SettingsSwitchRow("Auto-radera transkript", "Tar bort samtalsloggar automatiskt när funktionen är vald.", settings.security.autoDeleteTranscripts, fourth as (Boolean) -> Unit, composer, 54)
          f0.t2_2.i(fifth as () -> Unit, Modifier.fillMaxWidth(), false, null, null, null, null,
            SettingsLambdas.securityButtonContent, composer, 805306416, 508)
        }
      }
    }
    return Unit
  }
}
