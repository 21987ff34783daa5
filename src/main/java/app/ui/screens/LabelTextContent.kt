/*
 * Provides fixed label and icon content for twenty kinds as one Function2, with one shared
 * instance per kind in the companion. invoke casts p1 to the composer and p2 to a Number, then
 * runs the branch for kind. Each branch first checks whether the low two bits of p2 equal 2 and
 * composer.D() is true; if so, it calls composer.R() instead of emitting anything. Seventeen kinds
 * pass a fixed Swedish string to f0.o7_2.b, kinds 5 and 7 pass an icon with a label to f0.g2_2.b,
 * and kind 2 builds a node around an Info icon.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The class holds nothing but kind, so one instance per kind can be shared. Any value from 19
 * upward, or below 0, falls to the else branch.
 */
class LabelTextContent(
    val kind: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * The field order matches kinds 0 through 19. A new kind needs a new branch above else,
     * because else already serves 19.
     */
    companion object {
        @JvmField val newVoiceNameLabel = LabelTextContent(0)
        @JvmField val newServerVoiceNameLabel = LabelTextContent(1)
        @JvmField val statusIcon = LabelTextContent(2)
        @JvmField val voiceGuideTitle = LabelTextContent(3)
        @JvmField val searchPlaceholder = LabelTextContent(4)
        @JvmField val settingsIcon = LabelTextContent(5)
        @JvmField val archivePasswordLabel = LabelTextContent(6)
        @JvmField val backToCaseIcon = LabelTextContent(7)
        @JvmField val phoneNumberLabel = LabelTextContent(8)
        @JvmField val myCasesTitle = LabelTextContent(9)
        @JvmField val deleteCaseText = LabelTextContent(10)
        @JvmField val analyzeDocumentLabel = LabelTextContent(11)
        @JvmField val searchCasesPlaceholder = LabelTextContent(12)
        @JvmField val localCallsTitle = LabelTextContent(13)
        @JvmField val reviewCallResultTitle = LabelTextContent(14)
        @JvmField val discardChangesTitle = LabelTextContent(15)
        @JvmField val discardChangesText = LabelTextContent(16)
        @JvmField val deleteCaseTitle = LabelTextContent(17)
        @JvmField val documentNameLabel = LabelTextContent(18)
        @JvmField val checkedItemsLabel = LabelTextContent(19)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as i0.p_2
        // p2 must be a Number. Masked with 0x3, both 2 and 6 give 2 and let composer.D() decide,
        // while 1 or 3 always emit the content.
        val changed = (p2 as Number).toInt()
        return when (kind) {
            0 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    // The trailing 0x6, 0 and 131070 are the same for every text-only kind here;
                    // only the string differs between these branches.
                    f0.o7_2.b(
                        "Namn på ny röst",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            // Same as kind 0 apart from the string. Each kind's text is fixed in its own branch,
            // so changing a label means editing that branch.
            1 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Namn på ny serverröst",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            // This is the only branch that builds its own node before emitting; every other branch
            // makes a single f0.o7_2.b or f0.g2_2.b call.
            2 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    // Box layout node holding a single tinted icon.
                    val content = r.m_2.e(Alignment.Center, false)
                    // composer.P is read before composer.b0(), so the value later compared against
                    // composer.M() is the one from before b0().
                    val preferred = composer.P
                    val applyToContent = composer.m()
                    // u0.a_2.c is called with the plain Modifier after the composer values are
                    // read, and its result is the last value applied, through t1.j_2.d.
                    val it = u0.a_2.c(composer, Modifier)
                    val set = t1.j_2.b
                    composer.b0()
                    // composer.O selects between composer.l(set) and composer.k0(); exactly one of
                    // them runs after b0() and before any U call.
                    if (composer.O) {
                        composer.l(set)
                    } else {
                        composer.k0()
                    }
                    // The values go in the order f, e, g, d of t1.j_2. g is passed to
                    // io.ktor.client.request.a_2.s only when composer.O is true or composer.M()
                    // differs from preferred.
                    i0.d_2.U(t1.j_2.f, composer, content)
                    i0.d_2.U(t1.j_2.e, composer, applyToContent)
                    val merge = t1.j_2.g
                    if (composer.O || composer.M() != preferred) {
                        io.ktor.client.request.a_2.s(preferred, composer, preferred, merge)
                    }
                    i0.d_2.U(t1.j_2.d, composer, it)
                    // The icon is emitted only after the node values are applied, with null as its
                    // second argument.
                    f0.g2_2.b(
                        Icons.Filled.Info,
                        null,
                        null,
                        b1.k0_2.d(4278860624L),
                        composer,
                        0xC30,
                        0x4,
                    )
                    // The icon call stays between composer.b0() and composer.q(true), the same
                    // span in which the node values are applied.
                    composer.q(true)
                }
                Unit
            }
            3 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Röstguiden",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            4 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Sök i ärenden, transkript, dokument och anteckningar",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            5 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    // Unlike the text kinds, this branch passes an icon from m8.e_2.B() with the
                    // label "Inställningar" and a value read from the composer through f0.i1_2.a.
                    f0.g2_2.b(
                        m8.e_2.B(),
                        "Inställningar",
                        null,
                        (composer.k(f0.i1_2.a) as f0.g1_2).s,
                        composer,
                        0x30,
                        0x4,
                    )
                }
                Unit
            }
            6 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Arkivlösenord",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            7 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    // Same call shape as kind 5, but with 0L in the fourth position and 0xC
                    // instead of 0x4 as the last argument.
                    f0.g2_2.b(
                        m8.e_2.r(),
                        "Tillbaka till ärendet",
                        null,
                        0L,
                        composer,
                        0x30,
                        0xC,
                    )
                }
                Unit
            }
            8 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Telefonnummer (valfritt nu)",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            9 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Mina ärenden",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            // This is the body for deleteCaseTitle (kind 17). The whole paragraph is one literal,
            // so rewording it means editing this branch only.
            10 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Ärendet tas bort från både appen och webben, tillsammans med sparade original, dokumentversioner, kopplade samtal och deras transkript. Det går inte att ångra. Hämtade kopior, samtal som inte är kopplade till ärendet och redan importerade kalenderposter påverkas inte.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            11 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Analysera valt dokument",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            // Kinds 4 and 12 are both search strings: 4 mentions cases, transcripts, documents and
            // notes, while 12 mentions only the user's cases.
            12 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Sök bland mina ärenden",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            13 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Lokala samtal",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            14 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Granska samtalsresultatet",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            // Kinds 15 and 16 are the title and body strings of the discard prompt, exposed as
            // discardChangesTitle and discardChangesText.
            15 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Lämna osparade ändringar?",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            16 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Dina osparade ändringar kommer inte att skickas till Lumeo.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            // This title pairs with the body text of kind 10 through the deleteCaseTitle and
            // deleteCaseText fields.
            17 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Ta bort ärendet?",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            18 -> {
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Dokumentnamn",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
            else -> {
                // Reached for kind 19 through checkedItemsLabel, and for any kind not matched
                // above.
                if ((changed and 0x3 == 0x2) && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Vad har du kontrollerat?",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0, 131070,
                    )
                }
                Unit
            }
        }
    }
}
