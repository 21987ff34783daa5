/*
 * Dispatches on kind to one of five actions. Kinds 0, 1, 2 and any kind above 3 draw a composable
 * from title and action, using p1 as the composer. Kind 3 is instead a handler taking a support
 * case and a String. The two-argument constructor always builds kind 3, while the four-argument
 * one takes kind directly and ignores unused. The composable kinds never read p2, and invoke
 * returns Unit in every case.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.support.CaseFile
import app.support.DocumentDraft
import app.support.SupportCase
import app.voice3.NavigationOptions
import lambdas.TrackedLambda

class PanelAction : Function2<Any?, Any?, Any?> {

    val kind: Int
    val action: Any
    val title: Any

    constructor(
        label: (Any?, Any?) -> Any?,
        action: NavController,
    ) {
        this.kind = 3
        this.title = label
        this.action = action
    }

    /**
     * kind decides how title and action are cast in invoke, so values of the wrong type for that
     * kind fail at the cast rather than here.
     */
    constructor(
        label: Any,
        unused: Int,
        kind: Int,
        action: Any,
    ) {
        this.kind = kind
        this.title = label
        this.action = action
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val b = title as PanelState
                val c = action as () -> Any?
                val composer = p1 as Composer
                AssistantComponents.panelContent(
                    b,
                    c,
                    composer,
                    updateChangedFlags(1),
                )
            }

            1 -> {
                val b = title as CaseFile
                val c = action as DocumentDraft
                val composer = p1 as Composer
                AssistantComponents.documentCard(
                    b,
                    c,
                    composer,
                    updateChangedFlags(1),
                )
            }

            2 -> {
                val b = title as (Any?, Any?) -> Any?
                val c = action as (Any?, Any?) -> Any?
                val composer = p1 as Composer
                AssistantComponents.twoPane(
                    b,
                    c,
                    composer,
                    updateChangedFlags(1),
                )
            }

            3 -> {
                val b = title as (Any?, Any?) -> Any?
                val c = action as NavController
                val supportCase = p1 as SupportCase
                val index = p2 as String
                // The label function acts as a predicate over the case in p1 and the String in p2.
                // Only a true result navigates to the Goal route.
                if (b(supportCase, index) as Boolean) {
                    c.navigate(Screen.Goal.route, NavigationOptions(13))
                }
                return Unit
            }

            else -> {
                val b = title as String
                val c = action as TrackedLambda
                val composer = p1 as Composer
                StepComponents.labeledBlock(
                    b,
                    c,
                    composer,
                    updateChangedFlags(55),
                )
            }
        }
        return Unit
    }
}
