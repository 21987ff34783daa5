/*
 * Renders one of thirty fixed UI fragments when an instance is called as a three-argument
 * function. The fragment is chosen by the integer id given at construction, and the call supplies
 * a receiver scope, a composer and a changed-flags number. All dispatch happens in invoke, which
 * branches on id; three ids go to private helpers, and every unknown id falls through to the
 * logout label. Each fragment tests the changed flags together with composer.D(), then either
 * calls composer.R() or passes Swedish labels, icons and spacing values to helper calls. Three
 * branches build their icon once into shared static fields, and the companion object holds one
 * instance per id.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import java.util.ArrayList

/**
 * Composable content blocks for buttons, list items and cards, selected by [id].
 * Each block skips recomposition when the composer reports that nothing changed.
 */
class ComposableContent(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Handles id 26 for invoke. The receiver must be a RowScope and changedArg a Number, or the
     * casts throw ClassCastException before anything is emitted. It returns Unit, so invoke's when
     * yields the same value as the inline branches.
     */
    private fun hangUpContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val rowScope = receiver as RowScope
        val composer = composerArg as i0.p_2
        val changed = (changedArg as Number).toInt()
        // The mask keeps only bits 0x01 and 0x10 of the flags. With changed = 16 the masked value
        // is 16, so composer.D() decides. With changed = 17 or 0 the masked value is 17 or 0, and
        // the label is always passed on. The same test recurs in every branch except ids 11 and
        // 22.
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            // Only the label string and the composer vary between branches that pass just a label;
            // the trailing 6, 0, 131070 are identical in each of them.
            f0.o7_2.b("Avsluta samtal", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        return Unit
    }

    /**
     * Handles id 27 with the same RowScope cast and flag test as hangUpContent; only the label
     * string differs.
     */
    private fun sendInstructionContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val rowScope = receiver as RowScope
        val composer = composerArg as i0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            f0.o7_2.b("Skicka instruktion", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        return Unit
    }

    /**
     * Handles id 28. Unlike the other two helpers, its receiver must be a LazyItemScope, so
     * calling it with any other scope throws ClassCastException.
     */
    private fun noSavedCasesContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        val itemScope = receiver as LazyItemScope
        val composer = composerArg as i0.p_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else {
            // Delegates to ScreenComponents.emptyState with a title, a longer explanatory line and
            // 54 as the last argument, instead of calling f0.o7_2.b directly.
            ScreenComponents.emptyState(
                "Inga sparade \u00e4renden",
                "N\u00e4r du skapar en samtalsplan sparas den automatiskt i Room-databasen.", composer, 54
            )
        }
        return Unit
    }

    /**
     * Dispatches on id to one branch per fragment. Each branch casts receiver to the scope it
     * needs (LazyItemScope, RowScope or ColumnScope) and changedArg to Number, so invoking an
     * instance with the wrong scope throws ClassCastException. Every branch yields Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Modifier here is the companion object, the empty starting point that the spacing and
        // sizing calls below extend.
        val modifier = Modifier
        // Ids 0 to 28 have explicit branches. Any other value, including negatives, reaches the
        // else branch, so ComposableContent(29) and ComposableContent(42) both render the same
        // logout label.
        return when (id) {
            0 -> {
                // Id 0 is a lazy-list item, hence the LazyItemScope receiver. It shows a single
                // message saying no contact was found in the directory.
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Ingen kontakt hittades i katalogen. Lokala kontaktuppgifter finns f\u00f6r Malm\u00f6 och Sk\u00e5ne.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            1 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "V\u00e4lj nummer", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
                Unit
            }
            2 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Id 2 emits no text. It passes the composer and a modifier built from
                    // Modifier with 16 to r.b_2.a. Other branches make the same call with 8, 10 or
                    // 6 between an icon and its label.
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16))
                }
                Unit
            }
            3 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Till\u00e5t mikrofon", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070
                    )
                }
                Unit
            }
            4 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Lazily built and cached stop icon
                    var stopIcon = a.a_2.h
                    // a.a_2.h is static and shared by every instance and call. The vector is
                    // therefore built only by the first id 4 composition that finds it null; later
                    // calls go straight to drawing.
                    if (stopIcon == null) {
                        val builder = h1.e_2("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = h1.i0_2.a
                        val fill = b1.q0_2(b1.v_2.b)
                        // The list gets an initial capacity of 32 but receives five path nodes.
                        // The last of these is h1.k_2.c, and the whole list is then handed to
                        // h1.e_2.a together with the fill.
                        val list = ArrayList<Any?>(32)
                        list.add(h1.o_2(6.0f, 6.0f))
                        list.add(h1.u_2(12.0f))
                        list.add(h1.a0_2(12.0f))
                        list.add(h1.m_2(6.0f))
                        list.add(h1.k_2.c)
                        h1.e_2.a(builder, list, fill)
                        // The built icon is written back to a.a_2.h before it is drawn, so the
                        // next composition of id 4 finds the field non-null and skips the builder.
                        stopIcon = builder.b()
                        a.a_2.h = stopIcon
                    }
                    // The icon, the spacer call and the label are emitted in that order inside the
                    // RowScope. The same three-step order is used by ids 5, 6, 15, 18 and 23.
                    f0.g2_2.b(stopIcon, null, null, 0L, composer, 48, 12)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, 8))
                    f0.o7_2.b(
                        "Avsluta r\u00f6stkonversation", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            5 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Id 5 follows the same icon, spacer, label order as id 4, but takes its icon
                    // from a.a_2.s() instead of a cached field built here.
                    f0.g2_2.b(a.a_2.s(), null, null, 0L, composer, 48, 12)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, 8))
                    f0.o7_2.b(
                        "Starta r\u00f6stkonversation", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            6 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Lazily built and cached downward arrow icon
                    var arrowIcon = a.a_2.b
                    // Uses the same build-once pattern as id 4, but stores into a.a_2.b. The shape
                    // comes from a path object whose command list path.a is handed over after the
                    // final path.b() call, not from a hand-filled list.
                    if (arrowIcon == null) {
                        val builder = h1.e_2("Filled.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = h1.i0_2.a
                        val fill = b1.q0_2(b1.v_2.b)
                        val path = h1.g_2(0)
                        path.i(20.0f, 12.0f)
                        path.h(-1.41f, -1.41f)
                        path.g(13.0f, 16.17f)
                        path.m(4.0f)
                        path.f(-2.0f)
                        path.n(12.17f)
                        path.h(-5.58f, -5.59f)
                        path.g(4.0f, 12.0f)
                        path.h(8.0f, 8.0f)
                        path.h(8.0f, -8.0f)
                        path.b()
                        h1.e_2.a(builder, path.a, fill)
                        arrowIcon = builder.b()
                        a.a_2.b = arrowIcon
                    }
                    f0.g2_2.b(arrowIcon, null, null, 0L, composer, 48, 12)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, 8))
                    f0.o7_2.b(
                        "Till senaste svaret", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070
                    )
                }
                Unit
            }
            7 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "F\u00f6rs\u00f6k igen", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070
                    )
                }
                Unit
            }
            8 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Ids 8, 9, 10 and 12 read theme values through composer.k. Each result is
                    // cast to f0.g1_2 or f0.t7_2 before one field is taken, so a value of another
                    // type under those keys would throw ClassCastException.
                    val labelColor = (composer.k(f0.i1_2.a) as f0.g1_2).a
                    val labelStyle = (composer.k(f0.u7_2.a) as f0.t7_2).o
                    // This call passes labelColor, FontWeight.Bold, TextUnits.sp(0) and
                    // labelStyle, so its flag arguments 12779526 and 65370 differ from those of
                    // the plain-label calls.
                    f0.o7_2.b(
                        "DITT ST\u00d6D I VARDAGEN", null, labelColor, 0L, FontWeight.Bold, TextUnits.sp(0), null, 0L, 0,
                        false, 0, 0, labelStyle, composer, 12779526, 0, 65370
                    )
                }
                Unit
            }
            9 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val titleColor = (composer.k(f0.i1_2.a) as f0.g1_2).o
                    val titleStyle = (composer.k(f0.u7_2.a) as f0.t7_2).e
                    // Same shape as the id 8 call, but uses FontWeight.Medium, leaves the
                    // fifth-position value at 0L, and passes 196614 and 65498 as flags.
                    f0.o7_2.b(
                        "Redo att ringa?", null, titleColor, 0L, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65498
                    )
                }
                Unit
            }
            10 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Id 10 reads the color and style inline from fields s and k, passes no font
                    // weight, and uses 65530 as the last argument.
                    f0.o7_2.b(
                        "Beskriv m\u00e5let, s\u00e5 pratar VOXA med mottagaren \u00e5t dig.", null,
                        (composer.k(f0.i1_2.a) as f0.g1_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.k(f0.u7_2.a) as f0.t7_2).k, composer, 6, 0, 65530
                    )
                }
                Unit
            }
            11 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                // Ids 11 and 22 pass rowScope into rowScope.a(modifier), so the receiver is folded
                // into the test. If bits 6 of changed are clear, 4 or 2 is ORed in depending on
                // composer.f(rowScope); the result is masked with 0x13 and compared with 18.
                // Changed = 16 with f false gives 18, so composer.D() decides. With f true it
                // gives 20, which masks to 16, and the content is emitted.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.D()
                ) {
                    composer.R()
                } else {
                    // Lazily built and cached help icon
                    var helpIcon = f7.a_2.b
                    // Built once into f7.a_2.b, a different holder from a.a_2. Unlike the other
                    // two icon builds, true is passed as the eighth argument to h1.e_2.
                    if (helpIcon == null) {
                        val builder = h1.e_2(
                            "AutoMirrored.Filled.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96
                        )
                        val fillType = h1.i0_2.a
                        val fill = b1.q0_2(b1.v_2.b)
                        val path = h1.g_2(0)
                        path.i(11.0f, 18.0f)
                        path.f(2.0f)
                        path.n(-2.0f)
                        path.f(-2.0f)
                        path.n(2.0f)
                        path.b()
                        path.i(12.0f, 2.0f)
                        path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.k(4.48f, 10.0f, 10.0f, 10.0f)
                        path.k(10.0f, -4.48f, 10.0f, -10.0f)
                        path.j(17.52f, 2.0f, 12.0f, 2.0f)
                        path.b()
                        path.i(12.0f, 20.0f)
                        path.d(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.k(3.59f, -8.0f, 8.0f, -8.0f)
                        path.k(8.0f, 3.59f, 8.0f, 8.0f)
                        path.k(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.b()
                        path.i(12.0f, 6.0f)
                        path.d(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                        path.f(2.0f)
                        path.d(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.k(2.0f, 0.9f, 2.0f, 2.0f)
                        path.d(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
                        path.f(2.0f)
                        path.d(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
                        path.d(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                        path.b()
                        // The path consists of four subpaths, each ending in path.b(), and all of
                        // them are added in a single h1.e_2.a call with the same fill.
                        h1.e_2.a(builder, path.a, fill)
                        helpIcon = builder.b()
                        f7.a_2.b = helpIcon
                    }
                    f0.g2_2.b(helpIcon, null, null, 0L, composer, 48, 12)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, 10))
                    // The label receives rowScope.a(modifier) instead of null and 131068 instead
                    // of 131070 as its last argument. It sits between the help icon and the
                    // trailing arrow.
                    f0.o7_2.b(
                        "Ta det steg f\u00f6r steg", rowScope.a(modifier), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131068
                    )
                    // The trailing arrow comes from the material icons set rather than being built
                    // here, so it needs no cache field.
                    f0.g2_2.b(Icons.AutoMirrored.Filled.ArrowForward, null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            12 -> {
                val itemScope = receiver as LazyItemScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val titleColor = (composer.k(f0.i1_2.a) as f0.g1_2).o
                    val titleStyle = (composer.k(f0.u7_2.a) as f0.t7_2).i
                    f0.o7_2.b(
                        "Snabbval", null, titleColor, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65498
                    )
                }
                Unit
            }
            13 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "\u00d6ppna Androids beh\u00f6righetsinst\u00e4llningar", null, 0L, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            14 -> {
                val columnScope = receiver as ColumnScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Row: icon surface, title column, trailing icon
                    val rowModifier = androidx.compose.foundation.layout.b_2.i(
                        Modifier.fillMaxWidth(),
                        18, 20
                    )
                    val verticalAlignment = Alignment.CenterVertically
                    val arrangement = r.i.a
                    // r.b1_2.b combines r.f_2(14) with CenterVertically into rowPolicy, which is
                    // applied to the row node through setPolicy below.
                    val rowPolicy = r.b1_2.b(r.f_2(14), verticalAlignment, composer, 54)
                    // composer.P and composer.m() are captured before composer.b0() opens the row.
                    // rowKey is later compared with composer.M() to decide whether setKey must
                    // run.
                    val rowKey = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = u0.a_2.c(composer, rowModifier)
                    val factory = t1.j_2.b
                    // The row is opened with composer.b0(), followed by composer.l(factory) when
                    // composer.O is true or composer.k0() otherwise. The policy, local map, key
                    // and modifier setters then run through i0.d_2.U. The column repeats this
                    // sequence with its own values, and each opening is matched by a
                    // composer.q(true) further down.
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = t1.j_2.f
                    i0.d_2.U(setPolicy, composer, rowPolicy)
                    val setLocalMap = t1.j_2.e
                    i0.d_2.U(setLocalMap, composer, rowLocalMap)
                    val setKey = t1.j_2.g
                    // The key setter runs only when composer.O is true or composer.M() differs
                    // from rowKey, so an unchanged key is not written again.
                    if (composer.O || composer.M() != rowKey) {
                        io.ktor.client.request.a_2.s(rowKey, composer, rowKey, setKey)
                    }
                    val setModifier = t1.j_2.d
                    i0.d_2.U(setModifier, composer, rowMaterialized)
                    // The leading surface receives a modifier built from Modifier with 60, the
                    // shape ScreenComponents.iconShape, field l of the scheme and
                    // ComposableParts.callIconContent as its content.
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(modifier, 60)
                    val iconShape = ScreenComponents.iconShape
                    val colorSchemeLocal = f0.i1_2.a
                    f0.q6_2.a(
                        iconModifier, iconShape, (composer.k(colorSchemeLocal) as f0.g1_2).l, 0L, 0.0f, 0.0f, null,
                        ComposableParts.callIconContent, composer, 12582966, 120
                    )
                    // With the literal weight 1.0 the condition is false and nothing is thrown. A
                    // weight of zero or less here would make the branch throw
                    // IllegalArgumentException.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The true argument is the fill flag of LayoutWeightElement. With weight 1.0
                    // the column takes the row's remaining width after the icon surface and the
                    // trailing arrow.
                    val element = LayoutWeightElement(1.0f, true)
                    // Column with the title and subtitle
                    val columnPolicy = r.p_2.a(r.i.c, Alignment.Start, composer, 0)
                    val columnKey = composer.P
                    val columnLocalMap = composer.m()
                    // The column's modifier is only the weight element, materialized through
                    // u0.a_2.c just as rowModifier was for the row.
                    val columnMaterialized = u0.a_2.c(composer, element)
                    composer.b0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    // The same factory and setter objects captured for the row are reused for the
                    // column node; only the policy, local map, key and modifier values change.
                    i0.d_2.U(setPolicy, composer, columnPolicy)
                    i0.d_2.U(setLocalMap, composer, columnLocalMap)
                    if (composer.O || composer.M() != columnKey) {
                        io.ktor.client.request.a_2.s(columnKey, composer, columnKey, setKey)
                    }
                    i0.d_2.U(setModifier, composer, columnMaterialized)
                    val titleColor = (composer.k(colorSchemeLocal) as f0.g1_2).b
                    val typographyLocal = f0.u7_2.a
                    val titleStyle = (composer.k(typographyLocal) as f0.t7_2).h
                    f0.o7_2.b(
                        "Starta samtal", null, titleColor, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                        composer, 196614, 0, 65498
                    )
                    // The subtitle color comes from b1.v_2.b applied to 0.78f and the same scheme
                    // field b that the title uses, so both follow one base color.
                    f0.o7_2.b(
                        "V\u00e4lj nummer och beskriv uppdraget", null,
                        b1.v_2.b(0.78f, (composer.k(colorSchemeLocal) as f0.g1_2).b), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, (composer.k(typographyLocal) as f0.t7_2).l, composer, 6, 0, 65530
                    )
                    // This first composer.q(true) closes the column opened by the second
                    // composer.b0(). The title and subtitle come before it and the arrow after it,
                    // so the arrow lands in the row rather than the column.
                    composer.q(true)
                    // Unlike the other icon calls, this one passes a color from scheme field b and
                    // uses 4 instead of 12 as the last argument.
                    f0.g2_2.b(Icons.AutoMirrored.Filled.ArrowForward, null, null, (composer.k(colorSchemeLocal) as f0.g1_2).b, composer, 48, 4)
                    // Closes the row opened by the first composer.b0(). Together with the call
                    // above, it keeps the two opens and two closes balanced.
                    composer.q(true)
                }
                Unit
            }
            15 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Id 15 takes its icon from m8.e_2.z() and otherwise matches the id 5 layout.
                    f0.g2_2.b(m8.e_2.z(), null, null, 0L, composer, 48, 12)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, 8))
                    f0.o7_2.b(
                        "Ring och l\u00f6s detta", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070
                    )
                }
                Unit
            }
            16 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "F\u00f6rbered utan \u00e4rendekoppling", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            17 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "\u00d6ppna och l\u00e4gg till nummer", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            18 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Id 18 passes 6 rather than 8 to the spacer call between its icon and label.
                    f0.g2_2.b(a.a_2.t(), null, null, 0L, composer, 48, 12)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, 6))
                    f0.o7_2.b(
                        "Ja, visa mig", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
                Unit
            }
            19 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b("Inte nu", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            20 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Fr\u00e5ga inte igen h\u00e4r", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            21 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b("Senare", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
            22 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                // Uses the same receiver-aware flag test as id 11, because rowScope is passed into
                // the label call below.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(rowScope)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.D()
                ) {
                    composer.R()
                } else {
                    // As in id 11, the label receives rowScope.a(modifier) and 131068. Here the
                    // trailing icon, from k7.s_2.B(), follows the label instead of preceding it.
                    f0.o7_2.b(
                        "V\u00e4lj mottagare", rowScope.a(modifier), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131068
                    )
                    f0.g2_2.b(k7.s_2.B(), null, null, 0L, composer, 48, 12)
                }
                Unit
            }
            23 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    // Id 23 takes its icon from l1.c_2.b0() and follows the icon, spacer with 8,
                    // label order.
                    f0.g2_2.b(l1.c_2.b0(), null, null, 0L, composer, 48, 12)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(modifier, 8))
                    f0.o7_2.b(
                        "Hitta kontakt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
                Unit
            }
            24 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Ge telefonen beh\u00f6righet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070
                    )
                }
                Unit
            }
            25 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b(
                        "Tysta VOXA", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070
                    )
                }
                Unit
            }
            // Ids 26 to 28 delegate to the private helpers, whose output has the same form as an
            // inline branch of the same receiver type.
            26 -> hangUpContent(receiver, composerArg, changedArg)
            27 -> sendInstructionContent(receiver, composerArg, changedArg)
            28 -> noSavedCasesContent(receiver, composerArg, changedArg)
            else -> {
                // Fallback for every id not matched above. It requires a RowScope receiver like
                // the other button labels.
                val rowScope = receiver as RowScope
                val composer = composerArg as i0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    f0.o7_2.b("Logga ut", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                Unit
            }
        }
    }

    /**
     * Holds one shared instance for each id from 0 to 29, so callers reference these fields
     * instead of constructing new objects. What each field renders is decided only by its number
     * through invoke.
     */
    companion object {
        /**
         * Id 0: lazy-list item with the no-contact message.
         */
        @JvmField
        val noContactsItem = ComposableContent(0)

        @JvmField
        val chooseNumberButton = ComposableContent(1)

        /**
         * Id 2: emits only the spacer call with 16, no text.
         */
        @JvmField
        val spacerItem = ComposableContent(2)

        /**
         * Id 3: renders the label "Tillåt mikrofon".
         */
        @JvmField
        val muteMicButton = ComposableContent(3)

        @JvmField
        val endChatButton = ComposableContent(4)

        @JvmField
        val startChatButton = ComposableContent(5)

        @JvmField
        val lastAnswerButton = ComposableContent(6)

        @JvmField
        val retryButton = ComposableContent(7)

        /**
         * Id 8: renders the bold uppercase label "DITT STÖD I VARDAGEN".
         */
        @JvmField
        val dailyScheduleHeader = ComposableContent(8)

        @JvmField
        val confirmCallItem = ComposableContent(9)

        @JvmField
        val describeGoalField = ComposableContent(10)

        /**
         * Id 11: help icon, label and trailing arrow, using the receiver-aware flag test.
         */
        @JvmField
        val stepByStepButton = ComposableContent(11)

        @JvmField
        val quickChoicesHeader = ComposableContent(12)

        @JvmField
        val openPermissionsButton = ComposableContent(13)

        /**
         * Id 14: the only instance that needs a ColumnScope receiver. It builds a full row with a
         * surface, a two-line column and an arrow.
         */
        @JvmField
        val callCard = ComposableContent(14)

        @JvmField
        val ringAndLockButton = ComposableContent(15)

        @JvmField
        val prepareOfflineButton = ComposableContent(16)

        @JvmField
        val addNumberButton = ComposableContent(17)

        @JvmField
        val showMeButton = ComposableContent(18)

        @JvmField
        val notNowButton = ComposableContent(19)

        @JvmField
        val dontAskAgainButton = ComposableContent(20)

        @JvmField
        val laterButton = ComposableContent(21)

        /**
         * Id 22: label followed by an icon, using the receiver-aware flag test.
         */
        @JvmField
        val chooseRecipientButton = ComposableContent(22)

        @JvmField
        val findContactButton = ComposableContent(23)

        @JvmField
        val grantPhonePermissionButton = ComposableContent(24)

        @JvmField
        val muteAppButton = ComposableContent(25)

        @JvmField
        val hangUpButton = ComposableContent(26)

        @JvmField
        val sendInstructionButton = ComposableContent(27)

        @JvmField
        val noSavedCasesItem = ComposableContent(28)

        /**
         * Id 29 has no branch of its own and renders through the else branch; it is the only field
         * in this object that does.
         */
        @JvmField
        val logoutButton = ComposableContent(29)
    }
}
