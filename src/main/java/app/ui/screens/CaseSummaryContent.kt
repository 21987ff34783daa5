/*
 * Renders a case summary from a CaseFile: variant 0 builds a column of title, status and counts,
 * and every other variant builds a list of labelled rows. parameter1 is never read, parameter2
 * must be a Composer, and the bits of parameter3 decide whether content runs or composer2.R() is
 * called. Both branches only read summary and write nothing back.
 */
package app.ui.screens

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.support.CaseFile

@Suppress("FunctionName", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "UnusedImport", "UnusedPrivateMember", "UnusedVariable", "ktlint")
class CaseSummaryContent(
  val summary: CaseFile,
  val variant: Int
) : Function3<Any?, Any?, Any?, Unit> {
  override operator fun invoke(parameter1: Any?, parameter2: Any?, parameter3: Any?) {
    val composer2 = i0.p_2(parameter2 as androidx.compose.runtime.Composer)
    // Content runs unless parameter3 has bit 0x10 set and bit 0x1 clear and D() returns true. For
    // example, 16 and 0x11 = 16 leads to the D() check, while 17 gives 17, so the content runs
    // without it.
    if (((parameter3 as Number).toInt() and 0x11) != 16 || !composer2.D()) {
      when (variant) {
        0 -> {
          // Padded column with title, status and counts
          val padded = androidx.compose.foundation.layout.b_2.h(Modifier, 16f)
          val measurePolicy = r.p_2.a(r.f_2(6f), Alignment.Start, composer2, 6)
          val compositeKeyHash = composer2.P
          val localMap = composer2.m()
          val modifier = u0.a_2.c(composer2, padded)
          val factory = t1.j_2.b
          composer2.b0()
          if (composer2.O) {
            composer2.l(factory)
          } else {
            composer2.k0()
          }
          i0.d_2.U(t1.j_2.f, composer2, measurePolicy)
          i0.d_2.U(t1.j_2.e, composer2, localMap)
          val setCompositeKeyHash = t1.j_2.g
          if (composer2.O || composer2.M() != compositeKeyHash) {
            io.ktor.client.request.a_2.s(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
          }
          i0.d_2.U(t1.j_2.d, composer2, modifier)
          val title = summary.title
          val typography = f0.u7_2.a
          val titleStyle = (composer2.k(typography) as f0.t7_2).h
          f0.o7_2.b(title, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer2, 196608, 0, 65502)
          f0.o7_2.b(summary.status.name, null, (composer2.k(f0.i1_2.a) as f0.g1_2).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066)
          // Concatenates both list sizes: 12 transcript lines and 3 drafts give "12
          // transkriptrader, 3 dokument".
          f0.o7_2.b(
            summary.transcript.size.toString() + " transkriptrader, " + summary.documentDrafts.size + " dokument",
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer2.k(typography) as f0.t7_2).l,
            composer2, 0, 0, 65534
          )
          composer2.q(true)
        }
        else -> {
          // Six rows appear in a fixed order, and only this branch dereferences the chain
          // summary.strategy.objective.category.
          ExpertAccountRow("Kategori", summary.strategy.objective.category.label, composer2, 6)
          ExpertAccountRow("Mål", summary.strategy.mainGoal, composer2, 6)
          ExpertAccountRow("Transkript", summary.transcript.size.toString() + " rader", composer2, 6)
          ExpertAccountRow("Dokument", summary.documentDrafts.size.toString() + " utkast", composer2, 6)
          // Counts the reminders whose completed is false. Flags [true, false, false] give "2
          // öppna", and an empty list gives "0 öppna".
          val open = summary.reminders.count { it.completed.not() }
          ExpertAccountRow("Uppföljningar", open.toString() + " öppna", composer2, 6)
          ExpertAccountRow("Kontakter", summary.contacts.size.toString() + " sparade", composer2, 6)
        }
      }
    } else {
      composer2.R()
    }
  }
}
