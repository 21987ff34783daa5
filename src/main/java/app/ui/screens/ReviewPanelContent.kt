package app.ui.screens

import ui.content.ContentStyle as AppShapes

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
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            else -> {
                val composer = p1 as i0.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.D()) {
                    composer.R()
                } else {
                    // Shapes always come from the app theme. Colors and typography are passed in
                    // through the first and second arguments.
                    val shapes = AppShapes.shapes
                    f0.j2_2.a(
                        firstArg as app.ui.ContentColors, shapes, secondArg as ui.TextStyles,
                        thirdArg as composition.ComposableLambda,
                        composer, 3120,
                    )
                }
            }
        }
        return Unit
    }
}
