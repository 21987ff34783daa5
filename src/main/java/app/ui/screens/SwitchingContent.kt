/*
 * Implements a three-argument function type, so an instance can stand in for such a lambda. invoke
 * casts its second argument to the composer and its third to an Int, then branches on caseIndex.
 * Cases 5 and 8 cast payload to their model and emit a fixed run of labelled sections through
 * AssistantScreens. Any other index emits nothing, and the first argument is never read.
 */
package app.ui.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.support.CallStrategy
import app.support.CallSummary

/**
 * Composable content bodies for several screens; [caseIndex] selects which body runs
 * and [payload] carries the data that body shows. Here: 5 the call plan, 8 the call's summary (the
 * other bodies wait in pending/ for their pages).
 */
class SwitchingContent(
    val payload: Any?,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * composerParam must be an i0.p_2 and changedBits a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composerParam: Any?, changedBits: Any?): Any? {
        val composer = composerParam as i0.p_2
        // toInt truncates wider numbers; a Long 17L becomes 17.
        val bits = (changedBits as Number).toInt()
        val modifier = Modifier
        when (caseIndex) {
            5 -> {
                // The cast runs before the bits check, so a wrong payload type throws even when
                // the composer.R() path would follow.
                val strategy = payload as CallStrategy
                // The mask keeps bits 0x10 and 0x01. Only when 0x10 is set and 0x01 clear (16 or
                // 48, not 17) is composer.D() consulted.
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    val title = strategy.mainGoal
                    val headingStyle = (composer.k(f0.u7_2.a) as f0.t7_2).h
                    f0.o7_2.b(title, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196608, 0, 65502)
                    r.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 10f))
                    // Sections appear in this fixed order. Delmål, Viktiga frågor and Möjliga
                    // motargument use bulletList, while Prioriteringar and Risker use
                    // numberedList.
                    AssistantScreens.showLabeledValue("Öppning", strategy.openingLine, composer, 6)
                    AssistantScreens.showLabeledValue("Rekommenderad strategi", strategy.recommendedStrategy, composer, 6)
                    AssistantScreens.bulletList("Delmål", strategy.subGoals, composer, 6)
                    AssistantScreens.numberedList("Prioriteringar", strategy.priorityList, composer, 6)
                    AssistantScreens.bulletList("Viktiga frågor", strategy.keyQuestions, composer, 6)
                    AssistantScreens.numberedList("Risker", strategy.risks, composer, 6)
                    AssistantScreens.bulletList("Möjliga motargument", strategy.counterArguments, composer, 6)
                    AssistantScreens.showLabeledValue("Bästa avslut", strategy.closingLine, composer, 6)
                    AssistantScreens.showLabeledValue("Transparens", strategy.complianceNote, composer, 6)
                }
            }
            8 -> {
                // As in case 5, a non-CallSummary payload throws before the bits check.
                val summary = payload as CallSummary
                if ((bits and 0x11) == 16 && composer.D()) {
                    composer.R()
                } else {
                    AssistantScreens.showLabeledValue("Sammanfattning", summary.summary, composer, 6)
                    // After the labelled summary, every section is a bullet list.
                    AssistantScreens.bulletList("Beslut", summary.decisions, composer, 6)
                    AssistantScreens.bulletList("Nästa steg", summary.nextSteps, composer, 6)
                    AssistantScreens.bulletList("Uppföljning", summary.followUps, composer, 6)
                    AssistantScreens.bulletList("Kontaktpersoner", summary.contacts, composer, 6)
                    AssistantScreens.bulletList("Tidsfrister", summary.deadlines, composer, 6)
                }
            }
            // The bodies of other pages wait in pending/.
            else -> {}
        }
        // Unit comes back from every branch, including unknown indices.
        return Unit
    }
}
