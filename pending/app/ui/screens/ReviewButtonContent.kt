/*
 * Supplies the fixed inner content of buttons and one note on the case and review screens through
 * a single callback whose integer kind selects a branch. Each shared instance in the companion is
 * created once with a fixed kind. invoke takes the composer from its second argument and change
 * bits from its third, then either skips the group or emits Text, and sometimes Icon and Spacer,
 * into that composer. Only kind 12 keeps state across calls: it builds a download vector icon on
 * first draw and stores it in SensitiveBytes.downloadIcon for reuse. Every branch returns
 * NoValue.INSTANCE.
 */
package app.ui.screens

import androidx.compose.foundation.layout.c_2
import app.SensitiveBytes
import app.ui.ContentColors
import app.ui.Icon
import app.ui.LocalContentColors
import app.ui.LocalTextStyles
import app.ui.Text
import app.ui.TextStyles
import colorspace.ColorDefaults
import colorspace.SolidBrush
import core.NoValue
import functions.Callback
import icons.AppIcons
import layout.Spacer
import runtime.ComposerState
import ui.EmptyModifier
import vector.PathCommands
import vector.VectorDefaults
import vector.VectorIconBuilder

/**
 * Fixed content of the buttons and notes on the case and review screens.
 * One shared instance per variant; [kind] selects what is drawn.
 */
class ReviewButtonContent(@JvmField val kind: Int) : Callback<Any?, Any?, Any?, Any?> {

    /**
     * The 22 shared instances use kinds 0 to 21, each matching a branch in invoke, so adding a
     * variant means adding both an instance here and a branch there. Several instances draw
     * identical content: kinds 5, 7, 10, 16 and 18 all show "Avbryt", and kinds 4 and 17 both show
     * "Spara granskning".
     */
    companion object {
        @JvmField val fetchLinkedCallsButton = ReviewButtonContent(0)
        @JvmField val reviewCallButton = ReviewButtonContent(1)
        @JvmField val deleteCaseButton = ReviewButtonContent(2)
        @JvmField val discardChangesButton = ReviewButtonContent(3)
        @JvmField val saveReviewButton = ReviewButtonContent(4)
        @JvmField val cancelButton = ReviewButtonContent(5)
        @JvmField val saveDocumentButton = ReviewButtonContent(6)
        @JvmField val cancelOutlinedButton = ReviewButtonContent(7)
        @JvmField val stayButton = ReviewButtonContent(8)
        @JvmField val deleteDocumentButton = ReviewButtonContent(9)
        @JvmField val cancelTextButton = ReviewButtonContent(10)
        @JvmField val saveOriginalButton = ReviewButtonContent(11)
        @JvmField val downloadOriginalButton = ReviewButtonContent(12)
        @JvmField val reviewThisVersionButton = ReviewButtonContent(13)
        @JvmField val addNewVersionButton = ReviewButtonContent(14)
        /**
         * Kind 15 is the only variant that draws a longer note rather than a short button label,
         * and it is set in a smaller text style.
         */
        @JvmField val archiveLimitNote = ReviewButtonContent(15)
        @JvmField val cancelSecondaryButton = ReviewButtonContent(16)
        @JvmField val saveReviewTextButton = ReviewButtonContent(17)
        @JvmField val cancelTertiaryButton = ReviewButtonContent(18)
        @JvmField val backToDocumentButton = ReviewButtonContent(19)
        @JvmField val addOriginalButton = ReviewButtonContent(20)
        /**
         * Kind 21 has no explicit branch and is drawn by the else branch, which also handles any
         * kind outside 0 to 20.
         */
        @JvmField val fetchCurrentDocumentsButton = ReviewButtonContent(21)
    }

