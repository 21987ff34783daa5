/*
 * Supplies small Compose slot contents for several screens from one class: a variant number picks
 * the private method that runs, and the single payload field is cast to the type that method
 * needs. Most variants render one text label or icon. Three of them emit a layout node, built step
 * by step around a measure policy. actionButtonContent and mainActivityContent keep callbacks
 * across calls by storing them in the composer and rebuilding them only when their inputs change,
 * and the latter also registers a result launcher and derives the microphone permission flag
 * before showing the main screen.
 */
package app.ui.screens

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.actions.LaunchRequestAction
import app.bridge.model.BridgeVoiceProfile
import app.bridge.model.SearchSort
import app.bridge.model.TtsVoice
import app.callbacks.LauncherResultCallback
import app.contacts.Contact
import app.contacts.Municipality
import app.support.Language
import app.support.LiveCallInsight
import app.support.RecordingMode
import app.support.SavedSearch
import app.support.SupportEvent
import app.support.VoiceStyle
import app.voice3.AccountType
import com.nortador.premium.MainActivity

/**
 * payload and variant must match. For example, variant 1 needs a Municipality and variant 14 a
 * ZenDynamicHomeCardModel; otherwise the cast in the chosen method throws.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda2(
    val payload: Any?,
    val variant: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Variants 0 through 16 each have a branch; 17 and every other value, negative included, fall
     * to mainActivityContent, which then needs a MainActivity payload.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> closeContactsIcon(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        1 -> municipalityName(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        2 -> actionButtonContent(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        3 -> hostStateContent(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        4 -> accountTypeLabel(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        5 -> liveCallInsightContent(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        6 -> iconBox(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        7 -> ttsVoiceName(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        8 -> voiceProfileName(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        9 -> searchSortLabel(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        10 -> savedSearchQuery(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        11 -> recordingModeLabel(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        12 -> voiceStyleLabel(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        13 -> languageLabel(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        14 -> homeCardIcon(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        15 -> reviewVersionLabel(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        16 -> coloredSlotContent(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
        else -> mainActivityContent(
            composer = p1 as i0.p_2,
            changed = (p2 as Number).toInt(),
        )
    }

    private fun closeContactsIcon(composer: i0.p_2, changed: Int) {
        // Mask 3 checks the two low bits: changed = 2 or 6 gives 2 and defers to composer.D(),
        // while 0, 1 or 3 always renders. The other methods here use the same test.
        if ((changed and 3) != 2 || !composer.D()) {
            // Only this variant accepts a null payload: a Contact selects the back-to-list text,
            // and null selects the close text.
            f0.g2_2.b(m8.e_2.r(), if ((payload as Contact?) != null) "Till kontaktlistan" else "St\u00e4ng kontakter", null, 0L, composer, 0, 12)
        } else {
            composer.R()
        }
    }

    private fun municipalityName(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as Municipality).name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun actionButtonContent(composer: i0.p_2, changed: Int) {
        // The cast runs before the skip check, so a wrong payload throws even on the composer.R()
        // path.
        val controller = payload as h4.b0_2
        if ((changed and 3) != 2 || !composer.D()) {
            composer.X(-1156962256)
            val controllerChanged = composer.h(controller)
            var callback = composer.M()
            // A new ControllerCallback is built and stored only when composer.h(controller) is
            // true or the stored value equals i0.l_2.a. Otherwise the stored callback is reused
            // and handed to ActionButton again.
            if (controllerChanged || callback == i0.l_2.a) {
                callback = ControllerCallback(controller, 0)
                composer.h0(callback)
            }
            composer.q(false)
            Screens.ActionButton(callback as () -> Unit, composer, 0)
        } else {
            composer.R()
        }
    }

    private fun hostStateContent(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            // The payload must be an f0.e6_2; it is passed straight through, with 6 as the final
            // argument.
            f0.t2_2.k(payload as f0.e6_2, null, null, composer, 6)
        } else {
            composer.R()
        }
    }

    private fun accountTypeLabel(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as AccountType).label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun liveCallInsightContent(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            val verticalPadding = 4f
            val modifier = androidx.compose.foundation.layout.b_2.j(Modifier, 0.0f, verticalPadding, 1)
            val liveCallInsight = payload as LiveCallInsight
            // Emits a column node holding the title and the detail
            val measurePolicy = r.p_2.a(r.i.c, Alignment.Start, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = u0.a_2.c(composer, modifier)
            val factory = t1.j_2.b
            // Each of the three node-emitting methods opens with b0() and ends with q(true) after
            // its children; keep the two in step when adding or removing children.
            composer.b0()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.k0()
            }
            // The measure policy, locals and modifier each go to i0.d_2.U under their own t1.j_2
            // key. The key hash step between them runs only when composer.O is true or the stored
            // value differs from keyHash.
            i0.d_2.U(t1.j_2.f, composer, measurePolicy)
            i0.d_2.U(t1.j_2.e, composer, localMap)
            val setKeyHash = t1.j_2.g
            if (composer.O || composer.M() != keyHash) {
                io.ktor.client.request.a_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            i0.d_2.U(t1.j_2.d, composer, materializedModifier)
            // The title uses SemiBold, and the detail below takes its style from the .l entry of
            // the local read through f0.u7_2.a.
            f0.o7_2.b(liveCallInsight.title, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
            f0.o7_2.b(liveCallInsight.detail, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.k(f0.u7_2.a) as f0.t7_2).l, composer, 0, 0, 65534)
            composer.q(true)
        } else {
            composer.R()
        }
    }

    private fun iconBox(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            val alignment = Alignment.Center
            // The icon is tinted with the .a entry of the colors local, whereas homeCardIcon uses
            // .j of the same local.
            val icon = payload as androidx.compose.ui.graphics.vector.ImageVector
            // Emits a box node around the icon
            val measurePolicy = r.m_2.e(alignment, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = u0.a_2.c(composer, Modifier)
            val factory = t1.j_2.b
            composer.b0()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.k0()
            }
            i0.d_2.U(t1.j_2.f, composer, measurePolicy)
            i0.d_2.U(t1.j_2.e, composer, localMap)
            val setKeyHash = t1.j_2.g
            if (composer.O || composer.M() != keyHash) {
                io.ktor.client.request.a_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            i0.d_2.U(t1.j_2.d, composer, materializedModifier)
            f0.g2_2.b(icon, null, null, (composer.k(f0.i1_2.a) as f0.g1_2).a, composer, 48, 4)
            composer.q(true)
        } else {
            composer.R()
        }
    }

    private fun ttsVoiceName(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            // This call, like voiceProfileName and savedSearchQuery, passes 2, false, 1 and masks
            // 3120 and 120830, unlike the plain labels, which leave these at 0, false, 0.
            f0.o7_2.b((payload as TtsVoice).name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
        } else {
            composer.R()
        }
    }

    private fun voiceProfileName(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as BridgeVoiceProfile).displayName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
        } else {
            composer.R()
        }
    }

    private fun searchSortLabel(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as SearchSort).label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun savedSearchQuery(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as SavedSearch).query, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 3120, 120830)
        } else {
            composer.R()
        }
    }

    private fun recordingModeLabel(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as RecordingMode).label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun voiceStyleLabel(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as VoiceStyle).label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun languageLabel(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            f0.o7_2.b((payload as Language).label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun homeCardIcon(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            val alignment = Alignment.Center
            // Only a ZenDynamicHomeCardModel payload is accepted, and its icon fills the centered
            // box.
            val card = payload as ZenDynamicHomeCardModel
            // Emits a box node around the card icon
            val measurePolicy = r.m_2.e(alignment, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = u0.a_2.c(composer, Modifier)
            val factory = t1.j_2.b
            composer.b0()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.k0()
            }
            i0.d_2.U(t1.j_2.f, composer, measurePolicy)
            i0.d_2.U(t1.j_2.e, composer, localMap)
            val setKeyHash = t1.j_2.g
            if (composer.O || composer.M() != keyHash) {
                io.ktor.client.request.a_2.s(keyHash, composer, keyHash, setKeyHash)
            }
            i0.d_2.U(t1.j_2.d, composer, materializedModifier)
            f0.g2_2.b(card.icon, null, null, (composer.k(f0.i1_2.a) as f0.g1_2).j, composer, 48, 4)
            composer.q(true)
        } else {
            composer.R()
        }
    }

    private fun reviewVersionLabel(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            // kind is joined by string concatenation, so its toString text follows "Granska
            // version ".
            f0.o7_2.b("Granska version " + (payload as SupportEvent).kind, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        } else {
            composer.R()
        }
    }

    private fun coloredSlotContent(composer: i0.p_2, changed: Int) {
        if ((changed and 3) != 2 || !composer.D()) {
            val colorsLocal = f0.i1_2.a
            // The colors local is read twice, once for the .n entry and once for the .o entry. The
            // payload, cast to q0.a_2, is passed as the last argument before the composer.
            f0.q6_2.a(null, null, (composer.k(colorsLocal) as f0.g1_2).n, (composer.k(colorsLocal) as f0.g1_2).o, 0.0f, 0.0f, null, payload as q0.a_2, composer, 0, 115)
        } else {
            composer.R()
        }
    }

    private fun mainActivityContent(composer: i0.p_2, changed: Int) {
        // As in actionButtonContent, the cast comes before the skip check.
        val activity = payload as MainActivity
        if ((changed and 3) != 2 || !composer.D()) {
            val contract = androidx.fragment.app.x0_2(3)
            composer.X(-1542797414)
            val activityChanged = composer.h(activity)
            var onResult = composer.M()
            val empty = i0.l_2.a
            // The result callback is rebuilt only when composer.h(activity) is true or the stored
            // value equals empty. Whichever callback results is then handed to f7.a_2.A along with
            // the contract.
            if (activityChanged || onResult == empty) {
                onResult = LauncherResultCallback(activity, 5)
                composer.h0(onResult)
            }
            composer.q(false)
            val launcher = f7.a_2.A(contract, onResult as (Any?) -> Unit, composer, 0)
            // This is true only when the status value equals t4.v_2.a. A value that is not a
            // t4.w_2 throws on the cast, and any other t4.w_2 yields false.
            val microphoneGranted = (activity.microphonePermissionStatus.value as t4.w_2) == t4.v_2.a
            composer.X(-1542780844)
            // Both keys are always checked
            val inputsChanged = composer.h(activity) or composer.h(launcher)
            var onRequestPermission = composer.M()
            if (inputsChanged || onRequestPermission == empty) {
                // The stored LaunchRequestAction captures both activity and launcher, which is why
                // both are passed to composer.h above.
                onRequestPermission = LaunchRequestAction(17, activity, launcher)
                composer.h0(onRequestPermission)
            }
            composer.q(false)
            // MainScreen gets a flag recomputed on every run of this branch, while the callback
            // may be the stored one.
            Screens.MainScreen(activity, microphoneGranted, onRequestPermission as () -> Unit, composer, 0)
        } else {
            composer.R()
        }
    }
}
