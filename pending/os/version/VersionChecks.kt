/*
 * Answers SDK level questions from Build.VERSION. The companion's init runs once, when the class
 * is loaded, and isAtLeastVanillaIceCream checks the API level and, on API 34, the codename.
 */
package os.version

import android.os.Build
import sdk.ExtensionVersions
import java.util.Locale

abstract class VersionChecks {
    companion object {
        init {
            // Reads the SDK extension levels once, when the class is loaded
            val sdkLevel = Build.VERSION.SDK_INT
            if (sdkLevel >= 30) {
                ExtensionVersions.extensionVersion(30)
            }
            if (sdkLevel >= 30) {
                ExtensionVersions.extensionVersion(31)
            }
            if (sdkLevel >= 30) {
                ExtensionVersions.extensionVersion(33)
            }
            if (sdkLevel >= 30) {
                ExtensionVersions.extensionVersion(1000000)
            }
        }

        @JvmStatic
        val isAtLeastVanillaIceCream: Boolean
            get() {
                val sdkLevel = Build.VERSION.SDK_INT
                // For example, SDK 35 or higher gives true and 33 gives false. On 34, codename REL
                // gives false, and any other codename counts only if its uppercase form sorts at
                // or after VANILLAICECREAM.
                return if (sdkLevel >= 35) {
                    true
                } else if (sdkLevel < 34) {
                    false
                } else {
                    // Preview builds on API 34 report the coming release by codename
                    val codename = Build.VERSION.CODENAME
                    "REL" != codename &&
                        codename.uppercase(Locale.ROOT) >= "VanillaIceCream".uppercase(Locale.ROOT)
                }
            }
    }
}
