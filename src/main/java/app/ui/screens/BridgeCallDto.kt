/*
 * Holds two page destinations, built once when the object first loads and exposed as static
 * fields. Each is a PageDestination whose kind picks the Help layout or the Support layout.
 */
package app.ui.screens

import androidx.compose.runtime.Composable

/**
 * The graph's prebuilt destinations that take nothing from the builder, on the holder the graph
 * names: the Help page (the Help Center card with its FAQ, then the help guide) and the Support page
 * (the support card).
 */
object BridgeCallDto {
    @JvmField val helpContent = q0.a_2(false, -75831828, PageDestination(0))
    @JvmField val supportContent = q0.a_2(false, -116902772, PageDestination(1))
}

/**
 * A destination body (scope, entry, composer, changed) that lays out one page of shared sections:
 * kind 0 Help, any other Support.
 */
class PageDestination(private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Scope, entry and the changed flags are ignored and only the composer argument is cast, so
     * anything other than an i0.p_2 there throws ClassCastException.
     */
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val page: @Composable () -> Unit = {
            when (kind) {
                0 -> ScreenList {
                    ComposableContent.HelpCenterScreen(this)
                    HelpGuide()
                }
                else -> ScreenList(ButtonLambdas.supportScreenList)
            }
        }
        runIn((composer as i0.p_2).composer, page)
        return Unit
    }
}
