/*
 * Draws a case's document drafts inside a column, as a three-argument lambda whose inputs are the
 * case (firstArg) and an optional preselected draft (secondArg). Without a case, or with neither a
 * preselected draft nor any saved draft, it shows a labelled empty message. Otherwise it draws the
 * chosen draft first and then every stored draft after the list's first.
 */
package app.ui.screens

import app.support.CaseFile
import app.support.DocumentDraft

/**
 * The case's document drafts: ReviewScreenContent's caseIndex 1, moved out of that class so that
 * it compiles while the rest of the class waits in pending/. p1 is the column scope, p2 the
 * composer and p3 the packed change flags.
 */
class DocumentDraftsContent(
    val firstArg: Any?,
    val secondArg: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val columnScope = p1 as r.s_2
        val composer = p2 as i0.p_2
        val changed = (p3 as Number).toInt()
        var document = secondArg as DocumentDraft?
        val caseFile = firstArg as CaseFile?
        if ((changed and 0x11) == 16 && composer.D()) {
            composer.R()
        } else if (caseFile == null) {
            composer.X(1968713370)
            AssistantScreens.ShowLabeledEmpty(
                "Inget valt ärende",
                "Välj ett ärende för att se dokumentutkast.",
                composer,
                54,
            )
            composer.q(false)
        } else {
            val docs = caseFile.documentDrafts
            // A preselected draft is still drawn when the case's list is empty; this message
            // appears only when there is no draft at all.
            if (document == null && docs.isEmpty()) {
                composer.X(1968877732)
                AssistantScreens.ShowLabeledEmpty(
                    "Inga dokument ännu",
                    "Avsluta samtalet för att skapa sammanfattning och e-postutkast.",
                    composer,
                    54,
                )
                composer.q(false)
            } else {
                composer.X(1969007374)
                if (document == null) {
                    // Without a preselected draft, the list's first entry is drawn first. With
                    // drafts [a, b, c] the order is a, b, c.
                    document = docs.firstOrNull()
                }
                composer.X(1310444316)
                if (document != null) {
                    AssistantScreens.showGeneratorScreen(document, composer, 0)
                }
                composer.q(false)
                // drop(1) always skips the list's first entry, even when a preselected draft took
                // its place. With preselected x and drafts [a, b], the order is x, b.
                for (draft in docs.drop(1)) {
                    AssistantScreens.showGeneratorScreen(draft, composer, 0)
                }
                composer.q(false)
            }
        }
        return Unit
    }
}
