/*
 * Adds six items to a lazy list scope in a fixed order: a summary, an editable case block, two
 * detail items, a status item and a second case block. The same MutableState holders and the
 * editable flag are handed to several of these items, so the items share that state rather than
 * each holding its own copy.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.support.SupportCallPreparation
import app.support.SupportCase

class CaseListContent2(
    val onBack: () -> Unit,
    val onUpdate: Function1<Any?, Unit>,
    val preparation: SupportCallPreparation,
    val supportCase: SupportCase,
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val tertiaryState: MutableState<Any?>,
    val checked: Boolean?,
    val text: String,
    val clickListener: ClickListener,
    val focusHandle: FocusHandle,
    val editable: Boolean,
) : Function1<Any?, Unit> {

    override fun invoke(
        p1: Any?
    ) {
        // The receiver arrives untyped, and anything other than a LazyListScope, including null,
        // makes this cast throw.
        val scope = p1 as LazyListScope
        scope.item(
            content = SummaryLayoutAction(
                3,
                this.supportCase,
                this.onBack
            )
        )
        scope.item(
            content = SupportCaseContent(
                this.editable,
                this.text,
                this.focusHandle,
                this.clickListener,
                this.primaryState,
                this.secondaryState,
                this.tertiaryState
            )
        )
        scope.item(
            content = DetailPreparationItems(
                this.preparation,
                11
            )
        )
        // checked is nullable and is passed on unchanged, including when it is null.
        scope.item(
            content = DetailPreparationItems(this.checked, 12)
        )
        scope.item(
            content = StatusItems(this.secondaryState, this.editable)
        )
        scope.item(
            content = SupportCaseContent(
                this.editable,
                this.checked,
                this.text,
                this.onUpdate,
                this.onBack,
                this.secondaryState,
                this.primaryState
            )
        )
    }
}
