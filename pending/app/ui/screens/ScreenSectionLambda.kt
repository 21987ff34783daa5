/*
 * Draws one of seven section bodies chosen by caseIndex, each reading its inputs by casting the
 * three untyped constructor values in a way that differs per case. The bodies cover a contact
 * control that depends on a reachable phone number, a text input with done handling, a
 * municipality picker with a dropdown, a status section, sign-out and account controls, a dropdown
 * list built from a map, and a pre-call plan block with a prepare control. Every branch opens the
 * same way: when the masked changed bits equal 16 and composer.D() returns true, only composer.R()
 * runs. Otherwise each branch builds its click callbacks, stores them through the composer and
 * reuses them until an input check reports a change. The secondary constructor fixes caseIndex at
 * 5 and routes a map, a select callback and a holder into the slots that case 5 reads.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.support.SupportCase
import app.contacts.Contact
import app.contacts.Municipality
import app.bridge.model.SignedIn
import app.voice.PhoneNumbers
import java.time.LocalDate
import app.voice3.CallAssistantUiState
import app.voice3.SupportCasesUiState

/**
 * The three untyped fields mean different things per case: in case 0 contextValue is a Contact,
 * valueArg a LocalDate and clickAction the call callback, while case 4 reads a SignedIn? and two
 * i0.y0_2 holders. A value that does not match its case's cast throws ClassCastException.
 */
