/*
 * Supplies composable bodies for the navigation bar, consent switches, review header, status label
 * and expandable or icon rows through one three-argument function, where caseIndex picks the
 * branch and firstArg and secondArg carry its data. Every branch casts p1 to a layout scope, p2 to
 * the composer and p3 to an integer change mask. Click and toggle callbacks are read back from the
 * composer slot and rebuilt only when the branch's invalid flag is set or the slot still holds the
 * emptySlot sentinel, then stored again. Case 1 hands all work to DocumentDraftsContent, and any
 * index outside 0 to 5 falls to the icon-and-label row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.actions.NavigationAction
import app.support.CaseFile
import app.support.ControlOptions
import app.support.DocumentDraft
import app.support.SupportCase
import app.voice3.CallAssistantUiState
import app.voice3.SemanticsAction

/**
 * Composable content lambdas (navigation bar items, document drafts, settings switches,
 * review header and button contents), selected by [caseIndex].
 */
class ReviewScreenContent(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Takes the String argument first and forwards it as firstArg, so callers holding a label can
     * use this order while caseIndex keeps its meaning.
     */
    constructor(firstArg: String, caseIndex: Int, secondArg: Any?) : this(caseIndex, firstArg, secondArg)

    /**
     * Each branch casts the parameters to its own types, so arguments of another type for the
     * chosen caseIndex fail with ClassCastException; the result is Unit whichever branch runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Sentinel compared by identity with slot values below to tell that nothing has been
        // stored yet.
        val emptySlot = i0.l_2.a
        val baseModifier = Modifier
        when (caseIndex) {
            0 -> {
                val rowScope = p1 as r.d1_2
                val composer = p2 as i0.p_2
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 of the mask (value 6) are both clear, one of them is set from
                // composer.f(rowScope): 4 if it returns true, otherwise 2, so changed = 0 with f
                // false becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!composer.f(rowScope)) 2 else 4)
                }
                // 0x13 keeps bits 1, 2 and 16; only when the result is exactly 18 (bits 2 and 16
                // set, bit 1 clear) and composer.D() returns true is composer.R() called and no
                // bar items emitted.
                if ((changed and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    // Fixed order of the three bar items; each is marked selected when its route
                    // equals the string in firstArg, so a route matching none leaves all
                    // unselected.
                    val destinations = listOf(NavDestination.Home, NavDestination.Tab, NavDestination.Settings)
                    val selectedRoute = firstArg as String
                    val navController = secondArg as h4.b0_2
                    for (destination in destinations) {
                        val selected = selectedRoute == destination.route
                        composer.X(232630744)
                        // The two checks are joined with or rather than ||, so both calls run on
                        // every pass regardless of the first result.
                        val invalid = composer.f(destination) or composer.h(navController)
                        var onClick = composer.M()
                        // The stored click handler is reused unless invalid is true or the slot
                        // holds emptySlot; then a NavigationAction bound to this destination and
                        // controller is created and stored with h0.
                        if (invalid || onClick === emptySlot) {
                            onClick = NavigationAction(2, destination, navController)
                            composer.h0(onClick)
                        }
                        composer.q(false)
                        // Only bits 1 to 3 of the incoming mask (0xe) are passed on, combined with
                        // a fixed flag set; the two NavItemContent lambdas differ only in their
                        // selector, 0 and 1.
                        f0.c4_2.b(
                            rowScope, selected, onClick as Function0<*>,
                            q0.f_2.b(-1295090350, NavItemContent(destination, 0), composer), null, false,
                            q0.f_2.b(-1062534891, NavItemContent(destination, 1), composer), false, null, composer,
                            (changed and 0xe) or 0x180c00,
                        )
                    }
                }
            }

            // Delegates the whole body, with all three parameters, to DocumentDraftsContent; its
            // return value is dropped.
            1 -> DocumentDraftsContent(firstArg, secondArg).invoke(p1, p2, p3)

            2 -> {
                val columnScope = p1 as r.s_2
                val composer = p2 as i0.p_2
                val changed = (p3 as Number).toInt()
                // This test uses 0x11, bits 1 and 16, and needs exactly 16, bit 1 clear and bit 16
                // set; no scope bits are computed in this branch.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val state = firstArg as CallAssistantUiState
                    val onToggle = secondArg as Function2<*, *, *>
                    // One switch row per ControlOptions entry in declaration order; each checked
                    // state comes from the consents in state, and every row shows the same fixed
                    // second line.
                    for (option in ControlOptions.entries) {
                        val label = option.label
                        val checked = state.settings.consents.isEnabled(option)
                        composer.X(2014904232)
                        val invalid = composer.f(onToggle) or composer.f(option)
                        var onChecked = composer.M()
                        // Same reuse rule as the navigation handler: a new SwitchAction for this
                        // option and onToggle is built only when invalid is true or the slot is
                        // empty.
                        if (invalid || onChecked === emptySlot) {
                            onChecked = SwitchAction(3, onToggle, option)
                            composer.h0(onChecked)
                        }
                        composer.q(false)
                        AssistantScreens.showSwitchRow(
                            label,
                            "Du kan slå av detta när som helst.",
                            checked,
                            onChecked as Function1<*, *>,
                            composer,
                            48,
                        )
                    }
                }
            }

            3 -> {
                val itemScope = p1 as s.c_2
                val composer = p2 as i0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val onBack = secondArg as Function0<*>
                    // The row policy uses vertical centring; the back button comes first, then the
                    // weighted title.
                    val rowPolicy = r.b1_2.b(r.i.a, verticalAlignment, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val rowModifier = u0.a_2.c(composer, baseModifier)
                    val nodeFactory = t1.j_2.b
                    composer.b0()
                    // Which of these two calls runs depends on composer.O; the same flag also
                    // forces the key hash step below.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, rowPolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setKeyHash = t1.j_2.g
                    // The key hash is written when composer.O is set or the slot value differs
                    // from keyHash; otherwise that step is left out.
                    if (composer.O || composer.M() != keyHash) {
                        io.ktor.client.request.a_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, rowModifier)
                    f0.t2_2.g(
                        onBack, androidx.compose.foundation.layout.c_2.j(baseModifier, 56f), false, null,
                        ReviewLambdas.backIcon, composer, 196656, 28,
                    )
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1.0 with fill true lets the title take the width left in the row
                    // after the back button.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    composer.X(442826457)
                    var semanticsBlock = composer.M()
                    // Unlike the click handlers there is no invalid check, so the
                    // SemanticsAction(21) block is created once per slot and reused on every later
                    // pass.
                    if (semanticsBlock === emptySlot) {
                        semanticsBlock = SemanticsAction(21)
                        composer.h0(semanticsBlock)
                    }
                    composer.q(false)
                    val titleModifier = a2.l_2.a(weightElement, false, semanticsBlock as Function1<*, *>)
                    val typography = f0.u7_2.a
                    f0.o7_2.b(
                        "Granska samtalsunderlaget", titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as f0.t7_2).g, composer, 6, 0, 65532,
                    )
                    composer.q(true)
                    // The case title uses typography field h instead of g and is emitted after
                    // composer.q(true).
                    f0.o7_2.b(
                        (firstArg as SupportCase).title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(typography) as f0.t7_2).h, composer, 0, 0, 65534,
                    )
                }
            }

            4 -> {
                val rowScope = p1 as r.d1_2
                val composer = p2 as i0.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Looks up the status label keyed by the string in firstArg; a missing key or
                    // a null value shows the fixed fallback text instead.
                    val label = (secondArg as Map<*, *>)[firstArg as String] as String?
                    f0.o7_2.b(
                        label ?: "Välj status", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070,
                    )
                }
            }

            5 -> {
                val rowScope = p1 as r.d1_2
                val composer = p2 as i0.p_2
                val changed = (p3 as Number).toInt()
                // Same scope bit rule as case 0, kept in dirty without altering changed: when bits
                // 1 and 2 are clear, 2 or 4 is added.
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.f(rowScope)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    // The label gets rowScope.a(baseModifier), and a spacer built with 8 comes
                    // between it and the icon.
                    f0.o7_2.b(
                        firstArg as String, rowScope.a(baseModifier), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131068,
                    )
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(baseModifier, 8f))
                    var icon: androidx.compose.ui.graphics.vector.ImageVector?
                    // The expand icons are built once and cached in their static fields.
                    if ((secondArg as i0.y0_2).value as Boolean) {
                        // Reached when the value held in secondArg is true; false takes the
                        // ExpandMore branch below.
                        icon = l1.c_2.j
                        if (icon == null) {
                            val builder = h1.e_2("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = h1.i0_2.a
                            val fill = b1.q0_2(b1.v_2.b)
                            val pathNodes = ArrayList<Any>(32)
                            pathNodes.add(h1.o_2(12.0f, 8.0f))
                            pathNodes.add(h1.v_2(-6.0f, 6.0f))
                            pathNodes.add(h1.v_2(1.41f, 1.41f))
                            pathNodes.add(h1.n_2(12.0f, 10.83f))
                            pathNodes.add(h1.v_2(4.59f, 4.58f))
                            pathNodes.add(h1.n_2(18.0f, 14.0f))
                            pathNodes.add(h1.k_2.c)
                            h1.e_2.a(builder, pathNodes, fill)
                            icon = builder.b()
                            // Storing the result here makes the null check above fail on later
                            // passes, so the path is built only on first use.
                            l1.c_2.j = icon
                        }
                    } else {
                        icon = m8.e_2.g
                        if (icon == null) {
                            val builder = h1.e_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = h1.i0_2.a
                            val fill = b1.q0_2(b1.v_2.b)
                            val pathNodes = ArrayList<Any>(32)
                            pathNodes.add(h1.o_2(16.59f, 8.59f))
                            pathNodes.add(h1.n_2(12.0f, 13.17f))
                            pathNodes.add(h1.n_2(7.41f, 8.59f))
                            pathNodes.add(h1.n_2(6.0f, 10.0f))
                            pathNodes.add(h1.v_2(6.0f, 6.0f))
                            pathNodes.add(h1.v_2(6.0f, -6.0f))
                            pathNodes.add(h1.k_2.c)
                            h1.e_2.a(builder, pathNodes, fill)
                            icon = builder.b()
                            m8.e_2.g = icon
                        }
                    }
                    // Whichever arrow was chosen is drawn after the spacer, with no content
                    // description passed.
                    f0.g2_2.b(icon, null, null, 0L, composer, 48, 12)
                }
            }

            else -> {
                // Any caseIndex not in 0 to 5, negatives included, draws this icon-and-label row.
                val rowScope = p1 as r.d1_2
                val composer = p2 as i0.p_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.f(rowScope)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.R()
                } else {
                    // The vector from secondArg is sized with 24 and followed by a spacer built
                    // with 12; the label then takes rowScope.a(baseModifier) and typography field
                    // i.
                    f0.g2_2.b(
                        secondArg as androidx.compose.ui.graphics.vector.ImageVector, null, androidx.compose.foundation.layout.c_2.j(baseModifier, 24f), 0L,
                        composer, 432, 8,
                    )
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(baseModifier, 12f))
                    f0.o7_2.b(
                        firstArg as String, rowScope.a(baseModifier), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(f0.u7_2.a) as f0.t7_2).i, composer, 0, 0, 65532,
                    )
                }
            }
        }
        // Unit is returned even on passes where composer.R() ran instead of emitting content.
        return Unit
    }
}
