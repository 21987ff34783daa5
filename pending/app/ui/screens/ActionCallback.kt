package app.ui.screens

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import common.NavigationOptions
import dispatch.HandlerDispatch
import effects.EffectDisposal
import model.CaseEntry
import app.support.CaseFile
import model.CaseSession
import model.DocumentVersion

            0 -> {
                val uriHandler = first as UriHandler
                val errorMessage = second as MutableState<String?>
                val url = arg as String
                // Clearing first means an earlier failure message disappears as soon as a new open
                // is attempted.
                errorMessage.value = null
                try {
                    uriHandler.openUri(url)
                } catch (e: Exception) {
                    errorMessage.value = "Webbplatsen kunde inte öppnas. Kontrollera att en webbläsare finns på telefonen."
                }
                Unit
            }
            1 -> {
                val action = first as () -> Unit
                val context = second as Context
                // Returns an EffectDisposal rather than Unit, so callers of this kind use the
                // result.
                EffectDisposal(2, action, context)
            }
            2 -> {
                val onOpenCase = first as (CaseFile) -> Unit
                val navController = second as NavController
                val caseFile = arg as CaseFile
                // The case is handed over before navigating, so the detail screen can read it when
                // it appears.
                onOpenCase(caseFile)
                navController.navigate(Screen.CaseDetail, NavigationOptions(14))
                Unit
            }
            3 -> {
                val onToggle = first as (CaseEntry, Boolean) -> Unit
                val entry = second as CaseEntry
                val checked = arg as Boolean
                onToggle(entry, checked)
                Unit
            }
            4 -> {
                val onActiveChange = first as (Boolean) -> Unit
                val session = second as CaseSession?
                val scope = arg as DisposableEffectScope
                // Active while a session exists; the dispose hook below always reports inactive
                // when the effect leaves composition or restarts.
                onActiveChange(session != null)
                scope.onDispose { onActiveChange(false) }
            }
            else -> {
                val dispatcher = first as HandlerDispatch
                val block = second as Runnable
                // Any kind not listed above cancels a pending block on the dispatcher's handler.
                dispatcher.handler.removeCallbacks(block)
                Unit
            }
        }
    }
}
