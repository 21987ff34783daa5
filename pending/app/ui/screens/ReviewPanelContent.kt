/*
 * Emits one of three Compose column layouts, picked by caseIndex, which is fixed at construction:
 * a call panel with a single start or stop button, a titled section that hosts caller-supplied
 * content, and a scrolling consent review with an answer field and a confirmation checkbox. The
 * three constructor arguments carry different types per case and are cast inside invoke, so a
 * caller must pass exactly the types that case expects or the cast throws. Every branch follows
 * the same order: the skip check, opening the column node, setting its measure policy, locals, key
 * hash and modifier, emitting the children, then closing the node. A caseIndex other than 0, 1 or
 * 2 emits nothing.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.support.ConsentTerms
import app.theme.AppShapes
import app.voice3.CallAssistantUiState

/**
 * Composable content lambdas for the call panel, a titled section, the consent review
 * and the themed wrapper, selected by [caseIndex].
 */
class ReviewPanelContent(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be the composer and p2 a Number carrying the change flags. Both are cast in each
     * branch, so any other types fail there before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Every modifier chain below starts from this empty Modifier, so padding or scrolling is
        // layered onto it rather than onto a caller's modifier.
        val baseModifier = Modifier
        when (caseIndex) {
            // Expects firstArg to be a CallAssistantUiState, secondArg the stop callback and
            // thirdArg the start callback, in that order.
            0 -> {
                val composer = p1 as i0.p_2
                // The low two bits carry the change flag. The value 2 means unchanged, so the body
                // is skipped when the composer allows it.
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.h(baseModifier, 18f)
                    val horizontalArrangement = r.i.a
                    val arrangement = r.f_2(8f)
                    val state = firstArg as CallAssistantUiState
                    val onStop = secondArg as Function0<*>
                    val onStart = thirdArg as Function0<*>
                    // A column with 8 spacing, placed inside 18 padding.
                    val columnPolicy = r.p_2.a(arrangement, Alignment.Start, composer, 6)
                    // The key hash is read before the node opens. It is compared at the hash check
                    // below, so the hash setter runs only while inserting or when the stored value
                    // differs.
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val columnModifier = u0.a_2.c(composer, paddedModifier)
                    val nodeFactory = t1.j_2.b
                    composer.b0()
                    // composer.O is true while inserting new nodes. In that case the node is
                    // created; otherwise the existing node is reused.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setKeyHash = t1.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        io.ktor.client.request.a_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, columnModifier)
                    // The three state fields are read once into locals, so the stop and start
                    // branches both test the same values during this pass.
                    val currentStrategy = state.currentStrategy
                    val bridge = state.bridgeRealCall
                    val isLoading = state.isLoading
                    // A non-null strategy means a call is in progress, so the stop button is
                    // shown. Otherwise the start button is shown.
                    if (currentStrategy != null) {
                        // Each button branch is bracketed by composer.X with its own key and a
                        // closing composer.q(false). Keep the two calls paired when editing,
                        // because the final q(true) assumes only the column node is still open.
                        composer.X(-2061167914)
                        // Stop is disabled while loading or while a real call is bridged.
                        val enabled = !isLoading && !bridge.isActive
                        val shape = AssistantScreens.ActionButtonShape
                        // Both buttons take the same full-width modifier and ActionButtonShape, so
                        // switching between stop and start keeps the button's size and shape.
                        f0.t2_2.b(
                            onStop,
                            androidx.compose.foundation.layout.c_2.f(
                                Modifier.fillMaxWidth(), 60f, Float.NaN,
                            ),
                            enabled, shape, null, null, null, null, PanelLambdas.stopButtonContent, composer,
                            805309488, 496,
                        )
                        composer.q(false)
                    } else {
                        composer.X(-2060753537)
                        // Start also requires non-blank input text. For example, whitespace-only
                        // text leaves it disabled.
                        val enabled = !state.inputText.isBlank() && !isLoading && !bridge.isActive
                        val shape = AssistantScreens.ActionButtonShape
                        f0.t2_2.b(
                            onStart,
                            androidx.compose.foundation.layout.c_2.f(
                                Modifier.fillMaxWidth(), 60f, Float.NaN,
                            ),
                            enabled, shape, null, null, null, null,
                            q0.f_2.b(-1403113627, PanelItemContent(state, 10), composer), composer,
                            805309488, 496,
                        )
                        composer.q(false)
                    }
                    // Closes the column node opened above.
                    composer.q(true)
                }
            }

            // Expects firstArg as the title String, secondArg as the subtitle String and thirdArg
            // as the content lambda.
            1 -> {
                val composer = p1 as i0.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    val paddedModifier = androidx.compose.foundation.layout.b_2.h(baseModifier, 20f)
                    val title = firstArg as String
                    val subtitle = secondArg as String
                    // The content lambda is invoked below with the column scope, after the title,
                    // the subtitle and a 12 spacer.
                    val content = thirdArg as q0.a_2
                    // This column passes r.i.c and 0, where cases 0 and 2 pass an explicit spacing
                    // arrangement and 6. In this case the only fixed gap between children is the
                    // 12 spacer.
                    val columnPolicy = r.p_2.a(r.i.c, Alignment.Start, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val columnModifier = u0.a_2.c(composer, paddedModifier)
                    val nodeFactory = t1.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(t1.j_2.f, composer, columnPolicy)
                    i0.d_2.U(t1.j_2.e, composer, localMap)
                    val setKeyHash = t1.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        io.ktor.client.request.a_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    i0.d_2.U(t1.j_2.d, composer, columnModifier)
                    val typography = f0.u7_2.a
                    // The title and subtitle read two different styles from the same typography
                    // local. The title also forces FontWeight.Bold on top of its style.
                    val titleStyle = (composer.k(typography) as f0.t7_2).h
                    f0.o7_2.b(
                        title, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196608, 0, 65502,
                    )
                    val subtitleStyle = (composer.k(typography) as f0.t7_2).l
                    f0.o7_2.b(
                        subtitle, null, (composer.k(f0.i1_2.a) as f0.g1_2).s, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, subtitleStyle, composer, 0, 0, 65530,
                    )
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, 12f))
                    // The content runs last inside the still-open column, so everything it emits
                    // is placed below the title, subtitle and spacer.
                    content.invoke(r.s_2.a, composer, 6)
                    composer.q(true)
                }
            }

            // Expects firstArg as the ConsentTerms, secondArg as the answer state holding a String
            // and thirdArg as the confirmed state holding a Boolean.
            2 -> {
                val composer = p1 as i0.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // The consent text can exceed the screen height, so the column scrolls
                    // vertically.
                    val scrollState = ScrollHelpers.rememberScrollState(composer)
                    val scrollModifier = ScrollHelpers.verticalScroll(baseModifier, scrollState)
                    val horizontalArrangement = r.i.a
                    // This one spacing value feeds both the column arrangement and the checkbox
                    // label offset further down, so changing it moves both.
                    val spacing = 12f
                    val arrangement = r.f_2(spacing)
                    val terms = firstArg as ConsentTerms
                    val answerState = secondArg as i0.y0_2
                    val confirmedState = thirdArg as i0.y0_2
                    val columnPolicy = r.p_2.a(arrangement, Alignment.Start, composer, 6)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val columnModifier = u0.a_2.c(composer, scrollModifier)
                    val nodeFactory = t1.j_2.b
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = t1.j_2.f
                    i0.d_2.U(setPolicy, composer, columnPolicy)
                    val setLocals = t1.j_2.e
                    i0.d_2.U(setLocals, composer, localMap)
                    val setKeyHash = t1.j_2.g
                    if (composer.O || composer.M() != keyHash) {
                        io.ktor.client.request.a_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = t1.j_2.d
                    i0.d_2.U(setModifier, composer, columnModifier)
                    // The full terms text is emitted first, above the answer field, and draws on
                    // the column's vertical scroll when it is long.
                    f0.o7_2.b(
                        terms.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                    // The answer state must hold a String. A null or any other value fails this
                    // cast during composition.
                    val value = answerState.value as String
                    composer.X(-402363904)
                    // The setter only depends on the answer state, so it is rebuilt when that
                    // state object changes.
                    val invalid = composer.f(answerState)
                    var onValueChange = composer.M()
                    val emptySlot = i0.l_2.a
                    // The emptySlot sentinel is fetched here because this branch does not share
                    // the function-level value.
                    if (invalid || onValueChange === emptySlot) {
                        // The new setter is passed to composer.h0, and later passes read it back
                        // through composer.M(). It is therefore created only on the first pass or
                        // when invalid is true.
                        onValueChange = StateSetter(answerState, 23)
                        composer.h0(onValueChange)
                    }
                    composer.q(false)
                    // The answer field is limited by a value of 3 passed in the line-count
                    // position.
                    f0.n4_2.a(
                        value, onValueChange as Function1<*, *>, null, false, null, ConsentLambdas.answerLabel,
                        null, null, null, false, null, null, null, false, 0, 3, null, null, composer,
                        1572864, 805306368, 0, 7864252,
                    )
                    // A nested row for the checkbox and its label. It reuses the column's node
                    // factory and setters.
                    val rowPolicy = r.b1_2.b(r.i.a, Alignment.Top, composer, 0)
                    val rowKeyHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowModifier = u0.a_2.c(composer, baseModifier)
                    composer.b0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    i0.d_2.U(setPolicy, composer, rowPolicy)
                    i0.d_2.U(setLocals, composer, rowLocalMap)
                    if (composer.O || composer.M() != rowKeyHash) {
                        io.ktor.client.request.a_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    i0.d_2.U(setModifier, composer, rowModifier)
                    // The confirmed state must hold a Boolean, or this cast fails.
                    val checked = confirmedState.value as Boolean
                    composer.X(-1426652245)
                    var onCheckedChange = composer.M()
                    // The checkbox setter has no invalidation key. It stays bound to the first
                    // confirmed state for this slot.
                    if (onCheckedChange === emptySlot) {
                        onCheckedChange = StateSetter(confirmedState, 24)
                        composer.h0(onCheckedChange)
                    }
                    composer.q(false)
                    // The checkbox receives only the current value and the remembered setter.
                    // Ticking it writes through that setter, and the new value appears on the next
                    // pass.
                    f0.s0_2.a(checked, onCheckedChange as Function1<*, *>, null, false, null, composer, 48, 60)
                    f0.o7_2.b(
                        "Jag har kontrollerat just denna version",
                        androidx.compose.foundation.layout.b_2.k(baseModifier, 0.0f, spacing, 0.0f, 0.0f, 13),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068,
                    )
                    // Closes the row. The disclaimer that follows belongs to the outer column.
                    composer.q(true)
                    // Because the row was closed first, this notice sits below the row in the
                    // outer column. It says the review confirms neither the document's legal
                    // validity nor that an authority has received it.
                    f0.o7_2.b(
                        "Granskningen bekräftar inte dokumentets juridiska giltighet eller att en myndighet har tagit emot det.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                    // Closes the scrolling column.
                    composer.q(true)
                }
            }
        }
        // Unit is returned for every caseIndex, including values with no branch, where nothing is
        // emitted.
        return Unit
    }
}
