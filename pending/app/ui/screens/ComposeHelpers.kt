/*
 * Gathers static helpers for screens: composables for popups, buttons, a read-aloud row, lazy
 * lists, the case screens and the help sheet, plus byte, text, size and coroutine utilities. Each
 * composable follows one pattern: it folds per-argument comparisons into change bits, skips its
 * body when those bits and composer.D() allow, otherwise rebuilds cached lambdas and states only
 * when their keys differ or the value read back is i0.l_2.a, and finally stores a restart object
 * built from its original arguments. helpSheet builds the ordered problem list that
 * helpGuideContent reads, casesScreen feeds caseListScreen, which renders through lazyColumn, and
 * pcm16ToWav writes its header through writeIntLE and writeShortLE.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")

package app.ui.screens

import actions.ActionLambda
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import cases.AppUiState
import cases.CaseListState
import cases.CaseListViewModel
import cases.ScreenCallbacks
import effects.CaseEffect
import forms.InputDefaults
import help.HelpGuideRestart
import help.HelpSheetContent
import help.HelpSheetRestart
import help.HelpSingletons
import help.NextStepLambda
import help.SpeechReader
import model.GuidePage
import model.HelpProblem
import model.ReviewItem
import model.Step
import session.AuthChecking
import session.AuthFailed
import session.AuthNotConfigured
import session.AuthReady
import session.AuthSigningIn
import app.bridge.model.AuthState
import session.VoiceEnded
import session.VoiceError
import session.VoiceIdle
import theme.AppColors
import java.io.IOException
import java.util.Collections
import java.util.UUID

abstract class ComposeHelpers {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Picks an icon by the Step's ordinal, not its name, so reordering Step entries changes
         * which icon each one gets. Ordinals 0 to 3 are covered and anything higher throws
         * androidx.fragment.app.a0_2; helpGuideContent's page table and final-button labels switch
         * on the same four ordinals, so a new Step entry needs a branch in all three places.
         */
        @JvmStatic
        fun stepIcon(topic: Step): androidx.compose.ui.graphics.vector.ImageVector {
            return when (topic.ordinal) {
                0 -> m8.e_2.z()
                1 -> m8.e_2.u()
                2 -> f7.a_2.p()
                3 -> a.a_2.s()
                else -> throw androidx.fragment.app.a0_2()
            }
        }

        /**
         * Only bits 32 to 39 are tested, so the float stored in the low half never changes the
         * answer, whatever its bits are. toSp always puts 1 in bit 32, so every value it returns
         * counts as specified.
         */
        @JvmStatic
        fun isUnspecifiedSize(l: Long): Boolean {
            o2.m_2.b
            // Example: toSp(12) packs 0x1_0000_0000 in the high half, so this test gives false; a
            // value with no high type bits gives true.
            return (l and 0xFF00000000L) == 0L
        }

        /**
         * Mode ordinals 0, 1 and 2 pick the synchronized, publication and unsafe lazy forms; any
         * other ordinal throws.
         */
        @JvmStatic
        fun <T> createLazy(mode: q6.h_2, initializer: () -> T): q6.g_2 {
            // The same q6.w_2.a object is stored in field b of both the ordinal 1 and ordinal 2
            // forms, so both start from an identical marker value.
            val uninitialized = q6.w_2.a
            return when (mode.ordinal) {
                // Ordinal 0 builds the same q6.o_2 that synchronizedLazy returns, handing the
                // initializer straight to its constructor instead of setting fields afterwards.
                0 -> q6.o_2(initializer)
                1 -> {
                    val lazy = q6.n_2()
                    // The initializer is held until first access, and the sentinel marks the value
                    // as not yet computed.
                    lazy.a = initializer
                    lazy.b = uninitialized
                    lazy
                }
                2 -> {
                    // Ordinal 2 is set up exactly like ordinal 1, differing only in the class
                    // instantiated, so a change to the field setup has to be made in both
                    // branches.
                    val lazy = q6.a0_2()
                    lazy.a = initializer
                    lazy.b = uninitialized
                    lazy
                }
                else -> throw androidx.fragment.app.a0_2()
            }
        }

        /**
         * Gives the same kind of object as createLazy with a mode of ordinal 0, but typed as
         * q6.o_2 rather than q6.g_2, so callers need no cast.
         */
        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): q6.o_2 = q6.o_2(initializer)

        /**
         * Scales the value that b1.v_2.d reads from l and passes the product together with l to
         * b1.v_2.b. For example a factor of 0.5 on a read value of 20 passes 10; a factor of 1 or
         * above, or NaN, returns l itself without calling either function.
         */
        @JvmStatic
        fun scaleSize(f: Float, l: Long): Long {
            // A NaN factor or a factor of 1 or more returns the value unchanged, so this only ever
            // shrinks.
            if (f.isNaN() || f >= 1f) return l
            return b1.v_2.b(b1.v_2.d(l) * f, l)
        }

        /**
         * ORs the float's raw bits into l, so l must arrive with a zero low half or its bits mix
         * with the float's; toSp always passes 4294967296L, whose low half is zero. For 12f the
         * bits are 0x41400000, giving 0x1_4140_0000; for -1f the masked bits are 0xBF800000, which
         * stay inside the low half.
         */
        @JvmStatic
        fun packFloatWithBits(f: Float, l: Long): Long {
            // The float bits fill the low 32 bits and are masked first so a negative float cannot
            // sign-extend over the type bits in l.
            val packed = l or (java.lang.Float.floatToIntBits(f).toLong() and 0xFFFFFFFFL)
            o2.m_2.b
            return packed
        }

        /**
         * Runs state.a with n.p0_2.Default and a p.p0_2 built from a float holder and the
         * requested amount, then returns the holder's field a. Because this suspends until state.a
         * returns, the result reflects everything that call wrote into the holder.
         */
        @JvmStatic
        suspend fun scrollBy(state: p.c1_2, value: Float): Float {
            val consumed = kotlin.jvm.internal.v_2()
            state.a(n.p0_2.Default, p.p0_2(consumed, value, null))
            return consumed.a
        }

        /**
         * Wraps Collections.singleton: the set cannot be modified, so add or remove throws
         * UnsupportedOperationException, and a null element is accepted and stored as given.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> = Collections.singleton(element)

        // Runs the block in the caller's frame and completes the coroutine with its result.
        @JvmStatic
        fun runUndispatched(coroutine: u7.q_2, receiver: u7.q_2, block: (Any?, Any?) -> Any?): Any? {
            // The block receives the receiver first and the coroutine second; whatever it returns,
            // including COROUTINE_SUSPENDED, decides which branch below runs.
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                // A throw is captured as p7.x_2(false, e) instead of escaping here, so it passes
                // through coroutine.I like any ordinary result before the check below can rethrow
                // it.
                p7.x_2(false, e)
            }
            var outcome: Any? = v6.a_2.COROUTINE_SUSPENDED
            // When the block suspended, COROUTINE_SUSPENDED is returned unchanged and the
            // coroutine is resumed later.
            if (result !== outcome) {
                val state = coroutine.I(result)
                // The special state means the coroutine is still waiting on children, so the
                // caller sees a suspension.
                if (state !== p7.g0_2.e) {
                    // A failed final state is rethrown here so the caller gets the exception
                    // synchronously.
                    if (state is p7.x_2) {
                        throw state.a
                    }
                    // A state that is neither the waiting marker p7.g0_2.e nor a p7.x_2 is passed
                    // to p7.g0_2.G, and that call's return value is what the caller receives.
                    outcome = p7.g0_2.G(state)
                }
            }
            return outcome
        }

        /**
         * The string comes from the Context read through composer.k with
         * AndroidCompositionLocals_androidKt.b; an id with no string resource makes getString
         * throw Resources.NotFoundException.
         */
        @JvmStatic
        fun stringResource(id: Int, composer: i0.p_2): String {
            composer.k(AndroidCompositionLocals_androidKt.a)
            return (composer.k(AndroidCompositionLocals_androidKt.b) as Context).resources.getString(id)
        }

        /**
         * Writes the four bytes of value in little-endian order; the caller must leave room for
         * offset..offset+3 or an index exception is thrown.
         */
        @JvmStatic
        fun writeIntLE(bytes: ByteArray, offset: Int, value: Int) {
            // Lowest byte first: 16000 (0x3E80) is written as 0x80, 0x3E, 0x00, 0x00.
            bytes[offset] = (value and 0xff).toByte()
            // Each later byte shifts 8 more bits and masks to 0..255; for 32036 (0x7D24) the four
            // bytes are 0x24, 0x7D, 0x00, 0x00.
            bytes[offset + 1] = ((value ushr 8) and 0xff).toByte()
            bytes[offset + 2] = ((value ushr 16) and 0xff).toByte()
            // ushr fills with zeros and the mask keeps one byte, so a negative value is written as
            // its raw bits: -1 writes 0xFF in all four positions.
            bytes[offset + 3] = ((value ushr 24) and 0xff).toByte()
        }

        // Only values below 256 are written here, so the high byte is always zero.
        @JvmStatic
        fun writeShortLE(bytes: ByteArray, offset: Int, value: Int) {
            // Writes only the low byte of value, then a zero byte; pcm16ToWav passes 1, 2 and 16,
            // so 16 becomes the pair 0x10, 0x00.
            bytes[offset] = (value and 0xff).toByte()
            bytes[offset + 1] = 0
        }

        /**
         * A new instance with both arguments 1f is built on every call.
         */
        @JvmStatic
        fun unitScale(): o2.c_2 = o2.c_2(1f, 1f)

        /**
         * Shows content in a popup built as r2.q_2 and attached to the host view. Change bits:
         * onDismissRequest uses the 0xe slot (4 changed, 2 same), properties 0x30 (32 or 16) and
         * content 0x180 (256 or 128); a slot the caller already filled in changed is kept as
         * given. The layout is built once per view and density, its disposal object is keyed on
         * that layout, and a separate update block carries new callback, properties and layout
         * direction into it.
         */
        @JvmStatic
        fun popup(onDismissRequest: () -> Unit, properties: r2.p_2, content: q0.a_2, composer: i0.p_2, changed: Int) {
            composer.Z(-2032877254)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(onDismissRequest)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(properties)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.h(content)) 256 else 128) else dirty
            // 0x93 keeps bit 0 and the low bit of each of the three slots; 146 (0x92) means every
            // argument reported same and bit 0 is clear. For example changed 0 with all three
            // equal gives 2 + 16 + 128 = 146, and only then may composer.D() let the body be
            // skipped.
            if ((dirty2 and 0x93) == 146 && composer.D()) {
                composer.R()
            } else {
                // View, density and layout direction are read on every pass; only view and density
                // decide whether a new layout is built, while layout direction reaches the
                // existing layout through the update block.
                val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
                val density = composer.k(u1.d1_2.f) as o2.b_2
                val layoutDirection = composer.k(u1.d1_2.l) as o2.k_2
                val parentComposition = i0.d_2.P(composer)
                val currentContent = i0.d_2.Q(content, composer)
                // popupId comes from StateSupport.rememberSaveable with an empty key array and
                // r2.c_2.b as factory, cast to UUID, and is one of the arguments each new layout
                // is built with.
                val popupId = StateSupport.rememberSaveable(arrayOf<Any?>(), null, r2.c_2.b, composer, 3072, 6) as UUID
                val viewChanged = composer.f(view) or composer.f(density)
                var remembered = composer.M()
                val empty = i0.l_2.a
                // The popup window is recreated only when the host view or density changes, not on
                // every recomposition.
                if (viewChanged || remembered === empty) {
                    // A new layout always gets the current dismiss callback, properties, view,
                    // direction, density and id; a later change to only the callback, properties
                    // or direction keeps this layout and goes through the update block.
                    val popupLayout = r2.q_2(onDismissRequest, properties, view, layoutDirection, density, popupId)
                    val contentWrapper = f0.o_2(currentContent, 3)
                    val wrapped = q0.a_2(true, 488261145, contentWrapper)
                    val popupView = popupLayout.j
                    // The popup composes as a child of the caller's composition so it shares its
                    // locals.
                    popupView.setParentCompositionContext(parentComposition)
                    popupView.m.setValue(wrapped)
                    popupView.o = true
                    popupView.c()
                    // The layout is fully set up, with content set, o set and c() called, before
                    // composer.h0 stores it, so a later pass that reads it back gets a ready
                    // layout.
                    composer.h0(popupLayout)
                    remembered = popupLayout
                }
                val popupLayout = remembered as r2.q_2
                val layoutChanged = composer.h(popupLayout)
                var disposable = composer.M()
                // The disposal effect is keyed on the popup layout so the window is dismissed when
                // it leaves the composition.
                if (layoutChanged || disposable === empty) {
                    // The disposal object r2.a_2 is built for the current layout and rebuilt
                    // whenever composer.h reports a different layout.
                    disposable = r2.a_2(popupLayout, 0)
                    composer.h0(disposable)
                }
                i0.d_2.c(popupLayout, disposable as (Any?) -> Any?, composer)
                // The update block re-runs when the dismiss callback, properties or layout
                // direction change, pushing the new values into the live popup.
                val updateChanged = composer.h(popupLayout) or ((dirty2 and 0xe) == 4) or
                    ((dirty2 and 0x70) == 32) or composer.f(layoutDirection)
                var update = composer.M()
                if (updateChanged || update === empty) {
                    // In the keys above, (dirty2 and 0xe) == 4 is a changed dismiss callback and
                    // (dirty2 and 0x70) == 32 changed properties; f0.d3_2 captures all four
                    // current values and is handed to i0.d_2.i.
                    val block = f0.d3_2(popupLayout, onDismissRequest, properties, layoutDirection, 3)
                    composer.h0(block)
                    update = block
                }
                i0.d_2.i(update as () -> Unit, composer)
            }
            // The restart scope re-invokes this function with the same arguments when state it
            // read changes.
            val restartScope = composer.u()
            if (restartScope != null) {
                // The restart object gets the caller's changed, not dirty2, so the re-run
                // recomputes every comparison itself; the other composables below follow the same
                // rule.
                restartScope.d = b0.a_2(onDismissRequest, properties, content, changed, 6)
            }
        }

        /**
         * Draws a full-width button coloured with AppColors.primary, minimum height 60, shape
         * w.e_2.a(24f), padding built from 20 and 16, and content ButtonLabel(label, 6, icon).
         * Change bits: label 0xe and icon 0x30 via composer.f, onClick 0x180 via composer.h; the
         * body is skipped when (dirty and 0x93) is 146 and composer.D() allows.
         */
        @JvmStatic
        fun actionButton(label: String, icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: () -> Unit, composer: i0.p_2, changed: Int) {
            composer.Z(1784491903)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(label)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(icon)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.D()) {
                composer.R()
            } else {
                // A minimum height of 60 keeps the button a large touch target; width is left
                // unconstrained.
                val modifier = androidx.compose.foundation.layout.c_2.f(Modifier.fillMaxWidth(), 60f, Float.NaN)
                val shape = w.e_2.a(24f)
                val horizontal = 20f
                val vertical = 16f
                val padding = r.x0_2(horizontal, vertical, horizontal, vertical)
                f0.w_2.a
                // Only onClick's change bits are forwarded, moved from the 0x380 range to 0xe by
                // (dirty shr 6) and 0xe: a changed onClick, 256, arrives as 4, an unchanged one,
                // 128, as 2; 0x30c00030 supplies the rest.
                f0.t2_2.b(
                    onClick, modifier, false, shape, f0.w_2.a(AppColors.primary, b1.v_2.c, composer), null, null, padding,
                    q0.f_2.b(-1333875857, ButtonLabel(label, 6, icon), composer), composer,
                    ((dirty shr 6) and 0xe) or 0x30c00030, 356
                )
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // ActionButtonRestart receives the original changed, so a re-run makes its own
                // comparisons.
                restartScope.d = ActionButtonRestart(label, icon, onClick, changed)
            }
        }

        /**
         * A full-width row at least 56 high, holding a weighted label and
         * androidx.compose.material3.a_2.a given enabled, whose whole surface toggles through
         * onToggle. One SpeechReader and one status state live as long as the slot; an effect
         * keyed on enabled, title, body and lifecycle owner receives both together with the texts,
         * and a status line follows the row whenever status holds non-blank text. Change bits:
         * title 0xe, body 0x70, enabled 0x380 via composer.g, onToggle 0xc00.
         */
        @JvmStatic
        fun readAloudToggle(
            title: String,
            body: String,
            enabled: Boolean,
            onToggle: (Boolean) -> Unit,
            composer: i0.p_2,
            changed: Int
        ) {
            composer.Z(-1039021135)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(body)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.h(onToggle)) 2048 else 1024) else dirty
            // 0x493 is 1171, the low bit of each of the four slots plus bit 0; 1170 requires every
            // argument to report same (2, 16, 128, 1024) and bit 0 to be clear.
            if ((dirty2 and 0x493) == 1170 && composer.D()) {
                composer.R()
            } else {
                // context matters only when the reader is first created; because creation happens
                // only when the read-back value is i0.l_2.a, a later context change does not
                // replace the reader.
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                composer.X(-1329922749)
                var readerValue = composer.M()
                val empty = i0.l_2.a
                if (readerValue === empty) {
                    // The speech reader is created once per composition slot, not on every
                    // recomposition.
                    readerValue = SpeechReader(context)
                    composer.h0(readerValue)
                }
                val reader = readerValue as SpeechReader
                composer.q(false)
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as LifecycleOwner
                composer.X(-1329919365)
                var statusValue = composer.M()
                if (statusValue === empty) {
                    // status starts as an empty string under the i0.s0_2.f policy, so the status
                    // line below stays hidden until non-blank text is written into it; the state
                    // object itself is passed to the effect.
                    statusValue = i0.d_2.N("", i0.s0_2.f)
                    composer.h0(statusValue)
                }
                val status = statusValue as i0.y0_2
                composer.q(false)
                // The effect restarts whenever the toggle, text or lifecycle owner changes, so
                // speech follows the current step.
                val keys = arrayOf<Any?>(enabled, title, body, lifecycleOwner)
                composer.X(-1329916173)
                // Rebuilt when title changed ((dirty2 and 0xe) == 4), body changed (0x70 slot ==
                // 32) or enabled changed (0x380 slot == 256), or when composer.h reports a
                // different lifecycle owner or reader. For example moving to the next step with
                // only a new body yields 32 in that slot and a new effect.
                val effectChanged = ((dirty2 and 0xe) == 4) or
                    (((dirty2 and 0x380) == 256) or composer.h(lifecycleOwner) or composer.h(reader)) or
                    ((dirty2 and 0x70) == 32)
                var effect = composer.M()
                if (effectChanged || effect === empty) {
                    effect = androidx.room.e_2(enabled, lifecycleOwner, status, reader, title, body, null)
                    composer.h0(effect)
                }
                composer.q(false)
                // The key array lists enabled, title, body and lifecycleOwner, the same values
                // that rebuild the effect object above, apart from the reader.
                i0.d_2.h(keys, effect as (Any?, Any?) -> Any?, composer)
                val rowModifier = androidx.compose.foundation.layout.c_2.f(Modifier.fillMaxWidth(), 56f, Float.NaN)
                val role = a2.g_2(2)
                // The whole row is toggleable with a switch role, so tapping anywhere on it calls
                // onToggle.
                val toggleModifier = u0.a_2.a(rowModifier, v.b_2(enabled, true, role, onToggle, 1))
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = r.b1_2.b(r.i.a, centerVertically, composer, 48)
                val compositeKey = composer.P
                val locals = composer.m()
                val materialized = u0.a_2.c(composer, toggleModifier)
                val factory = t1.j_2.b
                // Emits the row node: composer.O selects composer.l(factory) or composer.k0(),
                // then measure policy, locals and modifier are set through i0.d_2.U, and the
                // composite hash is written only when O is set or the read-back value differs from
                // compositeKey.
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                i0.d_2.U(t1.j_2.f, composer, rowPolicy)
                i0.d_2.U(t1.j_2.e, composer, locals)
                val setCompositeHash = t1.j_2.g
                if (composer.O || composer.M() != compositeKey) {
                    io.ktor.client.request.a_2.s(compositeKey, composer, compositeKey, setCompositeHash)
                }
                i0.d_2.U(t1.j_2.d, composer, materialized)
                // Weight must be positive; a constant 1.0 always passes.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the label the row width left over after
                // the control, so longer text grows within that share.
                f0.o7_2.b(
                    "L\u00e4s stegen h\u00f6gt", LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 6, 0, 131068
                )
                // The control receives enabled plus enabled's own change bits moved down by
                // (dirty2 shr 6) and 0xe; a changed enabled, 256, arrives as 4.
                androidx.compose.material3.a_2.a(enabled, null, null, false, null, composer, ((dirty2 shr 6) and 0xe) or 0x30)
                composer.q(true)
                // The status line is shown only when the reader reported non-blank text.
                if (!(status.value as String).isBlank()) {
                    val text = status.value as String
                    val style = (composer.k(f0.u7_2.a) as f0.t7_2).l
                    composer.X(-1329887294)
                    var semanticsValue = composer.M()
                    if (semanticsValue === empty) {
                        // SemanticsLambda(9) is created once, reused on every pass, and applied to
                        // the status text through a2.l_2.a with false.
                        semanticsValue = SemanticsLambda(9)
                        composer.h0(semanticsValue)
                    }
                    val semantics = semanticsValue as (Any?) -> Any?
                    composer.q(false)
                    f0.o7_2.b(
                        text, a2.l_2.a(Modifier, false, semantics), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                        composer, 0, 0, 65532
                    )
                }
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // ReadAloudRestart receives the four arguments, the original changed and 1.
                restartScope.d = ReadAloudRestart(title, body, enabled, onToggle, changed, 1)
            }
        }

        /**
         * Resolves defaults for a lazy list and hands everything to
         * ComposeWidgets.lazyColumnLayout. When defaults bit 2 is set the state comes from s.w_2.a
         * instead of the argument; whenever defaults are applied, fling is rebuilt from density,
         * alignment becomes Alignment.Start and scrolling is enabled whatever was passed. When
         * changed bit 1 is set and composer.B() is false, the passed fling and alignment are
         * reused. Only modifier, state and content are compared; 0xcb0c00 fills the other slots.
         */
        @JvmStatic
        fun lazyColumn(
            changed: Int,
            defaults: Int,
            content: (Any?) -> Unit,
            composer: i0.p_2,
            flingBehavior: p.k_2?,
            verticalArrangement: r.g_2,
            contentPadding: r.x0_2,
            state: s.t_2?,
            horizontalAlignment: u0.c_2?,
            modifier: Modifier,
            userScrollEnabled: Boolean
        ) {
            composer.Z(-740714857)
            val dirty0 = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            var lazyState = state
            // With the default bit set for state, a fresh list state is remembered here rather
            // than taken from the caller.
            val stateBits = if ((defaults and 2) == 0) {
                if (composer.f(state)) 32 else 16
            } else {
                16
            }
            var dirty = dirty0 or stateBits or 0xcb0c00 or (if (composer.h(content)) 67108864 else 33554432)
            val fling: p.k_2?
            val alignment: u0.c_2?
            var scrollEnabled = userScrollEnabled
            // 0x2492493 is bit 0 plus the low bit of each slot; 38347922 (0x2492492) needs every
            // slot to report same, which for state means composer.f(state) was false or defaults
            // bit 2 was set.
            if ((0x2492493 and dirty) == 38347922 && composer.D()) {
                composer.R()
                fling = flingBehavior
                alignment = horizontalAlignment
            } else {
                composer.T()
                val finalDirty: Int
                // When the defaults were already resolved in an earlier pass, the caller's values
                // are reused instead of being recreated.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.R()
                    // On this path the state slot bits 0x70 are cleared only when defaults bit 2
                    // is set, and bits 0x380000 are always cleared, as in the other branch.
                    finalDirty = (if ((defaults and 2) != 0) dirty and 0x70.inv() else dirty) and 0x380000.inv()
                    fling = flingBehavior
                    alignment = horizontalAlignment
                } else {
                    if ((defaults and 2) != 0) {
                        // The state from s.w_2.a replaces whatever the caller passed, and its slot
                        // bits are cleared because it was never compared.
                        lazyState = s.w_2.a(composer)
                        dirty = dirty and 0x70.inv()
                    }
                    val start = Alignment.Start
                    l.n0_2.a
                    val density = composer.k(u1.d1_2.f) as o2.b_2
                    // Fling decay depends on screen density, so it is rebuilt only when density
                    // changes.
                    val densityChanged = composer.c(density.a())
                    var decayValue = composer.M()
                    val empty = i0.l_2.a
                    if (densityChanged || decayValue === empty) {
                        // A new spline is built from density only when composer.c reports that
                        // density.a() changed, and m.v_2 wraps it into the decay cached here.
                        val spline = a3.e_2(density)
                        decayValue = m.v_2(spline)
                        composer.h0(decayValue)
                    }
                    val decay = decayValue as m.v_2
                    // fling is a second cached value keyed on decay through composer.f, so a newly
                    // built decay also leads to a new p.k_2.
                    val decayChanged = composer.f(decay)
                    var flingValue = composer.M()
                    if (decayChanged || flingValue === empty) {
                        flingValue = p.k_2(decay)
                        composer.h0(flingValue)
                    }
                    fling = flingValue as p.k_2
                    finalDirty = dirty and 0x380000.inv()
                    alignment = start
                    // With defaults applied, user scrolling is always enabled and alignment is
                    // start, regardless of the passed flags.
                    scrollEnabled = true
                }
                composer.r()
                // The first flags keep modifier (0xe) and state (0x70) bits plus fixed ones; the
                // second moves content's bits from 0xE000000 down by 18 into 0x380, so a changed
                // content, 67108864, arrives as 256.
                ComposeWidgets.lazyColumnLayout(
                    (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x70) or 0x36180d80,
                    (finalDirty shr 18) and 0x380, content, composer, fling, verticalArrangement, contentPadding,
                    lazyState, alignment, modifier, scrollEnabled
                )
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // The restart captures the resolved lazyState, alignment, fling and scrollEnabled,
                // not the caller's originals, along with the original changed and defaults.
                restartScope.d = s.b_2(
                    modifier, lazyState, contentPadding, verticalArrangement, alignment, fling, scrollEnabled, content,
                    changed, defaults
                )
            }
        }

        /**
         * Lays out the case list as a full-size lazy column with padding 20 and 16 between items,
         * filled by CaseListContent built from the state and the five callbacks. Slots: state 0xe,
         * onClose 0x70, onRefresh 0x380, onUpload 0x1c00, onExport 0xe000, onReview 0x70000, all
         * compared with composer.h; skipping requires (0x12493 and dirty) to equal 74898, which is
         * 0x12492.
         */
        @JvmStatic
        fun caseListScreen(
            state: CaseListState,
            onClose: () -> Unit,
            onRefresh: () -> Unit,
            onUpload: (Any?) -> Unit,
            onExport: (Any?) -> Unit,
            onReview: (Any?) -> Unit,
            composer: i0.p_2,
            changed: Int
        ) {
            composer.Z(1349161710)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onClose)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onRefresh)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onUpload)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onExport)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onReview)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.D()) {
                composer.R()
            } else {
                val fillSize = Modifier.fillMaxSize()
                val spacing = 20f
                val padding = r.x0_2(spacing, spacing, spacing, spacing)
                r.i.a
                val arrangement = r.f_2(16f)
                composer.X(-1146552229)
                // The list content lambda is rebuilt when the state or any callback changes so
                // items never use a stale handler.
                val contentChanged = composer.h(state) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
                    ((dirty and 0x380) == 256) or ((0xe000 and dirty) == 16384) or ((dirty and 0x70000) == 131072)
                var listContent = composer.M()
                if (contentChanged || listContent === i0.l_2.a) {
                    // CaseListContent takes onUpload before onRefresh, unlike this function's
                    // parameter order, so keep that order when changing either.
                    val created = CaseListContent(state, onClose, onUpload, onRefresh, onExport, onReview)
                    composer.h0(created)
                    listContent = created
                }
                val content = listContent as (Any?) -> Unit
                composer.q(false)
                // Defaults mask 234 lets the column supply its own state, fling, alignment and
                // scroll flag.
                lazyColumn(24966, 234, content, composer, null, arrangement, padding, null, null, fillSize, false)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // CaseListRestart receives every argument as passed plus the original changed.
                restartScope.d = CaseListRestart(state, onClose, onRefresh, onUpload, onExport, onReview, changed)
            }
        }

        /**
         * Shows one case: resolves a CaseListViewModel from the ViewModelStoreOwner unless an
         * earlier one is reused, loads caseId through a CaseEffect, and keeps picked file, upload
         * kind, export and review targets, two saved notes, and working and saving flags. It
         * renders caseListScreen with a loading flag that also covers saving, then an upload
         * dialog while a file is picked and a review dialog while a review item is set. Only
         * caseId and onClose are compared; 0x400 marks the view model slot as same.
         */
        @JvmStatic
        fun casesScreen(
            caseId: String,
            onClose: () -> Unit,
            onResult: (Any?) -> Unit,
            viewModel: CaseListViewModel?,
            composer: i0.p_2,
            changed: Int
        ) {
            // Every plain mutable state created below uses this i0.s0_2.f policy.
            val neverEqual = i0.s0_2.f
            composer.Z(300687328)
            // Example: caseId and onClose both unchanged with changed 0 give 2 | 16 | 0x400 =
            // 1042; masked with 0x493 that stays 1042, not 1170, so skipping needs bit 128 from
            // changed as well.
            val dirty = changed or (if (composer.f(caseId)) 4 else 2) or (if (composer.h(onClose)) 32 else 16) or 0x400
            var currentModel = viewModel
            if ((dirty and 0x493) == 1170 && composer.D()) {
                composer.R()
                currentModel = viewModel
            } else {
                composer.T()
                val dirty2: Int
                val vm: CaseListViewModel
                // On a skipped default pass the view model from the previous pass is reused.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.R()
                    dirty2 = dirty and 0x1c00.inv()
                    vm = viewModel!!
                } else {
                    composer.Y(1890788296)
                    // Without a view model store owner the screen cannot obtain its view model and
                    // fails immediately.
                    val owner = d4.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // The factory and creation extras decide how the model is built; an owner that
                    // is an androidx.lifecycle.j_2 supplies its own default extras, any other
                    // owner gets c4.a_2.b.
                    val factory = StateSupport.viewModelFactory(owner, composer)
                    composer.Y(1729797275)
                    val extras = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else c4.a_2.b
                    val created = a.a_2.E(CaseListViewModel::class.java, owner, factory, extras, composer)
                    composer.q(false)
                    composer.q(false)
                    vm = created as CaseListViewModel
                    dirty2 = dirty and 0x1c00.inv()
                }
                currentModel = vm
                composer.r()
                // Every later CaseListState read in this pass goes through uiState.value, and the
                // loaded caseId is compared with the requested one to key the load effect.
                val uiState = a.a_2.l(vm.state, composer)
                val currentId = (uiState.value as CaseListState).caseId
                composer.X(1796103827)
                // The load effect object is rebuilt when caseId changed ((dirty2 and 0xe) == 4) or
                // composer reports a different uiState or view model.
                val loadChanged = ((dirty2 and 0xe) == 4) or (composer.f(uiState) or composer.h(vm))
                var loadEffect = composer.M()
                val empty = i0.l_2.a
                if (loadChanged || loadEffect === empty) {
                    loadEffect = CaseEffect(vm, caseId, uiState, null)
                    composer.h0(loadEffect)
                }
                composer.q(false)
                // The load effect restarts when either the loaded case id or the requested id
                // changes, so a new caseId triggers a reload.
                i0.d_2.g(currentId, caseId, loadEffect as (Any?, Any?) -> Any?, composer)
                val keyId = (uiState.value as CaseListState).caseId
                val slotReader = composer.F
                val currentGroup = slotReader.g
                // Reads the current group's slot value, or null once the reader is past its end,
                // and gives it with both ids to i0.d_2.H; a null answer falls back to a new
                // i0.n0_2 built from the two ids.
                val existing = i0.d_2.H(
                    if (currentGroup < slotReader.h) slotReader.j(slotReader.b, currentGroup) else null,
                    keyId,
                    caseId
                )
                // The content is keyed on both ids so remembered dialog state is discarded when
                // the case changes.
                composer.V(1796111682, existing ?: i0.n0_2(keyId, caseId))
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                var scopeValue = composer.M()
                if (scopeValue === empty) {
                    // The coroutine scope is created once via i0.d_2.A, wrapped in i0.x_2 for
                    // storage and unwrapped through .a on every pass, so work launched from
                    // callbacks keeps the same scope across passes.
                    val createdScope = i0.d_2.A(composer)
                    val holder = i0.x_2(createdScope)
                    composer.h0(holder)
                    scopeValue = holder
                }
                val coroutineScope = (scopeValue as i0.x_2).a
                composer.X(1796109991)
                var pickedValue = composer.M()
                if (pickedValue === empty) {
                    // pickedFile starts null; the upload dialog below appears as soon as it holds
                    // a Uri.
                    pickedValue = i0.d_2.N(null, neverEqual)
                    composer.h0(pickedValue)
                }
                val pickedFile = pickedValue as i0.y0_2
                composer.q(false)
                composer.X(1796112051)
                var uploadKindValue = composer.M()
                if (uploadKindValue === empty) {
                    uploadKindValue = i0.d_2.N(null, neverEqual)
                    composer.h0(uploadKindValue)
                }
                val uploadKind = uploadKindValue as i0.y0_2
                composer.q(false)
                composer.X(1796114515)
                var exportValue = composer.M()
                if (exportValue === empty) {
                    // exportTarget is shared by ExportCallback and the export action, so both work
                    // with the same state object.
                    exportValue = i0.d_2.N(null, neverEqual)
                    composer.h0(exportValue)
                }
                val exportTarget = exportValue as i0.y0_2
                composer.q(false)
                composer.X(1796116979)
                var reviewValue = composer.M()
                if (reviewValue === empty) {
                    // reviewTarget starts null and controls the review dialog;
                    // StateUpdate(reviewTarget, 5) is that dialog's dismiss action.
                    reviewValue = i0.d_2.N(null, neverEqual)
                    composer.h0(reviewValue)
                }
                val reviewTarget = reviewValue as i0.y0_2
                composer.q(false)
                composer.X(1796119830)
                var uploadNoteInit = composer.M()
                if (uploadNoteInit === empty) {
                    // StateFactory(23) is kept so rememberSaveable receives the same factory
                    // object on every pass; reviewNote uses StateFactory(24) the same way.
                    uploadNoteInit = StateFactory(23)
                    composer.h0(uploadNoteInit)
                }
                val uploadNoteFactory = uploadNoteInit as () -> Any?
                composer.q(false)
                val uploadNote = StateSupport.rememberSaveable(arrayOf<Any?>(), null, uploadNoteFactory, composer, 3072, 6) as i0.y0_2
                composer.X(1796121750)
                var reviewNoteInit = composer.M()
                if (reviewNoteInit === empty) {
                    reviewNoteInit = StateFactory(24)
                    composer.h0(reviewNoteInit)
                }
                val reviewNoteFactory = reviewNoteInit as () -> Any?
                composer.q(false)
                val reviewNote = StateSupport.rememberSaveable(arrayOf<Any?>(), null, reviewNoteFactory, composer, 3072, 6) as i0.y0_2
                composer.X(1796123234)
                var workingValue = composer.M()
                if (workingValue === empty) {
                    // isWorking starts false and is shared by the pick callback, the review action
                    // and both dialogs.
                    workingValue = i0.d_2.N(java.lang.Boolean.FALSE, neverEqual)
                    composer.h0(workingValue)
                }
                val isWorking = workingValue as i0.y0_2
                composer.q(false)
                composer.X(1796125090)
                var savingValue = composer.M()
                if (savingValue === empty) {
                    // isSaving starts false; it feeds the loading flag, the result effect's key,
                    // the export callback and the upload dialog.
                    savingValue = i0.d_2.N(java.lang.Boolean.FALSE, neverEqual)
                    composer.h0(savingValue)
                }
                val isSaving = savingValue as i0.y0_2
                composer.q(false)
                val loading = (uiState.value as CaseListState).isLoading
                val saving = booleanValue(isSaving)
                composer.X(1796127623)
                val uiStateChanged = composer.f(uiState)
                var resultEffect = composer.M()
                if (uiStateChanged || resultEffect === empty) {
                    // Rebuilt only when uiState changes; onResult is captured but is not a key, so
                    // a different onResult alone keeps the old effect object.
                    resultEffect = CaseEffect(onResult, uiState, isSaving, null, 3)
                    composer.h0(resultEffect)
                }
                composer.q(false)
                // The result effect fires when loading or saving flips, letting the caller react
                // once an operation finishes.
                i0.d_2.g(loading, saving, resultEffect as (Any?, Any?) -> Any?, composer)
                val pickContract = androidx.fragment.app.x0_2(1)
                composer.X(1796131956)
                var pickValue = composer.M()
                if (pickValue === empty) {
                    // PickCallback(pickedFile, isWorking, 1) is created once, since it captures
                    // only state objects that live as long as the slot.
                    pickValue = PickCallback(pickedFile, isWorking, 1)
                    composer.h0(pickValue)
                }
                val pickCallback = pickValue as (Any?) -> Any?
                composer.q(false)
                val pickLauncher = f7.a_2.A(pickContract, pickCallback, composer, 48)
                // The export contract is built with application/octet-stream as its type string.
                val exportContract = f.b_2("application/octet-stream")
                composer.X(1796138404)
                val exportChanged = composer.h(coroutineScope) or composer.h(vm) or composer.h(context)
                var exportCallbackValue = composer.M()
                if (exportChanged || exportCallbackValue === empty) {
                    // Keyed on scope, view model and context, the captured values that can change;
                    // exportTarget and isSaving are state objects kept for the slot's life.
                    exportCallbackValue = ExportCallback(coroutineScope, exportTarget, vm, isSaving, context)
                    composer.h0(exportCallbackValue)
                }
                val exportCallback = exportCallbackValue as (Any?) -> Any?
                composer.q(false)
                val exportLauncher = f7.a_2.A(exportContract, exportCallback, composer, 0)
                // A save in progress is shown as loading even while the view model itself is idle.
                val shownState = (uiState.value as CaseListState).copy(
                    isLoading = (uiState.value as CaseListState).isLoading || (isSaving.value as Boolean)
                )
                composer.X(1796166034)
                val modelChanged = composer.h(vm)
                var refreshValue = composer.M()
                if (modelChanged || refreshValue === empty) {
                    // A function reference to refresh is remembered per view model so its identity
                    // stays stable across recompositions.
                    val reference = RefreshReference(0, vm, CaseListViewModel::class.java, "refresh", "refresh()V", 0, 1)
                    composer.h0(reference)
                    refreshValue = reference
                }
                val refreshFunction = refreshValue as k7.e_2
                composer.q(false)
                val refresh = refreshFunction as () -> Unit
                composer.X(1796167589)
                // Rebuilt when uploadNote or the pick launcher changes; ScreenCallbacks gets the
                // launcher, uploadKind and uploadNote with selector 5.
                val uploadChanged = composer.f(uploadNote) or composer.h(pickLauncher)
                var uploadValue = composer.M()
                if (uploadChanged || uploadValue === empty) {
                    uploadValue = ScreenCallbacks(pickLauncher, uploadKind, uploadNote, 5)
                    composer.h0(uploadValue)
                }
                val onUpload = uploadValue as (Any?) -> Unit
                composer.q(false)
                composer.X(1796174162)
                val exportLauncherChanged = composer.h(exportLauncher)
                var exportActionValue = composer.M()
                if (exportLauncherChanged || exportActionValue === empty) {
                    // LaunchLambda(5, exportLauncher, exportTarget) is keyed only on the launcher.
                    exportActionValue = LaunchLambda(5, exportLauncher, exportTarget)
                    composer.h0(exportActionValue)
                }
                val onExport = exportActionValue as (Any?) -> Unit
                composer.q(false)
                composer.X(1796176558)
                val reviewNoteChanged = composer.f(reviewNote)
                var reviewActionValue = composer.M()
                if (reviewNoteChanged || reviewActionValue === empty) {
                    // ReviewLambda captures reviewTarget, reviewNote and isWorking and is keyed
                    // only on reviewNote through composer.f.
                    reviewActionValue = ReviewLambda(reviewTarget, reviewNote, isWorking, 2)
                    composer.h0(reviewActionValue)
                }
                val onReview = reviewActionValue as (Any?) -> Unit
                composer.q(false)
                // dirty2 and 0x70 passes onClose's change bits in the same 0x70 slot
                // caseListScreen uses for onClose; every other argument is compared there.
                caseListScreen(shownState, onClose, refresh, onUpload, onExport, onReview, composer, dirty2 and 0x70)
                // The upload confirmation is shown only while a picked file is pending.
                if ((pickedFile.value as Uri?) != null) {
                    composer.X(1796179967)
                    var dismissValue = composer.M()
                    if (dismissValue === empty) {
                        // DismissLambda(isSaving, pickedFile, 9) is created once and reused for
                        // every pending file.
                        dismissValue = DismissLambda(isSaving, pickedFile, 9)
                        composer.h0(dismissValue)
                    }
                    val onDismiss = dismissValue as () -> Unit
                    composer.q(false)
                    // The confirm content captures scope, context, view model, uploadNote, both
                    // flags, uiState, pickedFile and uploadKind; the title reads uploadKind and
                    // the text reads uploadNote, isSaving and isWorking.
                    f0.t2_2.a(
                        onDismiss,
                        q0.f_2.b(
                            -2145780000,
                            ConfirmButtonContent(
                                coroutineScope, context, vm, uploadNote, isWorking, isSaving, uiState, pickedFile, uploadKind
                            ),
                            composer
                        ),
                        null,
                        q0.f_2.b(2147352930, DismissButtonContent(pickedFile, isSaving, 1), composer),
                        q0.f_2.b(2145518564, DialogTitle(uploadKind, 4), composer),
                        q0.f_2.b(-2882267, DialogText(uploadNote, isSaving, isWorking, 1), composer),
                        null, 0L, 0L, 0L, 0L, 0f, null, composer, 1772598
                    )
                }
                // The review dialog appears only while a review item is selected.
                val review = reviewTarget.value as ReviewItem?
                if (review != null) {
                    composer.X(1870340402)
                    var closeValue = composer.M()
                    if (closeValue === empty) {
                        closeValue = StateUpdate(reviewTarget, 5)
                        composer.h0(closeValue)
                    }
                    val onDismiss = closeValue as () -> Unit
                    composer.q(false)
                    // ReviewConfirmContent captures the view model, the selected review,
                    // reviewNote, isWorking, uiState and reviewTarget, so confirming can both act
                    // on the review and clear the selection.
                    f0.t2_2.a(
                        onDismiss,
                        q0.f_2.b(
                            1776591254,
                            ReviewConfirmContent(vm, review, reviewNote, isWorking, uiState, reviewTarget, 1),
                            composer
                        ),
                        null,
                        q0.f_2.b(754566936, DialogTitle(reviewTarget, 5), composer),
                        q0.f_2.b(-267457382, ReviewTitle(review, 15), composer),
                        q0.f_2.b(-778469541, ReviewText(review, reviewNote, isWorking, 2), composer),
                        null, 0L, 0L, 0L, 0L, 0f, null, composer, 1772598
                    )
                }
                composer.q(false)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // The restart gets currentModel, the model resolved in this pass, rather than the
                // viewModel argument, which may be null.
                restartScope.d = CasesScreenRestart(caseId, onClose, onResult, currentModel, changed, 2)
            }
        }

        /**
         * Casts the state's value to Boolean; a null or non-Boolean value makes the cast throw.
         */
        @JvmStatic
        fun booleanValue(state: i0.y0_2): Boolean = state.value as Boolean

        /**
         * Renders one of three views in a padded scrolling column under a header with logo, title
         * and close button: troubleshooting when showTroubleshooting is true, a two-page guide for
         * the selected Step, or the topic list. selectedTopic, stepIndex and showTroubleshooting
         * come from rememberSaveable with factories 26, 28 and 29. Each view passes its main text
         * to readAloud. Troubleshooting shows internet and microphone status and acts on the first
         * entry of problems, which helpSheet builds in the order Internet, Microphone, Consent,
         * Audio.
         */
        @JvmStatic
        fun helpGuideContent(
            internetAvailable: Boolean?,
            microphoneGranted: Boolean,
            problems: List<Any?>,
            calmMode: Boolean,
            onRefresh: () -> Unit,
            onRequestMicrophone: () -> Unit,
            onOpenSettings: () -> Unit,
            onChoose: (Step) -> Unit,
            onCalmMode: () -> Unit,
            onDismiss: () -> Unit,
            readAloud: q0.a_2,
            composer: i0.p_2,
            changed: Int
        ) {
            // Flags 48 go with the advice and page text to readAloud; the topic list intro passes
            // 54 instead.
            val speakFlags = 48
            composer.Z(-1277092249)
            // The dirty bits track each parameter; the read-aloud slot is not included, so its
            // changes alone never force a recompose.
            val dirty = changed or (if (composer.f(internetAvailable)) 4 else 2) or
                (if (composer.g(microphoneGranted)) 32 else 16) or
                (if (composer.h(problems)) 256 else 128) or
                (if (composer.g(calmMode)) 2048 else 1024) or
                (if (composer.h(onRequestMicrophone)) 131072 else 65536) or
                (if (composer.h(onOpenSettings)) 1048576 else 524288) or
                (if (composer.h(onChoose)) 8388608 else 4194304) or
                (if (composer.h(onCalmMode)) 67108864 else 33554432) or
                (if (composer.h(onDismiss)) 536870912 else 268435456)
            // Skipping requires each checked slot to report same and bit 0 to be clear: 306783378
            // is 0x12492492, the mask 0x12492493 without bit 0.
            if ((dirty and 0x12492493) == 306783378 && composer.D()) {
                composer.R()
            } else {
                composer.X(-392600700)
                var topicInit = composer.M()
                val empty = i0.l_2.a
                if (topicInit === empty) {
                    topicInit = StateFactory(26)
                    composer.h0(topicInit)
                }
                val topicFactory = topicInit as () -> Any?
                composer.q(false)
                val selectedTopic = StateSupport.rememberSaveable(arrayOf<Any?>(), null, topicFactory, composer, 3072, 6) as i0.y0_2
                composer.X(-392598472)
                var indexInit = composer.M()
                if (indexInit === empty) {
                    indexInit = StateFactory(28)
                    composer.h0(indexInit)
                }
                val indexFactory = indexInit as () -> Any?
                composer.q(false)
                val stepIndex = StateSupport.rememberSaveable(arrayOf<Any?>(), null, indexFactory, composer, 3072, 6) as i0.c1_2
                composer.X(-392596263)
                var troubleInit = composer.M()
                if (troubleInit === empty) {
                    troubleInit = StateFactory(29)
                    composer.h0(troubleInit)
                }
                val troubleFactory = troubleInit as () -> Any?
                composer.q(false)
                val showTroubleshooting = StateSupport.rememberSaveable(arrayOf<Any?>(), null, troubleFactory, composer, 3072, 6) as i0.y0_2
                val fillWidth = Modifier.fillMaxWidth()
                // The column scrolls through ScrollSupport.verticalScroll with a state from
                // rememberScrollState, then gets padding 24 through b_2.h; children are spaced 16
                // apart.
                val scrolled = ScrollSupport.verticalScroll(
                    fillWidth.fillMaxWidth(),
                    ScrollSupport.rememberScrollState(composer)
                )
                val outerSpacing = 24f
                val padded = androidx.compose.foundation.layout.b_2.h(scrolled, outerSpacing)
                r.i.a
                val gap = 16f
                val columnPolicy = r.p_2.a(r.f_2(gap), Alignment.Start, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnModifier = u0.a_2.c(composer, padded)
                val factory = t1.j_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = t1.j_2.f
                i0.d_2.U(setMeasurePolicy, composer, columnPolicy)
                val setLocals = t1.j_2.e
                i0.d_2.U(setLocals, composer, columnLocals)
                val setCompositeHash = t1.j_2.g
                if (composer.O || composer.M() != columnKey) {
                    io.ktor.client.request.a_2.s(columnKey, composer, columnKey, setCompositeHash)
                }
                val setModifier = t1.j_2.d
                i0.d_2.U(setModifier, composer, columnModifier)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = r.b1_2.b(r.i.a, centerVertically, composer, 48)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowModifier = u0.a_2.c(composer, fillWidth)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                i0.d_2.U(setMeasurePolicy, composer, rowPolicy)
                i0.d_2.U(setLocals, composer, rowLocals)
                if (composer.O || composer.M() != rowKey) {
                    io.ktor.client.request.a_2.s(rowKey, composer, rowKey, setCompositeHash)
                }
                i0.d_2.U(setModifier, composer, rowModifier)
                val logo = r6.b0_2.h0(composer)
                val modifierCompanion = Modifier
                ComposeWidgets.image(logo, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 44f), null, null, 0f, composer, 432)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                }
                f0.o7_2.b(
                    "VOXA hj\u00e4lper dig",
                    androidx.compose.foundation.layout.b_2.k(LayoutWeightElement(1.0f, true), 12f, 0f, 0f, 0f, 14),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, f0.t2_2.q(composer).h, composer, 6, 0, 65532
                )
                val buttonHeight = 56f
                // The close button, sized with 56, gets onDismiss's change bits: (dirty shr 27)
                // and 0xe maps 536870912 to 4 and 268435456 to 2.
                f0.t2_2.g(
                    onDismiss, androidx.compose.foundation.layout.c_2.j(modifierCompanion, buttonHeight), false, null,
                    HelpSingletons.closeIcon, composer, ((dirty shr 27) and 0xe) or 0x30030, 28
                )
                composer.q(true)
                // Troubleshooting takes precedence: a selected topic stays saved but is not shown
                // while showTroubleshooting is true.
                val topic = selectedTopic.value as Step?
                if (showTroubleshooting.value as Boolean) {
                    composer.X(43047173)
                    f0.o7_2.b(
                        "Vi tar det steg f\u00f6r steg", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        f0.t2_2.q(composer).f, composer, 6, 0, 65534
                    )
                    // Null connectivity means the check failed, shown separately from being
                    // offline.
                    val internetText = when (internetAvailable) {
                        true -> "anslutet"
                        false -> "anslutningen beh\u00f6ver kontrolleras"
                        null -> "kunde inte kontrolleras"
                    }
                    f0.o7_2.b(
                        "Internet: " + internetText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 131070
                    )
                    f0.o7_2.b(
                        if (microphoneGranted) "Mikrofon: till\u00e5telse finns" else "Mikrofon: till\u00e5telse saknas",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    f0.o7_2.b(
                        "Till\u00e5telse bevisar inte att mikrofonen eller hela ljudkedjan fungerar.", null, 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, f0.t2_2.q(composer).l, composer, 6, 0, 65534
                    )
                    // Only the first problem drives the advice and action button; order follows
                    // how helpSheet builds the list.
                    val firstProblem = problems.firstOrNull() as HelpProblem?
                    val advice = when (firstProblem) {
                        null -> "Jag hittar ingen av de kontrollerade sp\u00e4rrarna just nu. Om problemet kvarst\u00e5r kan du \u00f6ppna Profil och exportera en teknisk felrapport."
                        HelpProblem.Internet -> "Ingen internetanslutning har bekr\u00e4ftats. Du kan l\u00e4sa guiden h\u00e4r. Kontrollera wifi eller mobildata och f\u00f6rs\u00f6k sedan igen."
                        HelpProblem.Microphone -> "Android beh\u00f6ver din till\u00e5telse innan VOXA kan lyssna. Du kan ocks\u00e5 forts\u00e4tta genom att skriva."
                        HelpProblem.Consent -> "AI-samtycke saknas. \u00d6ppna Profil och v\u00e4lj sj\u00e4lv vad du vill godk\u00e4nna."
                        HelpProblem.Audio -> "Ett r\u00f6stfel har rapporterats. \u00d6ppna r\u00f6stl\u00e4get och kontrollera meddelandet innan du sj\u00e4lv f\u00f6rs\u00f6ker igen."
                        else -> "Den senaste dokumentbearbetningen rapporterade ett fel. \u00d6ppna \u00e4rendet och kontrollera underlaget innan du f\u00f6rs\u00f6ker igen."
                    }
                    f0.o7_2.b(advice, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // readAloud receives exactly the advice string shown above, so what is heard
                    // matches what is displayed.
                    readAloud.invoke(advice, composer, speakFlags)
                    when (firstProblem) {
                        HelpProblem.Microphone -> {
                            composer.X(-1522580085)
                            // (dirty shr 9) and 0x380 moves onRequestMicrophone's bits from the
                            // 0x70000 range into actionButton's onClick slot, so 131072 becomes
                            // 256; or 6 fills the label slot.
                            actionButton(
                                "\u00d6ppna mikrofon\u00e5tkomst", a.a_2.s(), onRequestMicrophone, composer,
                                ((dirty shr 9) and 0x380) or 6
                            )
                            composer.q(false)
                        }
                        HelpProblem.Consent -> {
                            composer.X(-1522576190)
                            // (dirty shr 12) and 0x380 does the same for onOpenSettings, turning
                            // 1048576 into 256.
                            actionButton("\u00d6ppna profil", m8.e_2.B(), onOpenSettings, composer, ((dirty shr 12) and 0x380) or 6)
                            composer.q(false)
                        }
                        HelpProblem.Audio -> {
                            composer.X(-1522572627)
                            val icon = a.a_2.s()
                            composer.X(-1522571077)
                            val chooseChanged = (dirty and 0x1c00000) == 8388608
                            var openVoice = composer.M()
                            if (chooseChanged || openVoice === empty) {
                                // (dirty and 0x1c00000) == 8388608 means onChoose changed, which
                                // rebuilds ChooseLambda(13, onChoose); flags 6 on the button leave
                                // onClick to actionButton's own comparison.
                                openVoice = ChooseLambda(13, onChoose)
                                composer.h0(openVoice)
                            }
                            val onOpenVoice = openVoice as () -> Unit
                            composer.q(false)
                            actionButton("\u00d6ppna r\u00f6stl\u00e4get", icon, onOpenVoice, composer, 6)
                            composer.q(false)
                        }
                        // Internet and no-problem cases have no action button beyond "check
                        // again".
                        null, HelpProblem.Internet -> {
                            composer.X(-1522565021)
                            composer.q(false)
                        }
                        else -> {
                            composer.X(-1522568619)
                            val icon = a.a_2.q()
                            composer.X(-1522566883)
                            val chooseChanged = (dirty and 0x1c00000) == 8388608
                            var openCases = composer.M()
                            if (chooseChanged || openCases === empty) {
                                // Any first problem not matched above gets this button, labelled
                                // for opening the user's cases, with ChooseLambda selector 14
                                // instead of the voice branch's 13.
                                openCases = ChooseLambda(14, onChoose)
                                composer.h0(openCases)
                            }
                            val onOpenCases = openCases as () -> Unit
                            composer.q(false)
                            actionButton("\u00d6ppna mina \u00e4renden", icon, onOpenCases, composer, 6)
                            composer.q(false)
                        }
                    }
                    // 390 is 0x186: bits 6 and 0x180 fill the label and onClick slots, so
                    // actionButton compares only the icon.
                    actionButton("Kontrollera igen", f7.a_2.v(), onRefresh, composer, 390)
                    composer.X(-1522560454)
                    val troubleChanged = composer.f(showTroubleshooting)
                    var closeTrouble = composer.M()
                    if (troubleChanged || closeTrouble === empty) {
                        // StateUpdate selector 10 closes troubleshooting here, while selector 9 on
                        // the same state opens it from the topic list.
                        closeTrouble = StateUpdate(showTroubleshooting, 10)
                        composer.h0(closeTrouble)
                    }
                    val onCloseTrouble = closeTrouble as () -> Unit
                    composer.q(false)
                    f0.t2_2.l(
                        onCloseTrouble, androidx.compose.foundation.layout.c_2.f(modifierCompanion, buttonHeight, Float.NaN),
                        false, null, null, null, HelpSingletons.troubleshootBack, composer, 805306416, 508
                    )
                    composer.q(false)
                } else if (topic != null) {
                    composer.X(45448061)
                    // Each topic ordinal 0 to 3 has exactly two pages, so stepIndex moves from 0
                    // to 1 while browsing one topic.
                    val pages = when (topic.ordinal) {
                        0 -> listOf(
                            GuidePage(
                                "Vad vill du f\u00e5 hj\u00e4lp med?",
                                "B\u00f6rja med en sak. Till exempel: Jag vill boka om min tid."
                            ),
                            GuidePage(
                                "Du granskar innan det ringer",
                                "Du v\u00e4ljer mottagare och kontrollerar planen. Inget samtal startar n\u00e4r du \u00f6ppnar f\u00f6rberedelsen."
                            )
                        )
                        1 -> listOf(
                            GuidePage(
                                "B\u00f6rja med ditt brev",
                                "\u00d6ppna Mina \u00e4renden. D\u00e4r kan du l\u00e4gga till ett brev och f\u00e5 hj\u00e4lp att f\u00f6rst\u00e5 det."
                            ),
                            GuidePage(
                                "Kontrollera det viktiga",
                                "J\u00e4mf\u00f6r sammanfattning, nummer och sista datum med brevet. Spara och granska innan du f\u00f6rbereder ett samtal."
                            )
                        )
                        2 -> listOf(
                            GuidePage(
                                "Ett \u00e4rende i taget",
                                "\u00d6ppna det \u00e4rende du vill f\u00e5 hj\u00e4lp med. D\u00e4r finns ditt m\u00e5l, din plan och n\u00e4sta steg."
                            ),
                            GuidePage(
                                "Utg\u00e5 fr\u00e5n ditt underlag",
                                "Kontrollera rekommendationen mot ditt brev. Ett sparat datum betyder inte att ett meddelande har skickats."
                            )
                        )
                        3 -> listOf(
                            GuidePage(
                                "Prata i lugn och ro",
                                "\u00d6ppna r\u00f6stl\u00e4get och tryck sj\u00e4lv p\u00e5 start. Det \u00e4r en konversation inne i appen, inte ett telefonsamtal."
                            ),
                            GuidePage(
                                "Du kan alltid pausa",
                                "Pausa eller avsluta n\u00e4r du beh\u00f6ver. F\u00f6rberedelser i r\u00f6stl\u00e4get skickas inte automatiskt till n\u00e5gon."
                            )
                        )
                        else -> throw androidx.fragment.app.a0_2()
                    }
                    // The saved index is clamped to the last page, so an index left over from a
                    // longer guide cannot go out of range.
                    val currentIndex = stepIndex.g()
                    val lastIndex = pages.lastIndex
                    // Example: stepIndex 3 with two pages selects pages[1], while stepIndex 0
                    // selects pages[0].
                    val page = pages[if (currentIndex > lastIndex) lastIndex else currentIndex]
                    f0.g2_2.b(
                        stepIcon(topic), null, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 36f),
                        AppColors.primary, composer, 3504, 0
                    )
                    // The counter text is built by u3.a_2.c from stepIndex + 1 and pages.size.
                    f0.o7_2.b(
                        u3.a_2.c("Steg ", stepIndex.g() + 1, pages.size, " av "), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, f0.t2_2.q(composer).m, composer, 0, 0, 65534
                    )
                    val title = page.title
                    val body = page.body
                    val titleStyle = f0.t2_2.q(composer).f
                    f0.o7_2.b(
                        title, fillWidth, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196656,
                        0, 65500
                    )
                    f0.o7_2.b(
                        body, fillWidth, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, f0.t2_2.q(composer).j, composer,
                        48, 0, 65532
                    )
                    readAloud.invoke(a0.e_2.m(page.title, ". ", body), composer, speakFlags)
                    // Before the last page a next button is shown; on the last page the button
                    // opens the topic's screen instead.
                    if (stepIndex.g() < pages.lastIndex) {
                        // With two pages this branch shows only on index 0, since lastIndex is 1.
                        composer.X(-1522533042)
                        val icon = Icons.AutoMirrored.Filled.ArrowForward
                        composer.X(-1522530996)
                        val indexChanged = composer.f(stepIndex)
                        var next = composer.M()
                        if (indexChanged || next === empty) {
                            // NextStepLambda(stepIndex, 0) is keyed only on the stepIndex state
                            // object.
                            next = NextStepLambda(stepIndex, 0)
                            composer.h0(next)
                        }
                        val onNext = next as () -> Unit
                        composer.q(false)
                        actionButton("N\u00e4sta steg", icon, onNext, composer, 6)
                        composer.q(false)
                    } else {
                        composer.X(-1522529793)
                        // Ordinals 1 and 2 share the cases label, and an unknown ordinal throws as
                        // in stepIcon.
                        val label = when (topic.ordinal) {
                            0 -> "\u00d6ppna f\u00f6rberedelsen"
                            1, 2 -> "\u00d6ppna mina \u00e4renden"
                            3 -> "\u00d6ppna r\u00f6stl\u00e4get"
                            else -> throw androidx.fragment.app.a0_2()
                        }
                        val icon = Icons.AutoMirrored.Filled.ArrowForward
                        composer.X(-1522527499)
                        val chooseChanged = (dirty and 0x1c00000) == 8388608
                        val openChanged = composer.f(topic) or chooseChanged
                        var open = composer.M()
                        if (openChanged || open === empty) {
                            // ActionLambda(15, onChoose, topic) is rebuilt when topic or onChoose
                            // changes; flags 0 leave every comparison to actionButton.
                            open = ActionLambda(15, onChoose, topic)
                            composer.h0(open)
                        }
                        val onOpen = open as () -> Unit
                        composer.q(false)
                        actionButton(label, icon, onOpen, composer, 0)
                        composer.q(false)
                    }
                    composer.X(-1522525557)
                    val backChanged = composer.f(stepIndex) or composer.f(selectedTopic)
                    var back = composer.M()
                    if (backChanged || back === empty) {
                        // ActionLambda(14, stepIndex, selectedTopic) is the back action, rebuilt
                        // when either state object changes; selectors 14 and 15 choose different
                        // actions within ActionLambda.
                        back = ActionLambda(14, stepIndex, selectedTopic)
                        composer.h0(back)
                    }
                    val onBack = back as () -> Unit
                    composer.q(false)
                    f0.t2_2.l(
                        onBack, androidx.compose.foundation.layout.c_2.f(modifierCompanion, buttonHeight, Float.NaN),
                        false, null, null, null, HelpSingletons.topicBack, composer, 805306416, 508
                    )
                    composer.q(false)
                } else {
                    composer.X(46548282)
                    val titleStyle = f0.t2_2.q(composer).f
                    f0.o7_2.b(
                        "Vad vill du g\u00f6ra?", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65502
                    )
                    f0.o7_2.b(
                        "V\u00e4lj en sak. Vi tar n\u00e4sta steg tillsammans.", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, f0.t2_2.q(composer).j, composer, 6, 0, 65534
                    )
                    readAloud.invoke(
                        "Vad vill du g\u00f6ra? Du kan f\u00f6rbereda ett samtal, f\u00e5 hj\u00e4lp med ett brev, se dina n\u00e4sta steg eller prata med VOXA.",
                        composer, 54
                    )
                    composer.X(-1522506888)
                    // One card per Step entry, in declaration order; each click handler is keyed
                    // on its entry.
                    for (entry in Step.entries) {
                        composer.X(-2021718343)
                        val pickChanged = composer.f(stepIndex) or composer.f(selectedTopic) or composer.f(entry)
                        var pick = composer.M()
                        if (pickChanged || pick === empty) {
                            // TopicClick(entry, stepIndex, selectedTopic, 9) captures the entry
                            // together with both saved states, and one lambda is kept per entry.
                            pick = TopicClick(entry, stepIndex, selectedTopic, 9)
                            composer.h0(pick)
                        }
                        val onPick = pick as () -> Unit
                        composer.q(false)
                        // Each card is full width, at least 64 high, with shape w.e_2.a(24f),
                        // padding 16 on all sides and content TopicCard(entry, 15).
                        f0.t2_2.i(
                            onPick,
                            androidx.compose.foundation.layout.c_2.f(Modifier.fillMaxWidth(), 64f, Float.NaN),
                            false, w.e_2.a(outerSpacing), null, null, r.x0_2(gap, gap, gap, gap),
                            q0.f_2.b(1867480218, TopicCard(entry, 15), composer), composer, 817889328, 372
                        )
                    }
                    composer.q(false)
                    composer.X(-1522477095)
                    val troubleChanged = composer.f(showTroubleshooting)
                    var openTrouble = composer.M()
                    if (troubleChanged || openTrouble === empty) {
                        openTrouble = StateUpdate(showTroubleshooting, 9)
                        composer.h0(openTrouble)
                    }
                    val onOpenTrouble = openTrouble as () -> Unit
                    composer.q(false)
                    val fill = Modifier.fillMaxWidth()
                    f0.t2_2.l(
                        onOpenTrouble, androidx.compose.foundation.layout.c_2.f(fill, buttonHeight, Float.NaN), false,
                        null, null, null, HelpSingletons.troubleshootLabel, composer, 805306416, 508
                    )
                    // The calm mode button is replaced by a note once calm mode is on.
                    if (!calmMode) {
                        composer.X(-1522469023)
                        // (dirty shr 24) and 0xe moves onCalmMode's bits down: 67108864 becomes 4
                        // and 33554432 becomes 2.
                        f0.t2_2.l(
                            onCalmMode, androidx.compose.foundation.layout.c_2.f(fill, buttonHeight, Float.NaN), false,
                            null, null, null, HelpSingletons.calmModeLabel, composer,
                            ((dirty shr 24) and 0xe) or 0x30000030, 508
                        )
                        composer.q(false)
                    } else {
                        composer.X(-1522463713)
                        f0.o7_2.b(
                            "Lugnt l\u00e4ge \u00e4r p\u00e5. Du kan \u00e4ndra det i Profil.", null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, (composer.k(f0.u7_2.a) as f0.t7_2).l, composer, 6, 0, 65534
                        )
                        composer.q(false)
                    }
                    composer.q(false)
                }
                composer.q(true)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // HelpGuideRestart receives all twelve arguments as passed, including readAloud,
                // plus the original changed.
                restartScope.d = HelpGuideRestart(
                    internetAvailable, microphoneGranted, problems, calmMode, onRefresh, onRequestMicrophone,
                    onOpenSettings, onChoose, onCalmMode, onDismiss, readAloud, changed
                )
            }
        }

        /**
         * Builds what the help sheet needs and shows it through f0.p3_2.a, dismissed with
         * onDismiss. It keeps a refresh counter, a saved sheet state and a nullable connectivity
         * state, and registers an observer keyed on the lifecycle owner and counter that receives
         * the connectivity state. From AppUiState and the microphone flag it derives whether the
         * guide may show and an ordered problem list, and passes everything to HelpSheetContent.
         * Slots: state 0xe, microphoneGranted 0x70, then the five callbacks from 0x380 to
         * 0x380000.
         */
        @JvmStatic
        fun helpSheet(
            state: AppUiState,
            microphoneGranted: Boolean,
            onRequestMicrophone: () -> Unit,
            onOpenSettings: () -> Unit,
            onChoose: (Step) -> Unit,
            onCalmMode: () -> Unit,
            onDismiss: () -> Unit,
            composer: i0.p_2,
            changed: Int
        ) {
            // settings is read before any composer call; it feeds both the guide check and the
            // consent test.
            val settings = state.settings
            composer.Z(727561794)
            val dirty = changed or (if (composer.h(state)) 4 else 2) or (if (composer.g(microphoneGranted)) 32 else 16) or
                (if (composer.h(onRequestMicrophone)) 256 else 128) or (if (composer.h(onOpenSettings)) 2048 else 1024) or
                (if (composer.h(onChoose)) 16384 else 8192)
            val dirty2 = (if ((changed and 0x30000) == 0) dirty or (if (composer.h(onCalmMode)) 131072 else 65536) else dirty) or
                (if (composer.h(onDismiss)) 1048576 else 524288)
            // 0x92493 is 599187; 599186 needs all seven slots to report same and bit 0 to be
            // clear.
            if ((dirty2 and 0x92493) == 599186 && composer.D()) {
                composer.R()
            } else {
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as LifecycleOwner
                composer.X(-1406047065)
                var counterValue = composer.M()
                val empty = i0.l_2.a
                if (counterValue === empty) {
                    // refreshCount starts at 0 via i0.d_2.M and is passed on to HelpSheetContent.
                    counterValue = i0.d_2.M(0)
                    composer.h0(counterValue)
                }
                val refreshCount = counterValue as i0.c1_2
                composer.q(false)
                composer.X(-1406044769)
                var sheetInit = composer.M()
                if (sheetInit === empty) {
                    sheetInit = StateFactory(27)
                    composer.h0(sheetInit)
                }
                val sheetFactory = sheetInit as () -> Any?
                composer.q(false)
                val sheetState = StateSupport.rememberSaveable(arrayOf<Any?>(), null, sheetFactory, composer, 3072, 6) as i0.y0_2
                composer.X(-1406043247)
                var internetValue = composer.M()
                if (internetValue === empty) {
                    // internetState starts null, so before any check no Internet problem is listed
                    // and troubleshooting shows the could-not-check text.
                    internetValue = i0.d_2.N(null, i0.s0_2.f)
                    composer.h0(internetValue)
                }
                val internetState = internetValue as i0.y0_2
                composer.q(false)
                // Reading the counter makes the lifecycle effect restart when it is bumped,
                // forcing a new connectivity check.
                val refreshKey: Int = refreshCount.g()
                composer.X(-1406039341)
                val observerChanged = composer.h(context) or composer.h(lifecycleOwner)
                var observer = composer.M()
                if (observerChanged || observer === empty) {
                    // ScreenCallbacks with selector 6 captures context, lifecycleOwner and
                    // internetState, and is rebuilt only when context or lifecycleOwner changes.
                    observer = ScreenCallbacks(context, lifecycleOwner, internetState, 6)
                    composer.h0(observer)
                }
                val onObserve = observer as (Any?) -> Any?
                composer.q(false)
                // i0.d_2.d gets lifecycleOwner and refreshKey as keys, so raising the counter from
                // 0 to 1 alone yields a new key pair.
                i0.d_2.d(lifecycleOwner, refreshKey, onObserve, composer)
                // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE; the is-check
                // turns any other returned type into null.
                val service = context.getSystemService("accessibility")
                val manager = if (service is AccessibilityManager) service else null
                // A missing accessibility service counts as touch exploration off.
                val touchExploration = manager != null && manager.isTouchExplorationEnabled
                val busy = state.isBusy()
                // The guide is never shown while the app is busy.
                val showGuide = f7.a_2.e(settings, state.authState is AuthReady, touchExploration) && !busy
                val internet = internetState.value as Boolean?
                val consentGiven = settings.consent.isGiven
                // A VoiceError state and a non-null voice.error together still count as one Audio
                // problem.
                val audioProblem = state.voiceState is VoiceError || state.voice.error != null
                // Problems are added in the order Internet, Microphone, Consent, Audio, and
                // helpGuideContent acts on the first one: with internet false and microphone
                // denied, Internet comes first, so no microphone button is shown.
                val builder = StateSupport.newListBuilder()
                // Unknown connectivity (null) is not reported as an internet problem; only a
                // confirmed false is.
                if (internet == false) {
                    builder.add(HelpProblem.Internet)
                }
                if (!microphoneGranted) {
                    builder.add(HelpProblem.Microphone)
                }
                if (!consentGiven) {
                    builder.add(HelpProblem.Consent)
                }
                if (audioProblem) {
                    builder.add(HelpProblem.Audio)
                }
                val problems = StateSupport.buildList(builder)
                // (dirty2 shr 18) and 0xe moves onDismiss's bits from the 0x380000 range, so
                // 1048576 becomes 4.
                f0.p3_2.a(
                    onDismiss, null, f0.p3_2.f(composer, 6, 2), 0f, null, (composer.k(f0.i1_2.a) as f0.g1_2).p, 0L, 0f,
                    0L, null, null, null,
                    q0.f_2.b(
                        1613230047,
                        HelpSheetContent(
                            microphoneGranted, problems, state, onRequestMicrophone, onOpenSettings, onChoose,
                            onCalmMode, onDismiss, internetState, refreshCount, showGuide, sheetState, busy
                        ),
                        composer
                    ),
                    composer, (dirty2 shr 18) and 0xe
                )
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                // HelpSheetRestart receives the seven arguments as passed plus the original
                // changed.
                restartScope.d = HelpSheetRestart(
                    state, microphoneGranted, onRequestMicrophone, onOpenSettings, onChoose, onCalmMode, onDismiss, changed
                )
            }
        }

        // Stores whether the active network is validated, or null when it cannot be checked.
        @JvmStatic
        fun updateConnectivity(manager: ConnectivityManager, state: i0.y0_2) {
            val result = runCatching {
                // No active network, or no capabilities for it, counts as false; only a thrown
                // error yields null.
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
            }
            // getOrNull turns any Throwable into null, for example a SecurityException from
            // ConnectivityManager when the network-state permission is missing, while a computed
            // false stays false.
            state.value = result.getOrNull()
        }

        /**
         * Emits one layout node with measure policy r2.d_2.b and the given modifier, then composes
         * content inside it. modifier uses slot 0xe via composer.f and content slot 0x30 via
         * composer.h; skipping needs (dirty and 0x13) to be 18, both same and bit 0 clear.
         */
        @JvmStatic
        fun popupLayout(modifier: Modifier, content: q0.a_2, composer: i0.p_2, changed: Int) {
            composer.Z(-1177876616)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.D()) {
                composer.R()
            } else {
                val measurePolicy = r2.d_2.b
                val compositeKey = composer.P
                val locals = composer.m()
                val materialized = u0.a_2.c(composer, modifier)
                val factory = t1.j_2.b
                // Parameter change bits are shifted into the slots the content lambda expects.
                val contentFlags = ((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)
                // Trace: an unchanged content is 16 in dirty, (16 shr 3) and 0xe puts 2 in
                // contentFlags, shifting left by 6 gives 128 here, and (nodeFlags shr 6) and 0xe
                // yields 2 again; a changed content, 32, arrives as 4.
                val nodeFlags = ((contentFlags shl 6) and 0x380) or 6
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                i0.d_2.U(t1.j_2.f, composer, measurePolicy)
                i0.d_2.U(t1.j_2.e, composer, locals)
                val setCompositeHash = t1.j_2.g
                if (composer.O || composer.M() != compositeKey) {
                    io.ktor.client.request.a_2.s(compositeKey, composer, compositeKey, setCompositeHash)
                }
                i0.d_2.U(t1.j_2.d, composer, materialized)
                // content receives only its own change bits; the modifier's bits shifted into
                // contentFlags fall outside the 0x380 mask and never reach it.
                content.invoke(composer, (nodeFlags shr 6) and 0xe)
                composer.q(true)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = f0.y5_2(modifier, content, changed)
            }
        }

        /**
         * Composes one item: holder, cast to r0.c_2, receives key and a lambda s.g_2(index, key,
         * provider) with flags 48. Slots: provider 0xe and holder 0x30 via composer.f, index 0x180
         * via composer.d, key 0xc00 via composer.f; skipping needs (dirty2 and 0x493) to be 1170.
         * A holder of any other type makes the cast throw ClassCastException.
         */
        @JvmStatic
        fun saveableItem(provider: s.h_2, holder: Any?, index: Int, key: Any?, composer: i0.p_2, changed: Int) {
            composer.Z(1439843069)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(provider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(holder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(index)) 256 else 128)
            }
            val dirty2 = if ((changed and 0xc00) == 0) dirty or (if (composer.f(key)) 2048 else 1024) else dirty
            if ((dirty2 and 0x493) == 1170 && composer.D()) {
                composer.R()
            } else {
                (holder as r0.c_2).a(key, q0.f_2.b(980966366, s.g_2(index, key, provider), composer), composer, 48)
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = t.r_2(provider, holder, index, key, changed)
            }
        }

        // Waits for a matching event in which every pointer is newly pressed and unconsumed.
        @JvmStatic
        suspend fun awaitDown(scope: n1.x_2): Any? {
            // The loop ends only by returning a change or by an exception thrown out of scope.b.
            while (true) {
                // Each iteration awaits the next event with n1.j_2.Main; a rejected event is
                // dropped and the next one is awaited.
                val event = scope.b(n1.j_2.Main) as n1.i
                val eventType = event.b
                val changes = event.a
                // Only event types with one of the bits 0x02 or 0x40 set are considered; all
                // others are ignored.
                if ((eventType and 0x42) != 0) {
                    changes as List<*>
                    var allDown = true
                    for (index in 0 until changes.size) {
                        // Every element is cast to n1.r_2, so a list holding anything else throws
                        // ClassCastException.
                        val change = changes[index] as n1.r_2
                        // One pointer that is already consumed, was pressed before, or is not
                        // currently down rejects the whole event.
                        if (change.b() || change.h || !change.d) {
                            allDown = false
                            break
                        }
                    }
                    if (allDown) {
                        // When the change list is empty, the loop still passes all checks and
                        // indexing the first change throws.
                        return changes[0]
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> Any?)?) {
            // A supplied transform wins over every other case and must return a CharSequence or
            // null, or the cast fails.
            if (transform != null) {
                appendable.append(transform.invoke(element) as CharSequence?)
                return
            }
            // Null is passed to Appendable.append, which writes the text "null".
            if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                appendable.append(element)
                return
            }
            // Every other value is written through toString: 42 writes 42, and a list of 1 and 2
            // writes [1, 2].
            appendable.append(element.toString())
        }

        /**
         * Calls backing.c() first, then returns the builder when backing.l is positive and
         * s6.h_2.b otherwise, so an empty build never returns the builder itself.
         */
        @JvmStatic
        fun buildSet(builder: s6.h_2): s6.h_2 {
            val backing = builder.a
            backing.c()
            if (backing.l > 0) {
                return builder
            }
            return s6.h_2.b
        }

        /**
         * Throws IllegalArgumentException when the packed value carries no unit type.
         */
        @JvmStatic
        fun requireSpecified(l: Long) {
            // Example: toSp(12) has bit 32 set and passes, while 0L fails with the message shown.
            require(!isUnspecifiedSize(l)) { "Cannot perform operation for Unspecified type." }
        }

        /**
         * Scrolling in a direction requires a finite maximum in that same direction; Int.MAX_VALUE
         * stands for an unbounded constraint.
         */
        @JvmStatic
        fun checkFiniteConstraints(l: Long, k: p.k0_2) {
            // o2.a_2.h is checked for Vertical and o2.a_2.i for every other direction; either
            // throws IllegalStateException with its message when the value equals Int.MAX_VALUE.
            if (k == p.k0_2.Vertical) {
                check(o2.a_2.h(l) != Int.MAX_VALUE) {
                    "Vertically scrollable component was measured with an infinity maximum height " +
                        "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                        "like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a " +
                        "header before the list of items please add a header as a separate item() before " +
                        "the main items() inside the LazyColumn scope. There are could be other reasons " +
                        "for this to happen: your ComposeView was added into a LinearLayout with some " +
                        "weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom " +
                        "layout. Please try to remove the source of infinite constraints in the hierarchy " +
                        "above the scrolling container."
                }
            } else {
                check(o2.a_2.i(l) != Int.MAX_VALUE) {
                    "Horizontally scrollable component was measured with an infinity maximum width " +
                        "constraints, which is disallowed. One of the common reasons is nesting layouts " +
                        "like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header " +
                        "before the list of items please add a header as a separate item() before the " +
                        "main items() inside the LazyRow scope. There are could be other reasons for " +
                        "this to happen: your ComposeView was added into a LinearLayout with some weight, " +
                        "you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                        "Please try to remove the source of infinite constraints in the hierarchy above " +
                        "the scrolling container."
                }
            }
        }

        /**
         * Both bounds are inclusive: with a = 0, b = 0, c = 10, d = 10, the point (10, 10) is
         * inside and (10.5, 5) is not; a NaN coordinate fails every comparison and gives false.
         */
        @JvmStatic
        inline fun rectContains(d: a1.d_2, x: Float, y: Float): Boolean =
            x >= d.a && x <= d.c && y >= d.b && y <= d.d

        /**
         * The transform is handed to the store wrapped in a single suspending update; its return
         * value is what the store yields.
         */
        @JvmStatic
        suspend fun updateData(store: q3.f_2, transform: (Any?, Any?) -> Any?): Any? =
            store.a(u3.d_2(transform, null, 1))

        // Wraps raw 16 kHz mono PCM16 samples in a WAV header.
        @JvmStatic
        fun pcm16ToWav(pcm16: ByteArray): ByteArray {
            // An empty buffer is rejected before any header is built, so a WAV with a zero-length
            // data chunk is never produced.
            if (pcm16.isEmpty()) {
                throw IllegalArgumentException("PCM sample is empty.")
            }
            // Each PCM16 sample is two bytes; an odd length would leave half a sample in the data
            // chunk.
            if (pcm16.size % 2 != 0) {
                throw IllegalArgumentException("PCM16 data must be 16-bit aligned.")
            }
            val length = pcm16.size
            // The 44 header bytes are 12 for RIFF and WAVE, 24 for the fmt chunk and 8 for the
            // data header; 32000 data bytes, one second at 16 kHz mono 16-bit, give 32044.
            val wav = ByteArray(length + 44)
            "RIFF".encodeToByteArray().copyInto(wav, 0)
            // The RIFF size counts everything after its own 8-byte header: 36 header bytes plus
            // the data, so 32000 samples-bytes give 32036.
            writeIntLE(wav, 4, length + 36)
            "WAVE".encodeToByteArray().copyInto(wav, 8)
            "fmt ".encodeToByteArray().copyInto(wav, 12)
            // The fmt chunk body is 16 bytes for plain PCM.
            writeIntLE(wav, 16, 16)
            // Format tag 1 means uncompressed PCM; the value fits in one byte, which writeShortLE
            // relies on.
            writeShortLE(wav, 20, 1)
            // One channel (mono).
            writeShortLE(wav, 22, 1)
            // Sample rate of 16000 Hz.
            writeIntLE(wav, 24, 16000)
            // Byte rate is sample rate times block align: 16000 * 2 = 32000 bytes per second.
            writeIntLE(wav, 28, 32000)
            // Block align is channels times bytes per sample: 1 * 2 = 2.
            writeShortLE(wav, 32, 2)
            // Bits per sample; 16 still fits in the low byte written by writeShortLE.
            writeShortLE(wav, 34, 16)
            "data".encodeToByteArray().copyInto(wav, 36)
            // The data chunk size is the raw sample byte count, without the 44-byte header.
            writeIntLE(wav, 40, length)
            // Samples start right after the header at offset 44, the offset the total length was
            // sized for.
            pcm16.copyInto(wav, 44)
            // The returned array is new; pcm16 is only read, never written.
            return wav
        }

        /**
         * Joins items with the separator between them and no leading or trailing text; an empty
         * list yields an empty string.
         */
        @JvmStatic
        fun joinWithSeparator(separator: String, items: List<Any?>): String {
            val builder = StringBuilder()
            builder.append("")
            val size = items.size
            var count = 0
            for (index in 0 until size) {
                val item = items[index]
                // The separator is written before every item except the first, so three items give
                // "a, b, c".
                if (++count > 1) {
                    builder.append(separator)
                }
                // A null item is appended as the text "null", matching appendElement.
                if (item == null || item is CharSequence) {
                    builder.append(item as CharSequence?)
                } else if (item is Char) {
                    builder.append(item)
                } else {
                    builder.append(item.toString())
                }
            }
            builder.append("")
            // Example: separator ", " with items "a", 1, 'c' and null gives "a, 1, c, null".
            return builder.toString()
        }

        // The high bits select the unit type of the packed value.
        @JvmStatic
        fun toSp(value: Double): Long = packFloatWithBits(value.toFloat(), 4294967296L)

        /**
         * Int values go through toFloat, so above 2^24 neighbouring ints can pack to the same
         * float; 12 packs to 0x1_4140_0000, the same as toSp(12.0).
         */
        @JvmStatic
        fun toSp(value: Int): Long = packFloatWithBits(value.toFloat(), 4294967296L)

        // Idle only when nothing is running and the voice session is idle, failed or ended.
        @JvmStatic
        fun AppUiState.isBusy(): Boolean {
            // Example: voice inactive, no document processing, not syncing and VoiceIdle give
            // false; the same state with isSyncing true, or with any voice state other than the
            // three listed, gives true.
            if (!voice.isActive && !documents.isProcessing && !isSyncing) {
                val currentVoice = voiceState
                if (currentVoice is VoiceIdle || currentVoice is VoiceError || currentVoice is VoiceEnded) {
                    return false
                }
            }
            return true
        }
    }

    abstract fun handleError(error: Throwable)

    abstract fun handle(value: l6.a_2)
}
