/*
 * Builds the sign-in screen from an AuthState, a status text and three callbacks, and provides two
 * helpers for a Long that carries a float plus a type tag. authScreen first works out from
 * per-argument flag bits whether it may skip its body. If it does not skip, it obtains five
 * saveable states, each seeded by a cached InputDefaults factory, derives loading, configuration
 * and message values from authState, and passes all of them to AuthScreenContent inside a
 * full-size container. On both paths it then attaches an AuthScreenRestart holding the original
 * arguments whenever composer.u() returns one. pack puts the float bits in the low 32 bits, and
 * checkArithmetic reads the tag in bits 32 to 39.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION")

package app.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.bridge.model.AuthState
import app.bridge.model.Failed as AuthFailed
import app.bridge.model.Idle as AuthChecking
import app.bridge.model.Loading as AuthSigningIn
import app.bridge.model.UserSituationProfile as AuthNotConfigured
import forms.InputDefaults

// The app's screens that R8 merged into ComposeHelpers (its library internals wait in pending/).
abstract class ComposeHelpers {

    companion object {
        @JvmStatic
        fun authScreen(
            authState: AuthState,
            statusMessage: String?,
            onGoogleSignIn: () -> Unit,
            onEmailRegister: (String, String, String) -> Unit,
            onEmailSignIn: (String, String) -> Unit,
            composer: i0.p_2,
            changed: Int
        ) {
            composer.Z(-165104874)
            // Each argument adds one of two bits: the higher bit when its check returns true, the
            // lower one when it returns false; for authState these are 4 and 2.
            val dirty = changed or (if (composer.f(authState)) 4 else 2)
            // The mask 0x2493 keeps bit 0 and the five lower bits. For example, with changed 0 and
            // every check false the sum is 2|16|128|1024|8192 = 9362, which matches, so skipping
            // then depends only on composer.D(). If authState's check is true, 4 replaces 2, the
            // masked value becomes 9360 and the body runs. Any bit 0 in changed also forces the
            // body.
            if (((dirty or (if (composer.f(statusMessage)) 32 else 16) or (if (composer.h(onGoogleSignIn)) 256 else 128) or
                    (if (composer.h(onEmailRegister)) 2048 else 1024) or
                    (if (composer.h(onEmailSignIn)) 16384 else 8192)) and 0x2493) == 9362 && composer.D()
            ) {
                composer.R()
            } else {
                composer.X(552295616)
                // The same pattern repeats for five fields. If the cached value is identical to
                // i0.l_2.a, a new InputDefaults with its own index is built and stored through h0,
                // so later passes reuse the same factory instead of allocating again.
                var modeInit = composer.M()
                val empty = i0.l_2.a
                if (modeInit === empty) {
                    modeInit = InputDefaults(9)
                    composer.h0(modeInit)
                }
                val modeFactory = modeInit as () -> Any?
                composer.q(false)
                val isRegisterMode = StateSupport.rememberSaveable(arrayOf<Any?>(), null, modeFactory, composer, 3072, 6) as i0.y0_2<Any?>
                composer.X(552297696)
                var passwordInit = composer.M()
                if (passwordInit === empty) {
                    passwordInit = InputDefaults(10)
                    composer.h0(passwordInit)
                }
                val passwordFactory = passwordInit as () -> Any?
                composer.q(false)
                val passwordField = StateSupport.rememberSaveable(arrayOf<Any?>(), null, passwordFactory, composer, 3072, 6) as i0.y0_2<Any?>
                composer.X(552299581)
                var nameInit = composer.M()
                if (nameInit === empty) {
                    nameInit = InputDefaults(11)
                    composer.h0(nameInit)
                }
                val nameFactory = nameInit as () -> Any?
                composer.q(false)
                val nameField = StateSupport.rememberSaveable(arrayOf<Any?>(), null, nameFactory, composer, 3072, 6) as i0.y0_2<Any?>
                composer.X(552301405)
                var emailInit = composer.M()
                if (emailInit === empty) {
                    emailInit = InputDefaults(12)
                    composer.h0(emailInit)
                }
                val emailFactory = emailInit as () -> Any?
                composer.q(false)
                val emailField = StateSupport.rememberSaveable(arrayOf<Any?>(), null, emailFactory, composer, 3072, 6) as i0.y0_2<Any?>
                composer.X(552303325)
                var confirmInit = composer.M()
                if (confirmInit === empty) {
                    confirmInit = InputDefaults(13)
                    composer.h0(confirmInit)
                }
                val confirmFactory = confirmInit as () -> Any?
                composer.q(false)
                val confirmField = StateSupport.rememberSaveable(arrayOf<Any?>(), null, confirmFactory, composer, 3072, 6) as i0.y0_2<Any?>
                // The aliased imports matter here: both Idle and Loading count as loading.
                val isLoading = authState is AuthChecking || authState is AuthSigningIn
                val notConfigured = authState is AuthNotConfigured
                // Precedence: a Failed state always shows its safeMessage, next comes the fixed
                // not-configured text, and statusMessage is used only for all other states.
                val shownMessage = if (authState is AuthFailed) {
                    authState.safeMessage
                } else if (notConfigured) {
                    "Firebase beh\u00f6ver projektv\u00e4rden innan Samsung-testet kan logga in."
                } else {
                    statusMessage
                }
                val background = (composer.k(f0.i1_2.a) as f0.g1_2).n
                f0.q6_2.a(
                    Modifier.fillMaxSize(), null, background, 0L, 0f, 0f, null,
                    q0.f_2.b(
                        -894742565,
                        AuthScreenContent(
                            isLoading, notConfigured, onGoogleSignIn, isRegisterMode, shownMessage, nameField,
                            emailField, confirmField, passwordField, onEmailSignIn, onEmailRegister
                        ),
                        composer
                    ),
                    composer, 12582918, 122
                )
            }
            // Passes changed rather than dirty, so the stored restart starts again from the
            // caller's flags.
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = AuthScreenRestart(authState, statusMessage, onGoogleSignIn, onEmailRegister, onEmailSignIn, changed)
            }
        }

        // TextUnit's packing and its arithmetic check, as the VOXA theme's text scaling calls them.
        @JvmStatic
        fun checkArithmetic(packed: Long) {
            // Throws IllegalArgumentException when bits 32 to 39 are all zero, which is the case
            // for any value packed with a type of 0.
            require(packed and 0xff00000000L != 0L) { "Cannot perform operation for Unspecified type." }
        }

        /**
         * The 0xFFFFFFFF mask stops sign extension. For -1f, floatToIntBits gives 0xBF800000, and
         * without the mask toLong would fill the upper 32 bits with ones and overwrite the type.
         */
        @JvmStatic
        fun pack(value: Float, type: Long): Long = type or (java.lang.Float.floatToIntBits(value).toLong() and 0xFFFFFFFFL)
    }
}
