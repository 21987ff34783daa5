/*
 * Runs a deferred document-comment action in which every kind takes the same branch. That branch
 * reads a DocumentViewModel, a SupportDocument, an upload-action state and the comment text from
 * state, may start an upload, and then clears the upload action.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.support.SupportDocument
import app.voice3.DocumentLambda
import app.voice3.DocumentViewModel

class DeferredAction : () -> Unit {
    val kind: Int
    val first: Any?
    val state: MutableState<*>
    val second: Any?
    val third: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        state: MutableState<*>,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            else -> {
                val documentViewModel = first as DocumentViewModel
                val document = second as SupportDocument
                val uploadAction = third as MutableState<String?>
                val comment = state.value as String
                // Kommentaren sparas bara för dokument i det ärende som är öppet.
                val authorizedCase =
                    document.caseId == documentViewModel.state.value.caseId

                // The comment length is measured after trimming, so " hi " (2) passes, while blank
                // text (0) or 1,201 characters fails; a non-empty reviewNote also blocks the
                // upload.
                if (authorizedCase && comment.trim().length in 1..1_200 && document.reviewNote.isEmpty()) {
                    documentViewModel.startUpload(
                        DocumentLambda(documentViewModel, document, comment, null)
                    )
                }
                // Cleared whether or not the upload started, so a rejected comment also resets the
                // state to null.
                uploadAction.value = null
            }
        }
    }
}
