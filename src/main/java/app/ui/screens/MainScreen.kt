/*
 * Picks one of five screens for a conversation view model from the call state in `state`: a
 * loading layout with the title, any load error and a retry button, a settings screen, a sign-in
 * screen, an onboarding flow, or the home screen. MainScreen is itself a two-argument function
 * whose invoke forwards to Content. Content tests the cases in a fixed order: settings not loaded,
 * then the saveable showSettings flag, then an auth state that is not SignedIn, then onboarding
 * not completed, and otherwise home. Each callback it hands down is kept across passes by one
 * repeated step: read a stored value with M(), and build a new one only when that value is the
 * object in `empty` or a check of what it captures reports true. The loading and settings branches
 * return early; the other three fall through to the method's last t().
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.ActivityActionFunction
import app.actions.ViewModelActionFunction
import app.bridge.model.SignedIn
import app.voice3.ConversationViewModel

class MainScreen(
    @JvmField val viewModel: ConversationViewModel,
    @JvmField val activity: Activity,
    @JvmField val enabled: Boolean,
    @JvmField val onClose: () -> Unit,
    @JvmField val state: i0.y0_2<*>
) : (i0.p_2, Int) -> Unit {

    /**
     * The casts of stored values to function types below are unchecked. At run time Kotlin checks
     * only the function's arity (Function0, Function1 and so on), not its parameter or result
     * types. An object with the wrong arity therefore fails at the cast, while a wrong argument
     * type shows up only when the callback runs. The annotation covers every such cast in the
     * method, so the compiler does not warn when one of them is changed.
     */
    @Suppress("UNCHECKED_CAST")
    fun Content(changed: Int, composer: i0.p_2) {
        // Early exit. It is taken when the low two bits of changed are exactly 2 and D() also
        // returns true. For example, changed = 2 and changed = 6 both give 2, while changed = 3
        // gives 3 and runs the body. When the exit is taken, R() is called and nothing below runs,
        // so on that pass no state is read and no callback is built or checked.
        if ((changed and 3) == 2 && composer.D()) {
            composer.R()
            return
        }
        // An empty array is passed as the inputs argument of rememberSaveable. No field of this
        // class is among those inputs, so changing viewModel, state or any other field does not
        // alter what that call receives.
        val inputs = arrayOf<Any>()
        composer.X(-1246476753)
        // The initializer for showSettings is kept with the same read-compare-store step as the
        // callbacks, but with no input check. A DefaultValueProvider(8) is created and passed to
        // h0 only when M() returns the very object held in `empty`. Otherwise the value read back
        // is used as the initializer.
        var initialValue = composer.M()
        // `empty` is read once here and reused by every identity check in the method. The checks
        // use ===, so only that exact object counts, not one that is merely equal to it.
        val empty = i0.l_2.a
        if (initialValue === empty) {
            initialValue = DefaultValueProvider(8)
            composer.h0(initialValue)
        }
        // The initializer must be a zero-argument function, and the cast checks only that arity.
        // t() follows at once and pairs with the X(-1246476753) above.
        val init = initialValue as () -> Any?
        composer.t()
        // The flag that selects the settings branch. It is read only through readShowSettings,
        // whose cast requires the held value to be a non-null Boolean. The same state object is
        // later captured by the settings screen's back callback, BooleanStateSetter.
        val showSettings = SaveableStates.rememberSaveable(inputs, null, init, composer, 3072, 6) as i0.y0_2<*>
        val state = this.state
        // Each property is fetched with its own readCallState(state) call, here and in the
        // branches below, rather than from one stored result. Only the home branch keeps the whole
        // result, in uiState. When settingsLoaded is false no other branch is considered, even if
        // showSettings is true or the user is signed in.
        val settingsLoaded = AssistantScreens.readCallState(state).settingsLoaded
        val viewModel = this.viewModel
        // Example: with settingsLoaded = false and settingsLoadError = null, only the title text
        // is drawn. With an error string, that string and a retry button follow the title. In both
        // cases the method returns from inside this block, before the shared X(15056149).
        if (!settingsLoaded) {
            // Loading layout: a full-size box holding a padded column with the title and an optional error
            composer.X(14002180)
            // The box and the column below are set up by the same sequence: a policy, a hash from
            // G, z(), a modifier from u0.a_2.c, a factory from t1.j_2.a(), then b0(). After that,
            // a C() test chooses between l(factory) and k0(), and finally the U calls and the hash
            // test run. The two copies differ only in the modifier and the policy they use, so a
            // step changed in one has a twin in the other.
            val boxModifier = Modifier.fillMaxSize()
            // Alignment.Center and false go to r.m_2.e. The result is the first value handed to U,
            // paired with t1.j_2.c().
            val boxPolicy = r.m_2.e(Alignment.Center, false)
            val boxKeyHash = i0.d_2.G(composer)
            val boxLocals = composer.z()
            val boxMaterialized = u0.a_2.c(composer, boxModifier)
            val boxFactory = t1.j_2.a()
            composer.b0()
            // When C() returns true the factory is passed to l(); otherwise k0() is called.
            // Exactly one of the two runs before the U calls.
            if (composer.C()) {
                composer.l(boxFactory)
            } else {
                composer.k0()
            }
            // The U calls run in a fixed order, each with its own t1.j_2 getter: the policy with
            // c(), the locals from z() with e(), then the hash test, then the modifier with d().
            // The column block repeats the same order.
            i0.d_2.U(t1.j_2.c(), composer, boxPolicy)
            i0.d_2.U(t1.j_2.e(), composer, boxLocals)
            val boxSetKeyHash = t1.j_2.b()
            // The hash step runs when C() is true, or when M() returns something other than the
            // hash G gave. Example: with the hash 42, C() false and M() returning 42, the call is
            // skipped. If M() returns anything else, a_2.s runs with the hash passed twice plus
            // the value from t1.j_2.b().
            if (composer.C() || composer.M() != boxKeyHash) {
                io.ktor.client.request.a_2.s(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
            }
            i0.d_2.U(t1.j_2.d(), composer, boxMaterialized)
            val columnModifier = androidx.compose.foundation.layout.b_2.h(Modifier, 24f)
            // Alignment.Start is the horizontal alignment given to the column policy, together
            // with r.i.g(16f), so the title and any error line up at the column's leading edge.
            val columnPolicy = r.p_2.a(r.i.g(16f), Alignment.Start, composer, 6)
            val columnKeyHash = i0.d_2.G(composer)
            val columnLocals = composer.z()
            val columnMaterialized = u0.a_2.c(composer, columnModifier)
            val columnFactory = t1.j_2.a()
            composer.b0()
            if (composer.C()) {
                composer.l(columnFactory)
            } else {
                composer.k0()
            }
            i0.d_2.U(t1.j_2.c(), composer, columnPolicy)
            i0.d_2.U(t1.j_2.e(), composer, columnLocals)
            val columnSetKeyHash = t1.j_2.b()
            if (composer.C() || composer.M() != columnKeyHash) {
                io.ktor.client.request.a_2.s(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
            }
            i0.d_2.U(t1.j_2.d(), composer, columnMaterialized)
            // The title is a fixed string. Apart from it, the only arguments set are the style and
            // the trailing integers; the rest are null, 0, 0L or false. The style is the value
            // from k(f0.u7_2.a), cast to f0.t7_2 and then read with a(). The cast throws if k
            // returns anything else.
            f0.o7_2.b(
                "VOXA", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.k(f0.u7_2.a) as f0.t7_2).a(), composer, 6, 0, 65534
            )
            // The error is fetched by a second readCallState call instead of being taken from the
            // settingsLoaded read above.
            val settingsLoadError = AssistantScreens.readCallState(state).settingsLoadError
            // X(-1517339267) is called whether or not there is an error, and its matching t()
            // comes after the if. Both paths therefore make the same pair of calls; only the
            // nested X(1658258285) and its t() depend on the error.
            composer.X(-1517339267)
            if (settingsLoadError != null) {
                // The error text passes null where the title passes a style, and it ends with
                // 131070 where the title ends with 65534.
                f0.o7_2.b(settingsLoadError, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                composer.X(1658258285)
                // The retry callback is rebuilt when h(viewModel) returns true or M() returns the
                // object in `empty`; otherwise the stored object is reused. The new object is
                // passed to h0 before t() closes X(1658258285). The same check-build-store step,
                // with different checks, recurs for each callback below.
                val invalid = composer.h(viewModel)
                var onRetryValue = composer.M()
                if (invalid || onRetryValue === empty) {
                    onRetryValue = androidx.activity.c0(viewModel, 2)
                    composer.h0(onRetryValue)
                }
                composer.t()
                // The stored retry callback is the button's first argument, after its arity is
                // checked by the cast to () -> Unit. MainScreenLambdas.retryButtonContent is the
                // ninth argument.
                f0.t2_2.b(
                    onRetryValue as () -> Unit, null, false, null, null, null, null, null,
                    MainScreenLambdas.retryButtonContent, composer, 805306368, 510
                )
            }
            // The closing calls run in reverse order of the openings above. First t() for
            // X(-1517339267), then two s() calls matching the column's and the box's b0(), then
            // t() for X(14002180). The return below also skips the method's final t(), so this
            // branch closes everything it opened on its own.
            composer.t()
            composer.s()
            composer.s()
            composer.t()
            return
        }
        // Settings are checked before sign-in, so the settings screen appears whenever
        // showSettings is true, even if the user is signed out. Example: settingsLoaded = true,
        // showSettings = true and a signed-out auth state lead to SettingsScreen(settings, false,
        // onBack, ...).
        if (readShowSettings(showSettings)) {
            composer.X(14531164)
            val settings = AssistantScreens.readCallState(state).settings
            // bridgeAuth is true only for a SignedIn instance; any other auth state, or null,
            // gives false.
            val bridgeAuth = AssistantScreens.readCallState(state).firebaseAuthState is SignedIn
            composer.X(-1246450323)
            // Unlike the view-model callbacks, onBack is checked with f(showSettings) and captures
            // the saveable flag itself. BooleanStateSetter(showSettings, 14) is rebuilt only when
            // that check returns true or M() returns the object in `empty`.
            val invalid = composer.f(showSettings)
            var onBackValue = composer.M()
            if (invalid || onBackValue === empty) {
                onBackValue = BooleanStateSetter(showSettings, 14)
                composer.h0(onBackValue)
            }
            val onBack = onBackValue as () -> Unit
            composer.t()
            // The t() after this call closes X(14531164), and the return skips X(15056149), so
            // nothing is left open on this path.
            ComposeUiUtils.SettingsScreen(settings, bridgeAuth, onBack, composer, 0)
            composer.t()
            return
        }
        // X(15056149) is shared by the sign-in, onboarding and home branches. It is closed by the
        // last t() of the method, after whichever of them ran.
        composer.X(15056149)
        val authState = AssistantScreens.readCallState(state).firebaseAuthState
        // Any auth state other than SignedIn, whatever its type, leads here. authState itself is
        // passed unchanged to authScreen as its first argument.
        if (authState !is SignedIn) {
            composer.X(14936520)
            // This is the general error of the call state, not settingsLoadError. It is handed to
            // authScreen as the message.
            val message = AssistantScreens.readCallState(state).error
            composer.X(-1246439069)
            val activity = this.activity
            val onRetry = run {
                // This uses `or`, not `||`, so both h(viewModel) and h(activity) run on every
                // pass, even when the first returns true. The callback is rebuilt if either
                // returns true. It is the only callback in the method that captures activity.
                val invalid = composer.h(viewModel) or composer.h(activity)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ActivityActionFunction(4, viewModel, activity)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246436393)
            // onSignIn is cast to a three-argument function right away. onSignInResult is cast to
            // two arguments only at the authScreen call, so an arity mismatch in it fails there
            // rather than inside its run block.
            val onSignIn = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ViewModelFlagFunction(viewModel, 0)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?, Any?) -> Unit
            composer.X(-1246434155)
            val onSignInResult = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ViewModelActionFunction(viewModel, 4)
                    composer.h0(value)
                }
                composer.t()
                value
            }
            ComposeHelpers.authScreen(
                authState, message, onRetry, onSignIn, onSignInResult as (Any?, Any?) -> Unit, composer, 0
            )
            composer.t()
        } else if (!AssistantScreens.readCallState(state).settings.onboardingCompleted) {
            composer.X(-1246430301)
            val settings = AssistantScreens.readCallState(state).settings
            composer.X(-1246427080)
            // The onboarding callbacks use integers that no other branch uses with the same class:
            // 5 for ViewModelActionFunction, 20 and 23 for CallViewModelFunctionRef, and 25 for
            // VoiceActionFunction. The home branch uses the remaining values of each class. Across
            // the whole method, no integer appears twice with the same class.
            val onSettingsChange = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ViewModelActionFunction(viewModel, 5)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?) -> Unit
            composer.X(-1246424673)
            val onNext = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 20)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246422254)
            val onBack = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 23)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246420396)
            val onFinish = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 25)
                    composer.h0(value)
                }
                composer.t()
                value
            }
            // onFinish is cast to () -> Unit only here, at the call. Until then it is held as the
            // untyped value from its run block.
            AssistantScreens.OnboardingScreen(settings, onSettingsChange, onNext, onBack, onFinish as () -> Unit, composer)
            composer.t()
        } else {
            // Main screen: every callback is remembered per view model and handed to the screen
            composer.X(-1246411425)
            // uiState is the one readCallState result kept whole. It becomes HomeScreen's first
            // argument, and every other HomeScreen argument except enabled and onClose is a
            // callback or conversationActions.
            val uiState = AssistantScreens.readCallState(state)
            composer.X(-1246412081)
            // From here on, the cast after each run block fixes the callback's arity.
            // androidx.activity.c0 and VoiceActionFunction give no-argument callbacks,
            // CallViewModelFunctionRef and DispatchFunctionRef one argument,
            // ViewModelActionFunction two, ViewModelFlagFunction three, and TtsVoiceCloneFunction
            // four. In this branch every check is h(viewModel) alone.
            val onFinish = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 3)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246409864)
            val onEnableChange = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    // c0 integers 11 to 29 appear in order through the middle of the branch, and 4
                    // to 10 come at the end. Together with 2 in the loading branch and 3 here,
                    // each value from 2 to 29 is used exactly once.
                    value = androidx.activity.c0(viewModel, 11)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246407335)
            // onSetThinkingMode is used twice: inside CallActions for provideCallActions, and as a
            // direct HomeScreen argument. On a given pass both receive the same stored instance.
            val onSetThinkingMode = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 12)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246405204)
            // In this branch the CallViewModelFunctionRef integers rise in declaration order from
            // 0 here to 29 at onMarkAllBridgeMessagesRead. They skip 20 and 23, which onboarding
            // uses.
            val onTextChange = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 0)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246403212)
            // A two-argument ViewModelActionFunction. The branch also uses 6, 7, 1 and 2 with this
            // class, while 4 belongs to the sign-in branch and 5 to onboarding.
            val onSendText = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ViewModelActionFunction(viewModel, 3)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?) -> Unit
            composer.X(-1246401031)
            val onSendImage = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 13)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246398836)
            val onRemoveImage = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 1)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246396912)
            val onStartVoiceInput = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 2)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246395027)
            val onStopVoiceInput = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 14)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246393264)
            val onAuthorizeActionRequest = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 15)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246391049)
            val onGrantConsent = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 3)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246388646)
            val onRevokeActionRequest = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 16)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246386379)
            val onEnableOneTapConfirmation = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 17)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246384333)
            val onDisableOneTapConfirmation = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 18)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246382283)
            val onConfirmPendingSkill = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 19)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246380138)
            val onCancelPendingSkill = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 20)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246377737)
            // onEditApp is the last callback given to HomeScreen before conversationActions;
            // onRevokeAction comes right after it.
            val onEditApp = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 4)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246373487)
            // onSelectApp and the eight callbacks after it, up to onConversationAction, go only
            // into ConversationActions and are never passed to HomeScreen one by one. A callback
            // added to that group needs a slot in ConversationActions, not in the HomeScreen list.
            val onSelectApp = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 5)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246371627)
            val onExecuteStagedSkill = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 21)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246369420)
            val onCancelStagedSkill = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 22)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246367405)
            val onSaveStagedDraft = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 23)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246365256)
            val onQueueComposerMessage = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 24)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246363051)
            val onCancelQueuedComposerMessage = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 25)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246360972)
            val onRetryDeliveryBridgeMessage = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 26)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246358693)
            val onSaveComposerDraft = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 6)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246356589)
            val onConversationAction = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 27)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            // The wrapper is constructed anew on each pass through this branch, since the
            // constructor call is not stored with h0. Only the nine callbacks inside it are kept,
            // so when none was rebuilt, a new wrapper holds the same instances. It is passed both
            // to CallActions and to HomeScreen.
            val conversationActions = ConversationActions(
                onSelectApp,
                onExecuteStagedSkill,
                onCancelStagedSkill,
                onSaveStagedDraft,
                onQueueComposerMessage,
                onCancelQueuedComposerMessage,
                onRetryDeliveryBridgeMessage,
                onSaveComposerDraft,
                onConversationAction
            )
            composer.X(-1246354063)
            val onRevokeAction = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 28)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246351718)
            val onClearComposerDraft = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 29)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246348962)
            val onCancelComposerMessage = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    // VoiceActionFunction integers start at 0 here and rise in declaration order
                    // to 24 at onAuthorizeAccess, with 26 last at onClearBridgeStatus. 25 is used
                    // only by onboarding's onFinish.
                    value = VoiceActionFunction(viewModel, 0)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246346247)
            val onToggleRecordingFavorite = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 1)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246343654)
            val onDeleteRepeatingReminder = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 2)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246340997)
            val onToggleTaskComplete = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 3)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246338476)
            val onLongPressRecording = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 7)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246336205)
            val onRecordingPreviewRequested = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 8)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246333999)
            val onRecordingPreviewDismissed = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 9)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246331687)
            val onToggleTaskFlagged = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 4)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246329094)
            val onDeleteTask = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 5)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246326635)
            val onRecordingFavoriteChange = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 10)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246324298)
            val onEditRecordingLabel = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 11)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246321831)
            val onCreateRecordingReminder = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 12)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246319370)
            val onDeleteRecording = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 13)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246316705)
            val onToggleFileFavorite = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 6)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246314091)
            val onFileFavoriteChange = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    // One of three ViewModelFlagFunction callbacks, each cast to three arguments.
                    // 0 is in the sign-in branch, and 1 and 2 are here.
                    value = ViewModelFlagFunction(viewModel, 1)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?, Any?) -> Unit
            composer.X(-1246311820)
            val onRenameFile = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 14)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246309580)
            val onDeleteFileReference = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 7)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246307076)
            val onAddFile = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 8)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246304621)
            val onEditFileDescription = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 9)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246302049)
            val onToggleCalendarEventFavorite = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 10)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246299468)
            val onCalendarEventAction = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 11)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246297162)
            val onDeleteCalendarEvent = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 12)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246294761)
            val onDeleteCalendarEventRecurrenceException = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 15)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246292589)
            val onClearCalendarEventReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 13)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246290644)
            val onClearRecordingReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 14)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246288916)
            val onClearContactReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 16)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246287092)
            val onClearReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ViewModelActionFunction(viewModel, 6)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?) -> Unit
            composer.X(-1246284992)
            val onClearResourceReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 15)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246282413)
            val onDeleteSelectedReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 17)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246280204)
            val onCompleteReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 18)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246278030)
            val onMarkAllRemindersRead = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 16)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246275654)
            val onUpdateDriveSearchQuery = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 19)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246272997)
            val onUpdateDriveCurrentFolderId = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 21)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246270540)
            val onUpdateDriveSearchResults = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 22)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246268268)
            val onAuthorizeAction = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 17)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246266096)
            val onRevokeAuthorization = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 18)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246263751)
            val onEnableConfirmation = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 19)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246261358)
            val onDisableConfirmation = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 20)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246258687)
            val onConfirmSkillRequest = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ViewModelFlagFunction(viewModel, 2)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?, Any?) -> Unit
            composer.X(-1246255517)
            val onCancelSkillRequest = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 21)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246252352)
            val onEditAppRequest = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 22)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246249610)
            val onSelectAppRequest = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 23)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246247244)
            val onLoadMoreDriveFiles = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 24)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246244806)
            val onLoadMoreDriveSearchResults = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 25)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246242182)
            val onCreateDriveFolder = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 26)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246239719)
            val onAuthorizeAccess = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 24)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246237126)
            val onRetryBridgeMessage = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 27)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246234832)
            val onMarkBridgeMessageRead = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 28)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246232683)
            val onMarkAllBridgeMessagesRead = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = CallViewModelFunctionRef(viewModel, 29)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246230379)
            val requestVoiceClone = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    // The only four-argument callback. TtsVoiceCloneFunction takes no integer, so
                    // viewModel is the only thing it captures and the only thing checked before it
                    // is rebuilt.
                    value = TtsVoiceCloneFunction(viewModel)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?, Any?, Any?) -> Unit
            composer.X(-1246227972)
            val onEnableAutoReadNewMessages = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    // DispatchFunctionRef indexes 0 to 9 each take one argument; index 0 is the
                    // Subscription route's purchase.
                    value = DispatchFunctionRef(viewModel, 0)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246225447)
            val onDisableAutoReadNewMessages = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 1)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246223110)
            val onEnableAutoReadMessagesFrom = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 2)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246220225)
            val onDisableAutoReadMessagesFrom = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 3)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246217416)
            val onAutoReadSettingChange = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    // A two-argument ViewModelActionFunction placed among the one-argument
                    // DispatchFunctionRef callbacks. The cast keeps it to two arguments even
                    // though its neighbours take one.
                    value = ViewModelActionFunction(viewModel, 7)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?) -> Unit
            composer.X(-1246215022)
            val onPauseAutoReadMessagesFrom = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 4)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246212877)
            val onDisableAutoReadMessagesFromExcluding = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 5)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246210734)
            val onDisableScheduledMessageReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 6)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246208558)
            val onEnableScheduledMessageReminders = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 7)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246206446)
            val onUpdateScheduledMessageReminderIntervalMinutes = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 8)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246204525)
            val onClearBridgeStatus = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = VoiceActionFunction(viewModel, 26)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246202349)
            // The last DispatchFunctionRef, after 0 to 8 in order above. Both in the declarations
            // and in the HomeScreen list, it follows onClearBridgeStatus, a no-argument
            // VoiceActionFunction.
            val onSetBridgeNotificationsEnabled = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = DispatchFunctionRef(viewModel, 9)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?) -> Unit
            composer.X(-1246200457)
            val onEnableAutoRead = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 4)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246198256)
            val onDisableAutoRead = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 5)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246196041)
            val onSetBridgeApproval = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    // ViewModelActionFunction 1 and 2 are the two-argument bridge setters. They
                    // sit between the no-argument c0 callbacks 5 and 6, in both the declarations
                    // and the HomeScreen list.
                    value = ViewModelActionFunction(viewModel, 1)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?) -> Unit
            composer.X(-1246193609)
            val onSetBridgeCapability = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = ViewModelActionFunction(viewModel, 2)
                    composer.h0(value)
                }
                composer.t()
                value
            } as (Any?, Any?) -> Unit
            composer.X(-1246191243)
            val onApproveBridgeCapabilityAction = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 6)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246189133)
            val onDenyBridgeCapabilityAction = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 7)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246186957)
            val onSetBridgeCapabilityAllowAll = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 8)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            composer.X(-1246184946)
            val onSetBridgeCapabilityDenyAll = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 9)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            // The last callback built. Like the others in this branch, it is rebuilt only when
            // h(viewModel) returns true or M() returns the object in `empty`.
            composer.X(-1246183156)
            val onRefreshBridgeStatus = run {
                val invalid = composer.h(viewModel)
                var value = composer.M()
                if (invalid || value === empty) {
                    value = androidx.activity.c0(viewModel, 10)
                    composer.h0(value)
                }
                composer.t()
                value
            } as () -> Unit
            // The arguments are positional, so the order must match HomeScreen's parameter list
            // exactly. Swapping two with the same function type compiles but wires the wrong
            // action.
            // The Goal page's call actions, provided around the home.
            provideCallActions(CallActions(viewModel, conversationActions, onSetThinkingMode), composer) { composer ->
            AssistantScreens.HomeScreen(
                uiState, enabled, onClose, onFinish, onEnableChange, onSetThinkingMode, onTextChange,
                onSendText, onSendImage, onRemoveImage, onStartVoiceInput, onStopVoiceInput,
                onAuthorizeActionRequest, onGrantConsent, onRevokeActionRequest, onEnableOneTapConfirmation,
                onDisableOneTapConfirmation, onConfirmPendingSkill, onCancelPendingSkill, onEditApp,
                conversationActions, onRevokeAction, onClearComposerDraft, onCancelComposerMessage,
                onToggleRecordingFavorite, onDeleteRepeatingReminder, onToggleTaskComplete, onLongPressRecording,
                onRecordingPreviewRequested, onRecordingPreviewDismissed, onToggleTaskFlagged, onDeleteTask,
                onRecordingFavoriteChange, onEditRecordingLabel, onCreateRecordingReminder, onDeleteRecording,
                onToggleFileFavorite, onFileFavoriteChange, onRenameFile, onDeleteFileReference, onAddFile,
                onEditFileDescription, onToggleCalendarEventFavorite, onCalendarEventAction, onDeleteCalendarEvent,
                onDeleteCalendarEventRecurrenceException, onClearCalendarEventReminders, onClearRecordingReminders,
                onClearContactReminders, onClearReminders, onClearResourceReminders, onDeleteSelectedReminders,
                onCompleteReminders, onMarkAllRemindersRead, onUpdateDriveSearchQuery, onUpdateDriveCurrentFolderId,
                onUpdateDriveSearchResults, onAuthorizeAction, onRevokeAuthorization, onEnableConfirmation,
                onDisableConfirmation, onConfirmSkillRequest, onCancelSkillRequest, onEditAppRequest,
                onSelectAppRequest, onLoadMoreDriveFiles, onLoadMoreDriveSearchResults, onCreateDriveFolder,
                onAuthorizeAccess, onRetryBridgeMessage, onMarkBridgeMessageRead, onMarkAllBridgeMessagesRead,
                requestVoiceClone, onEnableAutoReadNewMessages, onDisableAutoReadNewMessages,
                onEnableAutoReadMessagesFrom, onDisableAutoReadMessagesFrom, onAutoReadSettingChange,
                onPauseAutoReadMessagesFrom, onDisableAutoReadMessagesFromExcluding,
                onDisableScheduledMessageReminders, onEnableScheduledMessageReminders,
                onUpdateScheduledMessageReminderIntervalMinutes, onClearBridgeStatus,
                onSetBridgeNotificationsEnabled, onEnableAutoRead, onDisableAutoRead, onSetBridgeApproval,
                onSetBridgeCapability, onApproveBridgeCapabilityAction, onDenyBridgeCapabilityAction,
                onSetBridgeCapabilityAllowAll, onSetBridgeCapabilityDenyAll, onRefreshBridgeStatus, composer
            )
            }
            // HomeScreen receives the lambda's own composer parameter, which shadows the outer one
            // inside provideCallActions. This t() uses the outer composer again and matches
            // X(-1246411425).
            composer.t()
        }
        // Matches X(15056149). It is reached only by the sign-in, onboarding and home branches,
        // because the loading and settings branches have already returned.
        composer.t()
    }

    /**
     * Swaps the argument order: the function type passes the composer first and the Int second,
     * while Content takes changed first. Each invocation of an instance therefore runs Content
     * once with the same two values.
     */
    override fun invoke(composer: i0.p_2, changed: Int) {
        Content(changed, composer)
    }

    companion object {
        @JvmStatic
        fun readShowSettings(state: i0.y0_2<*>): Boolean {
            return state.value as Boolean
        }
    }
}
