package app.ui

import android.app.Dialog
import app.effects.DisposeResult
import kotlin.jvm.internal.Lambda

class DismissCallback(private val target: DialogWrapper, private val kind: Int) : Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        return when (kind) {
            // Back press: forward the dismiss request.
            0 -> {
                // It returns Unit because the caller expects Any.
                target.onDismissRequest()
                Unit
            }
            // Effect start: show the dialog and return the effect's dispose result.
            else -> {
                // DialogWrapper is used directly as a Dialog, and the DisposeResult holds onto it
                // so it can be dismissed later.
                val dialog: Dialog = target
                dialog.show()
                DisposeResult(dialog, 3)
            }
        }
    }
}
