/*
 * Draws the header of a multi-step flow: a column holding a row with a step indicator and a "Steg
 * n av m" label, followed by the current step's title and body. stepState holds the zero-based
 * index of the current step, and items holds Pair entries of title and body strings. locked is
 * inverted before it reaches the indicator. Kind 0 and every other kind run the same layout code.
 */
package app.ui.screens

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * Step header: indicator, "Steg x av y" label, then title and body of the current step.
 */
class StepContent(val items: List<*>, val locked: Boolean, val stepState: i0.y0_2, val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Returns Unit in both branches. When the low two bits of changedArg equal 2 and composer.D()
   * returns true, only composer.R() runs.
   */
  override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
    val modifier = Modifier
    when (kind) {
      0 -> {
        val composer = composerArg as i0.p_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
          composer.R()
        } else {
          // The outer column spaces its children 12f apart and aligns them to the start. Its node
          // is created only when composer.O is true; otherwise composer.k0() is called. Measure
          // policy, locals, hash and modifier are then applied in that order.
          val columnPolicy = r.p_2.a(r.f_2(12f), Alignment.Start, composer, 6)
          val columnHash = composer.P
          val columnLocals = composer.m()
          val columnModifier = u0.a_2.c(composer, modifier)
          val nodeFactory = t1.j_2.b
          composer.b0()
          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.k0()
          }
          val setMeasurePolicy = t1.j_2.f
          i0.d_2.U(setMeasurePolicy, composer, columnPolicy)
          val setLocals = t1.j_2.e
          i0.d_2.U(setLocals, composer, columnLocals)
          val setHash = t1.j_2.g
          if (composer.O || composer.M() != columnHash) {
            io.ktor.client.request.a_2.s(columnHash, composer, columnHash, setHash)
          }
          val setModifier = t1.j_2.d
          i0.d_2.U(setModifier, composer, columnModifier)
          val verticalAlignment = Alignment.CenterVertically
          // The inner row holds the indicator and the label, 10f apart and centred vertically.
          val rowPolicy = r.b1_2.b(r.f_2(10f), verticalAlignment, composer, 54)
          val rowHash = composer.P
          val rowLocals = composer.m()
          val rowModifier = u0.a_2.c(composer, modifier)
          composer.b0()
          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.k0()
          }
          i0.d_2.U(setMeasurePolicy, composer, rowPolicy)
          i0.d_2.U(setLocals, composer, rowLocals)
          if (composer.O || composer.M() != rowHash) {
            io.ktor.client.request.a_2.s(rowHash, composer, rowHash, setHash)
          }
          i0.d_2.U(setModifier, composer, rowModifier)
          // The indicator receives !locked, so a locked flow passes false.
          SettingsComponents.StepIndicator(androidx.compose.foundation.layout.c_2.j(modifier, 44f), !locked, composer, 6)
          // stepState is zero-based while the label counts from one, so a value of 0 with three
          // items gives "Steg 1 av 3".
          val stepLabel = "Steg ${(stepState.value as Number).toInt() + 1} av ${items.size}"
          val typographyLocal = f0.u7_2.a
          val labelStyle = (composer.k(typographyLocal) as f0.t7_2).m
          f0.o7_2.b(stepLabel, null, (composer.k(f0.i1_2.a) as f0.g1_2).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
            0, 0, 65530)
          // After this composer.q(true), which matches the row's composer.b0(), the title and body
          // are emitted at column level.
          composer.q(true)
          // stepState.value must lie in 0 until items.size; otherwise List.get throws
          // IndexOutOfBoundsException. An entry that is not a Pair of Strings fails with
          // ClassCastException.
          val title = (items[(stepState.value as Number).toInt()] as Pair<*, *>).first as String
          val titleStyle = (composer.k(typographyLocal) as f0.t7_2).h
          f0.o7_2.b(title, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
          // The body is the second element of the same entry. The index is read again from
          // stepState rather than reused.
          f0.o7_2.b((items[(stepState.value as Number).toInt()] as Pair<*, *>).second as String, null, 0L, 0L, null,
            0L, null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as f0.t7_2).k, composer, 0, 0, 65534)
          composer.q(true)
        }
      }
      else -> {
        // Runs the same steps as kind 0, so any kind value other than 0 draws the same header.
        val composer = composerArg as i0.p_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.D()) {
          composer.R()
        } else {
          val columnPolicy = r.p_2.a(r.f_2(12f), Alignment.Start, composer, 6)
          val columnHash = composer.P
          val columnLocals = composer.m()
          val columnModifier = u0.a_2.c(composer, modifier)
          val nodeFactory = t1.j_2.b
          composer.b0()
          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.k0()
          }
          val setMeasurePolicy = t1.j_2.f
          i0.d_2.U(setMeasurePolicy, composer, columnPolicy)
          val setLocals = t1.j_2.e
          i0.d_2.U(setLocals, composer, columnLocals)
          val setHash = t1.j_2.g
          if (composer.O || composer.M() != columnHash) {
            io.ktor.client.request.a_2.s(columnHash, composer, columnHash, setHash)
          }
          val setModifier = t1.j_2.d
          i0.d_2.U(setModifier, composer, columnModifier)
          val verticalAlignment = Alignment.CenterVertically
          val rowPolicy = r.b1_2.b(r.f_2(10f), verticalAlignment, composer, 54)
          val rowHash = composer.P
          val rowLocals = composer.m()
          val rowModifier = u0.a_2.c(composer, modifier)
          composer.b0()
          if (composer.O) {
            composer.l(nodeFactory)
          } else {
            composer.k0()
          }
          i0.d_2.U(setMeasurePolicy, composer, rowPolicy)
          i0.d_2.U(setLocals, composer, rowLocals)
          if (composer.O || composer.M() != rowHash) {
            io.ktor.client.request.a_2.s(rowHash, composer, rowHash, setHash)
          }
          i0.d_2.U(setModifier, composer, rowModifier)
          SettingsComponents.StepIndicator(androidx.compose.foundation.layout.c_2.j(modifier, 44f), !locked, composer, 6)
          // Same label rule as above: a value of 2 with five items gives "Steg 3 av 5".
          val stepLabel = "Steg ${(stepState.value as Number).toInt() + 1} av ${items.size}"
          val typographyLocal = f0.u7_2.a
          val labelStyle = (composer.k(typographyLocal) as f0.t7_2).m
          f0.o7_2.b(stepLabel, null, (composer.k(f0.i1_2.a) as f0.g1_2).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
            0, 0, 65530)
          composer.q(true)
          // The same range rule applies: the index must stay below items.size.
          val title = (items[(stepState.value as Number).toInt()] as Pair<*, *>).first as String
          val titleStyle = (composer.k(typographyLocal) as f0.t7_2).h
          f0.o7_2.b(title, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65502)
          f0.o7_2.b((items[(stepState.value as Number).toInt()] as Pair<*, *>).second as String, null, 0L, 0L, null,
            0L, null, 0L, 0, false, 0, 0, (composer.k(typographyLocal) as f0.t7_2).k, composer, 0, 0, 65534)
          composer.q(true)
        }
      }
    }
    return Unit
  }
}
