/*
 * Builds the app's first-run screens with Jetpack Compose: a splash page whose content alpha comes
 * from an Animatable, a wrapper that works out motion and intro settings before showing that
 * splash, a stepped onboarding flow, a goal field with suggestion buttons, and a call-start panel
 * that picks the first reason a call cannot start. Every function starts the same way. It ORs bits
 * chosen from the composer.h/g/f results for each argument into a dirty mask, and skips its body
 * when the mask matches and composer.D() holds. When composer.u() returns a scope, it stores in
 * scope.d a value built from its original arguments. Remembered values are read with composer.M()
 * and compared with i0.l_2.a, and they are rebuilt and written with composer.h0 only when the slot
 * is empty or an input flag is set. SettingsScreen feeds SplashContent, and both SplashContent and
 * OnboardingScreen draw their logo through PainterImage.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")

package app.ui.screens

import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.support.RecordingMode
import app.support.UserSettings

// The app's screens that R8 merged into ComposeUiUtils (its library internals wait in pending/).
abstract class ComposeUiUtils {

    companion object {
        @JvmStatic
        fun PainterImage(
            painter: Painter,
            modifier: Modifier,
            alignment: Alignment?,
            contentScale: ContentScale?,
            alpha: Float,
            composer: i0.p_2,
            changed: Int
        ) {
            // These start as the caller's values and are overwritten only in the body branch, so
            // the skip branch hands the untouched arguments to scope.d.
            var resolvedAlignment = alignment
            var resolvedContentScale = contentScale
            var resolvedAlpha = alpha
            composer.Z(1142754848)
            // The check needs bit 0 clear and every other mask bit set; the constant 0x1b6c00
            // already supplies 0x092400 of them. Example with changed = 432 (0x1B0) and
            // composer.h(painter) false: 0x1B0 | 2 | 0x1b6c00, masked, gives 0x92492 = 599186, so
            // the body is skipped if composer.D() is true. If composer.h(painter) is true, 4
            // replaces 2, bit 1 is missing and the body runs.
            if ((((if (composer.h(painter)) 4 else 2) or changed or 0x1b6c00) and 0x92493) == 599186 && composer.D()) {
                composer.R()
            } else {
                // The body draws with Alignment.Center, ContentScale.Fit and alpha 1.0 whatever
                // alignment, contentScale and alpha were passed.
                resolvedAlignment = Alignment.Center
                composer.X(1040398089)
                composer.q(false)
                // Clipping comes before paint in the chain, so anything the painter draws outside
                // the node's bounds is cut off.
                val clipped = modifier.then(Modifier).clipToBounds()
                resolvedAlpha = 1.0f
                // The arguments map to Modifier.paint's sizeToIntrinsics = true, centred
                // alignment, Fit scaling, full alpha and no colour filter.
                val painted = clipped.paint(painter, true, Alignment.Center, ContentScale.Fit, 1.0f, null)
                // The key is read before the node block so it can be compared with composer.M()
                // below.
                val compoundKey = composer.P
                val materialized = u0.a_2.c(composer, painted)
                val localMap = composer.m()
                val factory = t1.j_2.b
                composer.b0()
                // composer.O decides whether l(factory) or k0() runs, and the same flag forces the
                // key-hash call at the check below.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                // Three values are handed through i0.d_2.U in turn: the measure policy n.e0_2.a,
                // the local map read at the line above, and the modifier built from the painted
                // chain.
                i0.d_2.U(t1.j_2.f, composer, n.e0_2.a)
                i0.d_2.U(t1.j_2.e, composer, localMap)
                i0.d_2.U(t1.j_2.d, composer, materialized)
                val setCompositeKeyHash = t1.j_2.g
                // The key-hash call runs when composer.O is set or when the stored value differs
                // from compoundKey; otherwise it is skipped.
                if (composer.O || composer.M() != compoundKey) {
                    io.ktor.client.request.a_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
                }
                composer.q(true)
                resolvedContentScale = ContentScale.Fit
            }
            val finalAlignment = resolvedAlignment
            val finalContentScale = resolvedContentScale
            // composer.u() may return null, and then nothing is stored for this call.
            val scope = composer.u()
            if (scope != null) {
                scope.d = n.f0_2(painter, modifier, finalAlignment, finalContentScale, resolvedAlpha, changed)
            }
        }

        /**
         * SplashContent has the same skip-or-emit shape. Its two arguments set the first two
         * change-bit groups: reduceMotion at 0xe and onContinue at 0x70.
         */
        @JvmStatic
        fun SplashContent(reduceMotion: Boolean, onContinue: Function0<*>, composer: i0.p_2, changed: Int) {
            composer.Z(348171813)
            // Each argument contributes a changed or unchanged bit from its own group. For
            // example, composer.g true gives 4 and false gives 2; composer.h true gives 32 and
            // false gives 16.
            val dirty = changed or (if (composer.g(reduceMotion)) 4 else 2) or (if (composer.h(onContinue)) 32 else 16)
            // 0x13 = 19 and 18 = 16 + 2. With changed = 0 and both checks false, dirty = 18, which
            // matches, so the body is skipped when composer.D() holds. If composer.g(reduceMotion)
            // is true, dirty = 20 and 20 & 19 = 16, so the body runs.
            if ((dirty and 0x13) == 18 && composer.D()) {
                composer.R()
            } else {
                composer.X(1430334540)
                // The Animatable is created only when the slot holds i0.l_2.a, so a later change
                // to reduceMotion does not reset its value.
                var alphaRef = composer.M()
                val empty = i0.l_2.a
                if (alphaRef == empty) {
                    // With reduced motion the content starts fully visible.
                    alphaRef = Animatable(if (reduceMotion) 1.0f else 0.0f)
                    composer.h0(alphaRef)
                }
                val alpha = alphaRef as Animatable<Float, AnimationVector1D>
                composer.q(false)
                composer.X(1430337426)
                // (dirty & 0xe) == 4 holds exactly when composer.g(reduceMotion) returned true
                // (with no caller bits in that group). That flag, or composer.h(alpha), forces
                // j5.b0_2 to be rebuilt with the current reduceMotion.
                val invalid = ((dirty and 0xe) == 4) or composer.h(alpha)
                var effectRef = composer.M()
                if (invalid || effectRef == empty) {
                    effectRef = j5.b0_2(reduceMotion, alpha, null)
                    composer.h0(effectRef)
                }
                val fadeIn = effectRef as Function2<*, *, *>
                composer.q(false)
                // reduceMotion goes in beside fadeIn, the object built from reduceMotion and the
                // Animatable.
                i0.d_2.e(fadeIn, composer, reduceMotion)
                val screenModifier = androidx.compose.foundation.layout.b_2.j(
                    r.b_2.i(
                        androidx.compose.foundation.a_2.a(
                            Modifier.fillMaxSize(), o5.c_2.d, androidx.compose.ui.graphics.RectangleShape
                        )
                    ),
                    28f, 0.0f, 2
                )
                val centerHorizontally = Alignment.CenterHorizontally
                // The outer layout node gets its policy from r.p_2.a with horizontal centring, and
                // it wraps the screen modifier built above.
                val outerPolicy = r.p_2.a(r.i.c, centerHorizontally, composer, 48)
                val outerKey = composer.P
                val outerLocalMap = composer.m()
                val outerModifier = u0.a_2.c(composer, screenModifier)
                val factory = t1.j_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = t1.j_2.f
                i0.d_2.U(setMeasurePolicy, composer, outerPolicy)
                val setLocalMap = t1.j_2.e
                i0.d_2.U(setLocalMap, composer, outerLocalMap)
                val setCompositeKeyHash = t1.j_2.g
                if (composer.O || composer.M() != outerKey) {
                    io.ktor.client.request.a_2.s(outerKey, composer, outerKey, setCompositeKeyHash)
                }
                val setModifier = t1.j_2.d
                i0.d_2.U(setModifier, composer, outerModifier)
                val weighted = r.s_2.b()
                val fillWidth = Modifier.fillMaxWidth()
                // The alpha is read from the Animatable on every composition, so the logo and all
                // three texts in this inner node share one fade value, while the button added
                // after it does not.
                val contentModifier = androidx.compose.foundation.layout.b_2.j(
                    weighted.j(fillWidth).verticalScroll(v6_2.C(composer)), 0.0f, 32f, 1
                ).alpha(
                    (alpha.value as Number).toFloat()
                )
                // The inner node is the scrolling part. It uses its own policy from r.i.d, but the
                // same factory, setters and key-hash step as the outer node.
                val innerPolicy = r.p_2.a(r.i.d, centerHorizontally, composer, 54)
                val innerKey = composer.P
                val innerLocalMap = composer.m()
                val innerModifier = u0.a_2.c(composer, contentModifier)
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                i0.d_2.U(setMeasurePolicy, composer, innerPolicy)
                i0.d_2.U(setLocalMap, composer, innerLocalMap)
                if (composer.O || composer.M() != innerKey) {
                    io.ktor.client.request.a_2.s(innerKey, composer, innerKey, setCompositeKeyHash)
                }
                i0.d_2.U(setModifier, composer, innerModifier)
                val logo = r6.b0_2.h0(composer)
                val baseModifier = Modifier
                // 432 = 0x1B0 supplies the 0x80 and 0x10 bits PainterImage's skip check needs.
                // That leaves only the painter bit to decide whether it can skip.
                PainterImage(logo, androidx.compose.foundation.layout.c_2.j(baseModifier, 108f), null, null, 0.0f, composer, 432)
                r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 24f))
                val typography = f0.u7_2.a
                // Each text reads the typography object again through composer.k and picks a
                // different field (d, g, j, k) for its style.
                val displayStyle = (composer.k(typography) as f0.t7_2).d
                f0.o7_2.b(
                    "VOXA", null, o5.c_2.a, 0L, FontWeight.Bold, a1_2.y(0), null, 0L, 0, false, 0, 0, displayStyle,
                    composer, 12779910, 0, 65370
                )
                val smallGap = 12f
                r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, smallGap))
                val headlineStyle = (composer.k(typography) as f0.t7_2).g
                f0.o7_2.b(
                    "Vi tar en sak i taget.", null, o5.c_2.i, 0L, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0,
                    headlineStyle, composer, 390, 0, 65018
                )
                r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 20f))
                val bodyLargeStyle = (composer.k(typography) as f0.t7_2).j
                val secondaryColor = o5.c_2.b
                f0.o7_2.b(
                    "Ditt st\u00f6d f\u00f6r samtal, brev och n\u00e4sta steg.", null, secondaryColor, 0L, null, 0L,
                    TextAlign.Center, 0L, 0, false, 0, 0, bodyLargeStyle, composer, 390, 0, 65018
                )
                r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, smallGap))
                val bodyMediumStyle = (composer.k(typography) as f0.t7_2).k
                f0.o7_2.b(
                    "Du best\u00e4mmer. VOXA hj\u00e4lper.", null, secondaryColor, 0L, null, 0L, TextAlign.Center, 0L, 0,
                    false, 0, 0, bodyMediumStyle, composer, 390, 0, 65018
                )
                // This closes the inner node, so the button and the 16f spacer that follow belong
                // to the outer node and sit outside the scrolled, faded region.
                composer.q(true)
                // onContinue's change bits sit at 0x70 in dirty. Shifting right by 3 and masking
                // with 0xe moves them into the first-argument group. For example, 32 >> 3 = 4, so
                // a changed onContinue is reported as changed to the button.
                f0.t2_2.l(
                    onContinue, androidx.compose.foundation.layout.c_2.f(fillWidth, 56f, Float.NaN), false, null,
                    null, null, n5.b_2.a, composer, ((dirty shr 3) and 0xe) or 0x30000030, 508
                )
                r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 16f))
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                // The stored value is built from changed, not dirty, together with the tag 1.
                scope.d = n1_2(reduceMotion, onContinue, changed, 1)
            }
        }

        /**
         * SettingsScreen gathers platform and user settings into reduceMotion and showIntro, sets
         * up the remembered state and callbacks, and then shows SplashContent with its own finish
         * callback instead of onFinished.
         */
        @JvmStatic
        fun SettingsScreen(settings: UserSettings, optionEnabled: Boolean, onFinished: () -> Unit, composer: i0.p_2, changed: Int) {
            composer.Z(1000514775)
            // Same 0x93 == 146 pattern: all three unchanged bits (2, 16 and 128) set, with bit 0
            // clear.
            if (((changed or (if (composer.h(settings)) 4 else 2) or (if (composer.g(optionEnabled)) 32 else 16) or
                        (if (composer.h(onFinished)) 256 else 128)) and 0x93) == 146 && composer.D()
            ) {
                composer.R()
            } else {
                val context = composer.k(LocalContext) as Context
                // If the global setting is missing, the default of 1.0 is used, so animations
                // count as off only when the scale is exactly 0.
                val animationsOff =
                    Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f) == 0.0f
                // If the returned service is not an AccessibilityManager, manager stays null, and
                // touch exploration then counts as disabled.
                val systemService = context.getSystemService("accessibility")
                val manager: AccessibilityManager? = if (systemService is AccessibilityManager) {
                    systemService
                } else {
                    null
                }
                val touchExplorationEnabled = manager != null && manager.isTouchExplorationEnabled
                // reduceMotion is true if any one of three holds: animator scale 0,
                // cognitiveAccessibilityMode, or voxAssistMode == TextOnly. For example, scale 1.0
                // with cognitive mode on still gives true. Touch exploration does not feed
                // reduceMotion; it only goes to showIntro.
                val reduceMotion = if (!animationsOff && !settings.cognitiveAccessibilityMode && settings.voxAssistMode != RecordingMode.TextOnly) {
                    false
                } else {
                    true
                }
                val showIntro = f7.a_2.e(settings, optionEnabled, touchExplorationEnabled)
                composer.X(2102004067)
                // The helper is built from the context only when the slot is empty. A different
                // context on a later composition does not rebuild it.
                var contextHelperRef = composer.M()
                val empty = i0.l_2.a
                if (contextHelperRef == empty) {
                    contextHelperRef = m5.g_2(context)
                    composer.h0(contextHelperRef)
                }
                val contextHelper = contextHelperRef as m5.g_2
                composer.q(false)
                val lifecycleOwner = composer.k(LocalLifecycleOwner) as LifecycleOwner
                // finish is built from this value, not from onFinished itself.
                val latestOnFinished = i0.d_2.Q(onFinished, composer)
                val finishedInputs = arrayOfNulls<Any>(0)
                composer.X(2102009973)
                var finishedInitRef = composer.M()
                if (finishedInitRef == empty) {
                    finishedInitRef = m5.p_2(1)
                    composer.h0(finishedInitRef)
                }
                val finishedInit = finishedInitRef as Function0<*>
                composer.q(false)
                // Both states are created through y_2.F with an empty inputs array and an
                // initialiser that is remembered once. The only difference is the tag passed to
                // m5.p_2: 1 here, 2 for introState.
                val finishedState = y_2.F(finishedInputs, null, finishedInit, composer, 3072, 6) as i0.y0_2<Any?>
                val introInputs = arrayOfNulls<Any>(0)
                composer.X(2102012021)
                var introInitRef = composer.M()
                if (introInitRef == empty) {
                    introInitRef = m5.p_2(2)
                    composer.h0(introInitRef)
                }
                val introInit = introInitRef as Function0<*>
                composer.q(false)
                val introState = y_2.F(introInputs, null, introInit, composer, 3072, 6) as i0.y0_2<Any?>
                composer.X(2102013429)
                // finish is rebuilt when composer.f reports a change in finishedState or
                // latestOnFinished.
                val finishInvalid = composer.f(finishedState) or composer.f(latestOnFinished)
                var finishRef = composer.M()
                if (finishInvalid || finishRef == empty) {
                    finishRef = n4_2(finishedState, latestOnFinished, 10)
                    composer.h0(finishRef)
                }
                val finish = finishRef as Function0<*>
                composer.q(false)
                composer.X(2102019518)
                // A flag from any one of these seven inputs rebuilds the effect object, so each
                // value the effect captures is current when it is recreated.
                val effectInvalid = composer.h(lifecycleOwner) or composer.f(introState) or composer.g(showIntro) or
                        composer.h(contextHelper) or composer.h(settings) or composer.g(reduceMotion) or
                        composer.f(finish)
                var effectRef = composer.M()
                if (effectInvalid || effectRef == empty) {
                    effectRef = n5.c_2(
                        lifecycleOwner, showIntro, reduceMotion, finish, introState, contextHelper, settings, null
                    )
                    composer.h0(effectRef)
                }
                val effect = effectRef as Function2<*, *, *>
                composer.q(false)
                // showIntro and lifecycleOwner are passed with the effect, so those two values
                // travel with it on every composition.
                i0.d_2.g(showIntro, lifecycleOwner, effect, composer)
                // changed = 0 leaves SplashContent to compute all of its change bits itself, and
                // the splash button receives finish.
                SplashContent(reduceMotion, finish, composer, 0)
            }
            val scope = composer.u()
            if (scope != null) {
                // The tag 3 goes with the original three arguments and changed.
                scope.d = r2_2(settings, optionEnabled, onFinished, changed, 3)
            }
        }

        /**
         * OnboardingScreen keeps a step index in remembered state. One index drives the step
         * label, the branch content, the forward button's label and callback, and whether the back
         * button appears.
         */
        @JvmStatic
        fun OnboardingScreen(
            settings: UserSettings,
            onAccessibilityOptionChange: Function2<*, *, *>,
            onReducedMotionChange: Function1<*, *>,
            onGuideModeChange: Function1<*, *>,
            onContinue: Function0<*>,
            composer: i0.p_2,
            changed: Int
        ) {
            composer.Z(-1257849162)
            // The five arguments fill consecutive three-bit groups, in order: 0xe, 0x70, 0x380,
            // 0x1c00 and 0xe000.
            val dirty = changed or (if (composer.h(settings)) 4 else 2) or
                    (if (composer.h(onAccessibilityOptionChange)) 32 else 16) or
                    (if (composer.h(onReducedMotionChange)) 256 else 128) or
                    (if (composer.h(onGuideModeChange)) 2048 else 1024) or
                    (if (composer.h(onContinue)) 16384 else 8192)
            // 0x2493 checks bit 0 plus the low bit of each group. With changed = 0 and every
            // composer.h false, dirty = 2 + 16 + 128 + 1024 + 8192 = 9362, so the body is skipped
            // when composer.D() holds.
            if ((dirty and 0x2493) == 9362 && composer.D()) {
                composer.R()
            } else {
                val inputs = arrayOfNulls<Any>(0)
                composer.X(1334787422)
                var initRef = composer.M()
                val empty = i0.l_2.a
                if (initRef == empty) {
                    initRef = m5.p_2(0)
                    composer.h0(initRef)
                }
                val initialStep = initRef as Function0<*>
                composer.q(false)
                // The initialiser is stored once, so the step starts from whatever m5.p_2(0)
                // yields and then keeps its own value across compositions.
                val step = y_2.F(inputs, null, initialStep, composer, 3072, 6) as i0.c1_2
                val scrollState = v6_2.C(composer)
                // The index is read here and passed with the scroll-state effect, so that effect
                // is tied to the current step value.
                val stepKey = step.g()
                composer.X(1334790268)
                val scrollChanged = composer.f(scrollState)
                var scrollEffectRef = composer.M()
                if (scrollChanged || scrollEffectRef == empty) {
                    scrollEffectRef = f0.r7_2(scrollState, null, 4)
                    composer.h0(scrollEffectRef)
                }
                val scrollEffect = scrollEffectRef as Function2<*, *, *>
                composer.q(false)
                i0.d_2.e(scrollEffect, composer, stepKey)
                // The whole screen scrolls with the same scrollState handed to the effect above.
                val screenModifier = r.b_2.i(Modifier.fillMaxSize()).verticalScroll(scrollState)
                val padding = 24f
                val paddedModifier = androidx.compose.foundation.layout.b_2.h(screenModifier, padding)
                val columnPolicy = r.p_2.a(r.f_2(20f), Alignment.Start, composer, 6)
                val compoundKey = composer.P
                val localMap = composer.m()
                val materialized = u0.a_2.c(composer, paddedModifier)
                val factory = t1.j_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = t1.j_2.f
                i0.d_2.U(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = t1.j_2.e
                i0.d_2.U(setLocalMap, composer, localMap)
                val setCompositeKeyHash = t1.j_2.g
                if (composer.O || composer.M() != compoundKey) {
                    io.ktor.client.request.a_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
                }
                val setModifier = t1.j_2.d
                i0.d_2.U(setModifier, composer, materialized)
                val logo = r6.b0_2.h0(composer)
                val baseModifier = Modifier
                PainterImage(logo, androidx.compose.foundation.layout.c_2.j(baseModifier, 72f), null, null, 0.0f, composer, 432)
                val typography = f0.u7_2.a
                val titleStyle = (composer.k(typography) as f0.t7_2).e
                f0.o7_2.b(
                    "V\u00e4lkommen till VOXA", null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 196614, 0, 65502
                )
                // The label gets step.g() + 1 with the two fixed strings. For example, index 0
                // passes 1 and index 2 passes 3.
                f0.o7_2.b(
                    a0.e_2.j(step.g() + 1, "Steg ", " av 3"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.k(typography) as f0.t7_2).m, composer, 0, 0, 65534
                )
                // Index 0 takes the last branch, 1 the middle one, and any other value, 2 or
                // higher or negative, the settings branch.
                val currentStep = step.g()
                if (currentStep != 0) {
                    if (currentStep != 1) {
                        composer.X(819350861)
                        f0.o7_2.b(
                            "G\u00f6r VOXA bekv\u00e4mt f\u00f6r dig", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, (composer.k(typography) as f0.t7_2).g, composer, 6, 0, 65534
                        )
                        // 0x1ffe keeps bits 1 to 12, the groups for settings and the three
                        // callbacks, and drops bit 0 and onContinue's bits. For example, dirty
                        // 0x2492 becomes 0x0492.
                        m8.e_2.a(
                            settings, onAccessibilityOptionChange, onReducedMotionChange, onGuideModeChange, composer,
                            dirty and 0x1ffe
                        )
                        f0.o7_2.b(
                            "Du kan \u00e4ndra dina val i Profil. P\u00e5 Hem finns guiden Ta det steg f\u00f6r steg.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                        )
                        composer.q(false)
                    } else {
                        composer.X(818828542)
                        f0.o7_2.b(
                            "Du best\u00e4mmer", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.k(typography) as f0.t7_2).g, composer, 6, 0, 65534
                        )
                        f0.o7_2.b(
                            "Du granskar uppdraget och v\u00e4ljer sj\u00e4lv n\u00e4r VOXA f\u00e5r ringa. Under samtalet kan du pausa eller avsluta.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as f0.t7_2).j,
                            composer, 6, 0, 65534
                        )
                        f0.o7_2.b(
                            "AI kan missf\u00f6rst\u00e5. Kontrollera viktiga uppgifter, telefonnummer och datum innan du g\u00e5r vidare.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                        )
                        f0.o7_2.b(
                            "Du v\u00e4ljer dina samtycken i Profil. VOXA \u00e4r en frist\u00e5ende tj\u00e4nst, inte en myndighet eller akuttj\u00e4nst.",
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                        )
                        composer.q(false)
                    }
                } else {
                    composer.X(818128872)
                    f0.o7_2.b(
                        "En sak i taget", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as f0.t7_2).g, composer, 6, 0, 65534
                    )
                    f0.o7_2.b(
                        "VOXA hj\u00e4lper dig att f\u00f6rbereda samtal, f\u00f6rst\u00e5 brev och samla n\u00e4sta steg i dina \u00e4renden.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(typography) as f0.t7_2).j,
                        composer, 6, 0, 65534
                    )
                    // The row is built with the same factory, setters and key-hash step as the
                    // outer node, but its policy comes from r.b1_2.b with the 24f padding value.
                    val rowPolicy = r.b1_2.b(r.f_2(padding), Alignment.Top, composer, 6)
                    val rowKey = composer.P
                    val rowLocalMap = composer.m()
                    val rowModifier = u0.a_2.c(composer, baseModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(setMeasurePolicy, composer, rowPolicy)
                    i0.d_2.U(setLocalMap, composer, rowLocalMap)
                    if (composer.O || composer.M() != rowKey) {
                        io.ktor.client.request.a_2.s(rowKey, composer, rowKey, setCompositeKeyHash)
                    }
                    i0.d_2.U(setModifier, composer, rowModifier)
                    // Each of the three icons gets a 36f size and a Swedish content description,
                    // so it is labelled for screen readers.
                    val callIcon = m8.e_2.z()
                    val iconSize = 36f
                    f0.g2_2.b(
                        callIcon, "Samtal", androidx.compose.foundation.layout.c_2.j(baseModifier, iconSize), 0L,
                        composer, 432, 8
                    )
                    f0.g2_2.b(
                        m8.e_2.u(), "Brev", androidx.compose.foundation.layout.c_2.j(baseModifier, iconSize), 0L,
                        composer, 432, 8
                    )
                    f0.g2_2.b(
                        f7.a_2.p(), "N\u00e4sta steg", androidx.compose.foundation.layout.c_2.j(baseModifier, iconSize),
                        0L, composer, 432, 8
                    )
                    // This closes the row, so the closing text of step 0 sits in the outer node
                    // below the icons.
                    composer.q(true)
                    f0.o7_2.b(
                        "B\u00f6rja med det du beh\u00f6ver idag. Du beh\u00f6ver inte l\u00e4ra dig allt p\u00e5 en g\u00e5ng.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                    composer.q(false)
                }
                // Indexes 0 and 1 show the continue label; 2 and above show the open label.
                val buttonLabel = if (step.g() < 2) "Forts\u00e4tt" else "\u00d6ppna VOXA"
                val buttonIcon = Icons.AutoMirrored.Filled.ArrowForward
                composer.X(164992166)
                // The callback is rebuilt when composer.f reports a change in step, or when
                // onContinue's group equals 16384, meaning composer.h(onContinue) was true.
                val nextInvalid = composer.f(step) or ((dirty and 0xe000) == 16384)
                var nextRef = composer.M()
                if (nextInvalid || nextRef == empty) {
                    // The forward callback captures onContinue, the step state and the tag 16, and
                    // it is shared by every step.
                    nextRef = h8.k_2(16, onContinue, step)
                    composer.h0(nextRef)
                }
                val onNext = nextRef as Function0<*>
                composer.q(false)
                a1_2.d(buttonLabel, buttonIcon, onNext, composer, 0)
                composer.X(164994617)
                // No back button appears on step 0. From index 1 upward one is added, with a
                // callback built from the step state and tag 2.
                if (step.g() > 0) {
                    composer.X(164995602)
                    val backInvalid = composer.f(step)
                    var backRef = composer.M()
                    if (backInvalid || backRef == empty) {
                        backRef = m5.k_2(step, 2)
                        composer.h0(backRef)
                    }
                    val onBack = backRef as Function0<*>
                    composer.q(false)
                    f0.t2_2.l(
                        onBack,
                        androidx.compose.foundation.layout.c_2.f(
                            Modifier.fillMaxWidth(), 56f, Float.NaN
                        ),
                        false, null, null, null, m5.d_2.a, composer, 805306416, 508
                    )
                }
                // The first call closes the group opened for the back-button check, and the second
                // closes the outer node.
                composer.q(false)
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = b2_2(
                    settings, onAccessibilityOptionChange, onReducedMotionChange, onGuideModeChange, onContinue,
                    changed, 1
                )
            }
        }

        /**
         * GoalInput shows a heading, up to three suggestion buttons while the goal is blank, and a
         * text field bound to goal and onGoalChange.
         */
        @JvmStatic
        fun GoalInput(goal: String, enabled: Boolean, onGoalChange: Function1<Any?, Any?>, composer: i0.p_2, changed: Int) {
            composer.Z(-827792614)
            // goal is checked with composer.f, enabled with composer.g and onGoalChange with
            // composer.h. Their bits land at 0xe, 0x70 and 0x380.
            val dirty = changed or (if (composer.f(goal)) 4 else 2) or (if (composer.g(enabled)) 32 else 16) or
                    (if (composer.h(onGoalChange)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.D()) {
                composer.R()
            } else {
                val columnPolicy = r.p_2.a(r.f_2(10f), Alignment.Start, composer, 6)
                val compoundKey = composer.P
                val localMap = composer.m()
                val materialized = u0.a_2.c(composer, Modifier)
                val factory = t1.j_2.b
                composer.b0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                i0.d_2.U(t1.j_2.e, composer, localMap)
                val setCompositeKeyHash = t1.j_2.g
                if (composer.O || composer.M() != compoundKey) {
                    io.ktor.client.request.a_2.s(compoundKey, composer, compoundKey, setCompositeKeyHash)
                }
                i0.d_2.U(t1.j_2.d, composer, materialized)
                f0.o7_2.b(
                    "Vad vill du ha hj\u00e4lp med?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.k(f0.u7_2.a) as f0.t7_2).g, composer, 6, 0, 65534
                )
                composer.X(-168639827)
                // The suggestions disappear as soon as goal holds any non-whitespace character,
                // and they return when it is blanked again.
                if (goal.isBlank()) {
                    @Suppress("UNCHECKED_CAST")
                    val suggestions = (
                        arrayOf(
                            Pair("Ans\u00f6ka om n\u00e5got", "Jag vill f\u00e5 hj\u00e4lp att ans\u00f6ka om st\u00f6d."),
                            Pair(
                                "F\u00f6rst\u00e5 ett beslut",
                                "Jag vill f\u00e5 beslutet f\u00f6rklarat och veta vad jag kan g\u00f6ra h\u00e4rn\u00e4st."
                            ),
                            Pair("Boka eller \u00e4ndra en tid", "Jag vill boka eller \u00e4ndra en tid.")
                        )
                    ).asList() as List<Pair<Any?, Any?>>
                    for (suggestion in suggestions) {
                        val label = suggestion.first as String
                        val text = suggestion.second as String
                        // The Int overload of RoundedCornerShape takes a percentage, so both the
                        // buttons and the field get 24% corners.
                        val shape = androidx.compose.foundation.shape.RoundedCornerShape(24)
                        val buttonModifier = androidx.compose.foundation.layout.c_2.f(
                            Modifier.fillMaxWidth(), 56f, Float.NaN
                        )
                        composer.X(-795762163)
                        // The click object is rebuilt when onGoalChange's group equals 256
                        // (composer.h true) or composer.f reports a change in this suggestion's
                        // text.
                        val invalid = ((dirty and 0x380) == 256) or composer.f(text)
                        var clickRef = composer.M()
                        if (invalid || clickRef == i0.l_2.a) {
                            // Each button's callback is built from the suggestion's longer text
                            // and onGoalChange, while the short label is the only thing drawn on
                            // the button.
                            clickRef = c1_2(0, text, onGoalChange)
                            composer.h0(clickRef)
                        }
                        val onSuggestionClick = clickRef as Function0<*>
                        composer.q(false)
                        // Shifting left by 3 moves enabled's bits from 0x70 to 0x380, the
                        // third-argument group where enabled is passed. For example, 32 << 3 =
                        // 256.
                        f0.t2_2.i(
                            onSuggestionClick, buttonModifier, enabled, shape, null, null, null,
                            q0.f_2.b(1868544786, r_2(label, 1), composer), composer,
                            ((dirty shl 3) and 0x380) or 0x30000030, 496
                        )
                    }
                }
                composer.q(false)
                val fillWidth = Modifier.fillMaxWidth()
                val fieldShape = androidx.compose.foundation.shape.RoundedCornerShape(24)
                // Each argument's change bits are moved to its position here. goal stays at 0xe,
                // onGoalChange moves from 0x380 to 0x70 (shift right 3), and enabled moves from
                // 0x70 to 0x1c00 (shift left 6, 32 becomes 2048).
                f0.n4_2.a(
                    goal, onGoalChange, fillWidth, enabled, null, f0_2.a, f0_2.b, null, null, false, null, null, null,
                    false, 0, 3, fieldShape, null, composer,
                    (dirty and 0xe) or 0xd80180 or ((dirty shr 3) and 0x70) or ((dirty shl 6) and 0x1c00),
                    805306368, 0, 5766960
                )
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                // The tag 1 goes with the original arguments and changed.
                scope.d = d_2(goal, enabled, onGoalChange, changed, 1)
            }
        }

        // The Goal page's call start (the first commit's CallStartPanel).
        @JvmStatic
        fun CallStartPanel(state: app.voice3.CallAssistantUiState, onStart: Function0<*>, modifier: Modifier?, composer: i0.p_2, changed: Int) {
            // These two values are read from state before the skip check, so they are read on
            // every call, even when the body is skipped.
            val settings = state.settings
            val phoneInput = state.pstnDestinationE164
            composer.Z(-1688465833)
            val dirty = changed or (if (composer.h(state)) 4 else 2)
            val resultModifier: Modifier?
            val dirtyWithStart =
                if ((changed and 0x30) == 0) dirty or (if (composer.h(onStart)) 32 else 16) else dirty
            // OR-ing 0x180 always marks the modifier group as unchanged. The skip then depends
            // only on state's bit, onStart's bit and bit 0.
            if (((dirtyWithStart or 0x180) and 0x93) == 146 && composer.D()) {
                composer.R()
                // On a skip the caller's modifier is kept; after the body runs, the plain Modifier
                // is stored instead.
                resultModifier = modifier
            } else {
                val callState = state.bridgeRealCall
                val blockedReason: String?
                if (callState.active) {
                    blockedReason = "Samtal p\u00e5g\u00e5r"
                } else if (callState.state == "preparing") {
                    blockedReason = "VOXA g\u00f6r sig redo"
                } else {
                    val minutes = state.controlPlaneUsage
                    // With no usage object the minutes check is skipped. Otherwise either
                    // allowedMinutes or remainingMinutes at zero or below blocks the call. For
                    // example, 30 allowed with 0 remaining blocks it.
                    if (minutes != null && (minutes.allowedMinutes <= 0 || minutes.remainingMinutes <= 0)) {
                        blockedReason = "Dina samtalsminuter \u00e4r slut f\u00f6r denna m\u00e5nad."
                    } else if (app.voice.PhoneNumbers.normalizeNumber(phoneInput) == null) {
                        blockedReason = "V\u00e4lj en kontakt eller ange ett giltigt telefonnummer."
                    } else if (state.goal.isBlank()) {
                        blockedReason = "Ange vad du vill ha hj\u00e4lp med."
                    } else {
                        // Both aiProcessing and audioRecording must be true. Only then is
                        // blockedReason null, which means nothing blocks the call.
                        val consent = settings.consents
                        blockedReason =
                            if (consent.aiProcessing && consent.audioRecording) null else "Godk\u00e4nn AI- och ljudhantering innan du ringer."
                    }
                }
                // The number is normalised again here, and this result is what the panel content
                // receives, not the raw input.
                val normalizedNumber = app.voice.PhoneNumbers.normalizeNumber(phoneInput)
                // The calmer flow (cognitive accessibility) shows the panel without motion.
                val motionState = !settings.cognitiveAccessibilityMode
                // The panel body is built from blockedReason, the normalised number, motionState,
                // onStart and the whole state. Its colour is read from field p of the object
                // behind f0.i1_2.a.
                f0.q6_2.a(
                    Modifier.fillMaxWidth(), null,
                    (composer.k(f0.i1_2.a) as f0.g1_2).p, 0L, 0.0f, 0.0f, null,
                    q0.f_2.b(-904175502, f1_2(blockedReason, normalizedNumber, motionState, onStart, state), composer),
                    composer, 12582912, 122
                )
                resultModifier = Modifier
            }
            val scope = composer.u()
            if (scope != null) {
                // The tag 0 goes with state, onStart, the chosen modifier and the original
                // changed.
                scope.d = b1_2(state, onStart, resultModifier, changed, 0)
            }
        }
    }
}