    /**
     * The first argument is never read. o1 must be a ComposerState and o2 a Number, or the casts
     * in each branch throw ClassCastException before anything is drawn. The return value is always
     * NoValue.INSTANCE, so callers get nothing back from the drawing itself.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Only the branches that draw an icon use this modifier, as the base for the spacer
        // between the icon and the label.
        val modifier = EmptyModifier.INSTANCE
        val result = NoValue.INSTANCE
        // Every branch follows the same steps: cast the arguments, test the change bits, and then
        // either skip or emit content. Only the emitted content differs between branches.
        when (kind) {
            0 -> {
                val composer = o1 as ComposerState
                // The change bits arrive boxed and are converted to Int before they are masked.
                val changed = (o2 as Number).toInt()
                // The body is skipped only when the bits masked with 0x11 equal 16 and the
                // composer reports that it is skipping. For example, with changed = 0x10 the mask
                // gives 16, so an unchanged group is skipped, while changed = 0x11 gives 17 and
                // the label is always emitted again.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    // Skipping jumps past this group, so the previously emitted text stays in
                    // place and no new Text call is made.
                    composer.skipToGroupEnd()
                } else {
                    Text("Hämta kopplade samtal", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                // Returning inside each branch keeps control from reaching any later branch.
                return result
            }
            1 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Granska samtalet och välj nästa steg", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070)
                }
                return result
            }
            2 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 2 is the only variant that colours its label. It reads the danger
                    // colour from LocalContentColors through the composer, passes it as the third
                    // argument, and uses a different last argument from the plain labels.
                    Text("Ta bort ärendet", null, (composer.readLocal(LocalContentColors) as ContentColors).danger,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
                }
                return result
            }
            3 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Lämna ändringarna", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                return result
            }
            4 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Spara granskning", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                return result
            }
            5 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch is identical to kinds 7, 10, 16 and 18. Editing the label here
                    // changes only the cancelButton instance.
                    Text("Avbryt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return result
            }
            6 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Spara ärendet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
                return result
            }
            7 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Avbryt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return result
            }
            8 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Stanna kvar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                return result
            }
            9 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 9 shows the same label as kind 2 but passes 0L in place of the danger
                    // colour, so it is drawn in the default colour.
                    Text("Ta bort ärendet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
                return result
            }
            10 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Avbryt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return result
            }
            11 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Spara originalet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                return result
            }
            12 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Download icon is built once and cached
                    var icon = SensitiveBytes.downloadIcon
                    if (icon == null) {
                        // The path coordinates that follow all lie between 0 and 24. The builder's
                        // name string is only a label for the vector.
                        val builder = VectorIconBuilder("Filled.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = VectorDefaults.fillType
                        // Both subpaths are filled with one solid black brush, together with the
                        // default fill type read just above.
                        val brush = SolidBrush(ColorDefaults.black)
                        val path = PathCommands(0)
                        // The first subpath traces a bar. It starts at (5,20), moves right 14 to
                        // (19,20), up 2 to (19,18), back to x 5, and down to y 20 before closing.
                        path.moveTo(5.0f, 20.0f)
                        path.horizontalLineToRelative(14.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineTo(5.0f)
                        path.verticalLineTo(20.0f)
                        path.close()
                        // The second subpath traces a down arrow. It runs from (19,9) left 4 to
                        // (15,9), up to (15,3), across to (9,3), down 6 to (9,9), and out to
                        // (5,9). Then it runs diagonally by (7,7) to the tip at (12,16) and back
                        // to (19,9) before closing.
                        path.moveTo(19.0f, 9.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.verticalLineTo(3.0f)
                        path.horizontalLineTo(9.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineTo(5.0f)
                        path.lineToRelative(7.0f, 7.0f)
                        path.lineTo(19.0f, 9.0f)
                        path.close()
                        // Both subpaths go into the builder as one path, so they share the single
                        // brush.
                        VectorIconBuilder.addPath(builder, path.nodes, brush)
                        icon = builder.build()
                        // Storing the built icon in the shared field means later draws of kind 12,
                        // from any instance, skip the construction above entirely.
                        SensitiveBytes.downloadIcon = icon
                    }
                    // The icon is drawn first. A fixed-size spacer and then the label follow in
                    // call order, so the icon comes before the text.
                    Icon(icon, null, null, 0L, composer, 48, 12)
                    // The spacer width comes from the empty modifier with 8f applied. The same
                    // step appears in kinds 19 and 20 to separate their icon from the label.
                    Spacer(composer, c_2.n(modifier, 8f))
                    Text("Hämta original", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070)
                }
                return result
            }
            13 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Granska denna version", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                return result
            }
            14 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Lägg till ny version", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                return result
            }
            15 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The note text names fixed limits: 20 versions and 20 MB per case, and 50 MB
                    // per account. The numbers are literal text, so changing a real limit
                    // elsewhere does not update this note.
                    Text(
                        "Arkivgräns: 20 versioner och 20 MB per ärende, 50 MB per konto. " +
                            "Original tas bort när ärendet raderas. En hämtad kopia ligger utanför NORDA:s krypterade arkiv.",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.readLocal(LocalTextStyles) as TextStyles).smallBody, composer, 6, 0, 65534,
                    )
                }
                return result
            }
            16 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Avbryt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return result
            }
            17 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Spara granskning", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                return result
            }
            18 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Avbryt", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return result
            }
            19 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 12, this branch does not cache the icon here. It calls
                    // AppIcons.backToCaseIcon() on each draw that is not skipped.
                    Icon(AppIcons.backToCaseIcon(), null, null, 0L, composer, 48, 12)
                    Spacer(composer, c_2.n(modifier, 8f))
                    Text("Till ärendet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                        131070)
                }
                return result
            }
            20 -> {
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // As in kind 19, the icon comes from an AppIcons call on each draw rather than
                    // from a field checked in this method.
                    Icon(AppIcons.addOriginalIcon(), null, null, 0L, composer, 48, 12)
                    Spacer(composer, c_2.n(modifier, 8f))
                    Text("Lägg till original", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                return result
            }
            else -> {
                // The else branch uses the same cast and skip steps as the numbered kinds. Kind 21
                // lands here, and so does any other kind outside 0 to 20.
                val composer = o1 as ComposerState
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Text("Hämta aktuella dokument", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                // This return also ends the when expression, so invoke has no path that falls out
                // without returning NoValue.INSTANCE.
                return result
            }
        }
    }
}