class ScreenSectionLambda(
    val contextValue: Any?,
    val valueArg: Any?,
    val clickAction: Any?,
    val caseIndex: Int         // selects which section body is drawn
) : (Any?, Any?, Int) -> Unit {

    /**
     * Its parameter order is map, callback, holder, and it rearranges them so that valueArg
     * receives the holder and clickAction the callback.
     */
    constructor(
        contextValue: Map<*, *>,
        clickAction: (Any?) -> Unit,
        valueArg: i0.y0_2
    ) : this(contextValue, valueArg, clickAction, 5)

    override fun invoke(scope: Any?, composerArg: Any?, changed: Int) {
        when (caseIndex) {
            0 -> {
                val composer = composerArg as i0.p_2
                val onCall = clickAction as (Any?) -> Unit
                val today = valueArg as LocalDate
                val contact = contextValue as Contact
                // With changed=18, 18 and 0x11 gives 16, so the branch skips if composer.D() is
                // also true; with changed=19 the mask gives 17 and the body always draws.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // phoneNumber is null when the contact is unavailable on today or has no
                    // phone, and otherwise holds the normalized number; a contact with a phone who
                    // is unavailable today yields null, so hasNumber is false.
                    val phoneNumber = if (contact.isUnavailableOn(today)) null else contact.phone?.let { number ->
                        PhoneNumbers.normalizeNumber(number)
                    }
                    val hasNumber = phoneNumber != null
                    val modifier = c_2.f(Modifier.fillMaxWidth(), 60f, Float.NaN)
                    val shape = (composer.k(f0.o5_2.a) as f0.n5_2).d
                    composer.X(-1595826454)
                    // The click callback depends on contact, today and onCall, so a change in any
                    // of the three builds a new ClickAction.
                    val inputsChanged = composer.h(contact) or composer.h(today) or composer.f(onCall)
                    var onClick = composer.M()
                    if (inputsChanged || onClick === i0.l_2.a) {
                        onClick = ClickAction(contact, today, onCall, 1)
                        composer.h0(onClick)
                    }
                    composer.q(false)
                    f0.t2_2.b(
                        onClick as () -> Unit, modifier, hasNumber, shape, null, null, null, null,
                        ContactLambdas.dialButtonContent, composer, 805306416, 496
                    )
                }
            }
            1 -> {
                val composer = composerArg as i0.p_2
                val keyboard = valueArg as u1.g2_2
                val focusManager = contextValue as z0.g_2
                val text = clickAction as i0.y0_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The text holder must contain a String in this case.
                    val value = text.value as String
                    val keyboardOptions = x.k0_2(0, 3, 119)
                    composer.X(-1595975482)
                    // The done callback depends only on focusManager and keyboard, so typing does
                    // not rebuild it.
                    val inputsChanged = composer.h(focusManager) or composer.f(keyboard)
                    var onDone = composer.M()
                    // The marker is read once and shared by both callback checks below.
                    val empty = i0.l_2.a
                    if (inputsChanged || onDone === empty) {
                        onDone = KeyboardAction(focusManager, keyboard, 0)
                        composer.h0(onDone)
                    }
                    composer.q(false)
                    val keyboardActions = x.j0_2(null, onDone as (Any?) -> Unit, 47)
                    val shape = (composer.k(f0.o5_2.a) as f0.n5_2).d
                    val fillWidth = Modifier.fillMaxWidth()
                    composer.X(-1595986417)
                    // StateSetter depends only on the text holder, so keyboard or focus changes
                    // leave it in place.
                    val textChanged = composer.f(text)
                    var onValueChange = composer.M()
                    if (textChanged || onValueChange === empty) {
                        onValueChange = StateSetter(text, 0)
                        composer.h0(onValueChange)
                    }
                    composer.q(false)
                    f0.n4_2.a(
                        value, onValueChange as (Any?) -> Unit, fillWidth, false, null, ContactLambdas.inputLabel, null,
                        ContactLambdas.inputPlaceholder, null, false, null, keyboardOptions, keyboardActions, true, 0,
                        0, shape, null, composer, 102236544, 12779520, 0, 6061752
                    )
                }
            }
            2 -> {
                val composer = composerArg as i0.p_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val expanded = contextValue as i0.y0_2
                    val municipality = valueArg as Municipality
                    val selection = clickAction as i0.y0_2
                    // Box layout node holding the picker button and its dropdown.
                    val measurePolicy = r.m_2.e(Alignment.TopStart, false)
                    val compositeKey = composer.P
                    val localMap = composer.m()
                    val modifier = u0.a_2.c(composer, Modifier)
                    val factory = t1.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, measurePolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setCompositeKey = t1.j_2.g
                    if (composer.O || composer.M() != compositeKey) {
                        io.ktor.client.request.a_2.s(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    i0.d_2.U(t1.j_2.d, composer, modifier)
                    composer.X(-97975443)
                    var onOpen = composer.M()
                    val empty = i0.l_2.a
                    // No input is compared here, so the StateAction made on the first run, with
                    // that run's expanded holder, stays in use afterwards; onDismiss below works
                    // the same way.
                    if (onOpen === empty) {
                        onOpen = StateAction(expanded, 1)
                        composer.h0(onOpen)
                    }
                    composer.q(false)
                    f0.t2_2.i(
                        onOpen as () -> Unit, c_2.f(Modifier.fillMaxWidth(), 56f, Float.NaN), false, null, null, null, null,
                        q0.f_2.b(2045425294, SelectionContent(municipality, 0), composer), composer, 805306422, 508
                    )
                    // expanded must hold a Boolean; its current value and onDismiss are the first
                    // two arguments of f0.q_2.a.
                    val isExpanded = expanded.value as Boolean
                    composer.X(-97964882)
                    var onDismiss = composer.M()
                    if (onDismiss === empty) {
                        // This is the same StateAction class as onOpen over the same expanded
                        // holder, with selector 2 instead of 1.
                        onDismiss = StateAction(expanded, 2)
                        composer.h0(onDismiss)
                    }
                    composer.q(false)
                    f0.q_2.a(
                        isExpanded, onDismiss as () -> Unit, null, 0L, null, null, null, 0L, 0.0F, 0.0F,
                        q0.f_2.b(2100448187, MenuContent(selection, expanded, 0), composer), composer, 48
                    )
                    composer.q(true)
                }
            }
            3 -> {
                val composer = composerArg as i0.p_2
                val onSelect = clickAction as (Any?) -> Unit
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // statusInfo supplies the status, the active flag and the message, and
                    // valueArg must be a String in this case.
                    val info = (contextValue as CallAssistantUiState).statusInfo
                    val status = info.status
                    val active = info.isActive
                    val message = info.message
                    val dropdown = valueArg as String
                    composer.X(1559980697)
                    val selectChanged = composer.f(onSelect)
                    var dismiss = composer.M()
                    if (selectChanged || dismiss === i0.l_2.a) {
                        // Rebuilt only when onSelect changes; CallbackAction takes its selector
                        // first, unlike the other callback classes used here.
                        dismiss = CallbackAction(2, onSelect)
                        composer.h0(dismiss)
                    }
                    composer.q(false)
                    SectionRows.statusSection(status, active, message, dropdown, dismiss as () -> Unit, composer, 0)
                }
            }
            4 -> {
                val composer = composerArg as i0.p_2
                val accountRequest = clickAction as i0.y0_2
                val signOutRequest = valueArg as i0.y0_2
                // account may be null, and then no account control is drawn further down.
                val account = contextValue as SignedIn?
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // The label falls back from displayName to email to a fixed default: a null
                    // account, or one with neither field set, shows the default, and one with only
                    // an email shows the email.
                    SectionRows.labeledValue(
                        "Inloggad som", account?.displayName ?: account?.email ?: "VOXA-användare", composer, 6
                    )
                    val style = (composer.k(f0.u7_2.a) as f0.t7_2).l
                    f0.o7_2.b(
                        "När du loggar ut rensas privat VOXA-data från den här telefonen och appen går tillbaka till inloggning.",
                        null, (composer.k(f0.i1_2.a) as f0.g1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 6, 0, 65530
                    )
                    // The same 10f spacer goes before the sign-out control and, for a signed-in
                    // account, before the account control.
                    val spacing = 10f
                    val base = Modifier
                    r.b_2.a(composer, c_2.e(base, spacing))
                    composer.X(1154990632)
                    val signOutChanged = composer.f(signOutRequest)
                    var onSignOut = composer.M()
                    val empty = i0.l_2.a
                    if (signOutChanged || onSignOut === empty) {
                        // StateAction takes selector 18 here and 19 for the account control, each
                        // over its own holder; only that holder is compared, so a change to it
                        // rebuilds the callback.
                        onSignOut = StateAction(signOutRequest, 18)
                        composer.h0(onSignOut)
                    }
                    composer.q(false)
                    val fillWidth = Modifier.fillMaxWidth()
                    f0.t2_2.i(
                        onSignOut as () -> Unit, fillWidth, false, null, null, null, null,
                        ScreenLambdas.signOutButtonContent, composer, 805306416, 508
                    )
                    if (account != null) {
                        r.b_2.a(composer, c_2.e(base, spacing))
                        composer.X(1155001167)
                        val accountChanged = composer.f(accountRequest)
                        var onAccount = composer.M()
                        if (accountChanged || onAccount === empty) {
                            onAccount = StateAction(accountRequest, 19)
                            composer.h0(onAccount)
                        }
                        composer.q(false)
                        f0.t2_2.i(
                            onAccount as () -> Unit, fillWidth, false, null, null, null, null,
                            ScreenLambdas.accountButtonContent, composer, 805306416, 508
                        )
                    }
                }
            }
            5 -> {
                val composer = composerArg as i0.p_2
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // One dropdown item per map entry
                    val contextMap = contextValue as Map<*, *>
                    val onSelect = clickAction as (Any?) -> Unit
                    val expanded = valueArg as i0.y0_2
                    // Entries are drawn in the map's iteration order, and every key and value must
                    // be a String or the casts throw.
                    for (entry in contextMap.entries) {
                        val key = entry.key as String
                        val value = entry.value as String
                        val text = q0.f_2.b(-1392113391, TextContent(value, 4), composer)
                        composer.X(-1761725487)
                        // The callback is rebuilt when onSelect or the entry's key changes;
                        // expanded is captured but not compared.
                        val inputsChanged = composer.f(onSelect) or composer.f(key)
                        var onClick = composer.M()
                        if (inputsChanged || onClick === i0.l_2.a) {
                            // This is the same ClickAction class that case 0 uses, here with
                            // selector 7 and the arguments onSelect, key and expanded.
                            onClick = ClickAction(onSelect, key, expanded, 7)
                            composer.h0(onClick)
                        }
                        composer.q(false)
                        f0.q_2.b(
                            text, onClick as () -> Unit, c_2.f(Modifier, 56f, Float.NaN), false, null, null,
                            composer, 390, 504
                        )
                    }
                }
            }
            else -> {
                val composer = composerArg as i0.p_2
                val prepareRequest = clickAction as i0.y0_2
                val plan = contextValue as SupportCase
                // analysis may be null; then no questions are listed and the analysis-saved notice
                // is skipped.
                val select = plan.analysis
                val callState = valueArg as SupportCasesUiState
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    composer.X(1874372186)
                    var semantics = composer.M()
                    val empty = i0.l_2.a
                    // SemanticsBlock has no inputs, so it is built only when the slot holds the
                    // marker.
                    if (semantics === empty) {
                        semantics = SemanticsBlock(2)
                        composer.h0(semantics)
                    }
                    composer.q(false)
                    f0.o7_2.b(
                        "Inför samtalet", a2.l_2.a(Modifier, false, semantics as (Any?) -> Unit), 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, (composer.k(f0.u7_2.a) as f0.t7_2).g, composer, 6, 0, 65532
                    )
                    val questions = select?.questions
                    composer.X(1874375297)
                    // Each question becomes its own text line; a null analysis or a null questions
                    // list draws none.
                    questions?.forEach { item ->
                        f0.o7_2.b(item, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.q(false)
                    composer.X(1874376400)
                    // The three notices below are checked independently, so any combination of
                    // them can appear at once.
                    if (callState.hasUnsavedChanges()) {
                        f0.o7_2.b(
                            "Spara planen innan du förbereder samtalet.", null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131070
                        )
                    }
                    composer.q(false)
                    composer.X(1874378987)
                    // With an analysis present and analysisSaved false, this notice shows; with
                    // analysis null it never shows, whatever analysisSaved holds.
                    if (select != null && !plan.analysisSaved) {
                        f0.o7_2.b(
                            "Granska tolkningen och spara först.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070
                        )
                    }
                    composer.q(false)
                    composer.X(1874382516)
                    // `== false` treats a null newCallsEnabled like true: null draws no notice,
                    // while false draws it.
                    if (callState.newCallsEnabled == false) {
                        f0.o7_2.b(
                            "Nya ärendekopplade samtal är avstängda på servern just nu. Samtal som redan är kopplade kan du fortfarande hämta och granska, och du kan spara din plan.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                        )
                    }
                    composer.q(false)
                    // The notices only inform; the third argument of the prepare control comes
                    // solely from canPrepareCall().
                    val canPrepare = callState.canPrepareCall()
                    val modifier = c_2.f(Modifier.fillMaxWidth(), 60f, Float.NaN)
                    composer.X(1874389667)
                    val requestChanged = composer.f(prepareRequest)
                    var onPrepare = composer.M()
                    if (requestChanged || onPrepare === empty) {
                        // ToggleAction is rebuilt only when prepareRequest changes, and its
                        // selector is 1.
                        onPrepare = ToggleAction(prepareRequest, 1)
                        composer.h0(onPrepare)
                    }
                    composer.q(false)
                    f0.t2_2.b(
                        onPrepare as () -> Unit, modifier, canPrepare, null, null, null, null, null,
                        CallLambdas.prepareButtonContent, composer, 805306416, 504
                    )
                }
            }
        }

    }
}
