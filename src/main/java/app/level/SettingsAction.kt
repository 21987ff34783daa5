package app.level

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

class SettingsAction(private val context: Context, private val whichBranch: Int) : () -> Any {
    override fun invoke(): Any {
        // Any value other than 0 opens the subscriptions page instead of returning a file.
        return when (whichBranch) {
            // File that backs the user settings preferences data store
            0 -> {
                // The suffix is appended to a name that already ends in it.
                val fileName = "user_settings.preferences_pb" + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            // Opens the Play Store subscriptions page of this app
            else -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions?package=com.nortador.premium")
                )
                context.startActivity(intent)
                // The page-opening branch yields Unit because it has no value to return.
                Unit
            }
        }
    }
}
