/*
 * Turns an untyped input into an updated copy of a SupportCaseDraft and hands that copy to
 * onUpdate, with kind choosing which single field changes. Every call copies from the draft
 * captured at construction. Two calls on one instance therefore both start from that draft, and
 * the second result lacks the first's change.
 */
package app.ui.screens

import app.support.SupportCaseDraft

class FormStateUpdater2(
    val onUpdate: (SupportCaseDraft) -> Unit,
    val state: SupportCaseDraft,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * p1 must be a Boolean for kinds 0 and 5 and a String for all others, and a mismatch or null
     * makes the cast throw. Any kind other than 0 through 5, negative ones included, sets status.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                onUpdate(
                    this.state.copy(
                        analysisReviewed = p1 as Boolean
                    )
                )
            }

            1 -> {
                onUpdate(
                    this.state.copy(
                        plannedAction = p1 as String
                    )
                )
            }

            2 -> {
                onUpdate(
                    this.state.copy(
                        dueDate = p1 as String
                    )
                )
            }

            3 -> {
                onUpdate(
                    this.state.copy(
                        notes = p1 as String
                    )
                )
            }

            4 -> {
                // A new goal clears the deadline confirmation
                onUpdate(
                    this.state.copy(
                        goal = p1 as String,
                        deadlineConfirmed = false
                    )
                )
            }

            5 -> {
                onUpdate(
                    this.state.copy(
                        deadlineConfirmed = p1 as Boolean
                    )
                )
            }

            else -> {
                onUpdate(
                    this.state.copy(
                        status = p1 as String
                    )
                )
            }
        }
    }
}
