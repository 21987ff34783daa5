/*
 * Keeps a bounded, pipe-separated event log in no-backup storage and rewrites the whole file
 * through a temporary file on each append. Failures are logged and swallowed, so callers never get
 * an exception.
 */
package app.archive

import android.content.Context
import android.util.Log
import java.io.File

class EventLog(context: Context) {
    val file = File(context.noBackupFilesDir, "diagnostics/events.log")
    val maxEntries = 100
    val maxBytes = 256 * 1024L

    @Synchronized
    fun append(category: String, action: String, outcome: String) {
        try {
            file.parentFile?.mkdirs()
            // Each field is lowercased, and any character outside a-z, 0-9, underscore, dot and
            // hyphen becomes an underscore, so "Call Start|OK" becomes "call_start_ok" and no
            // field can hold the separator; each field is then cut to 48 chars.
            val details = listOf(category, action, outcome).joinToString("|") { it.lowercase().replace(Regex("[^a-z0-9_.-]"), "_").take(48) }
            val line = "${System.currentTimeMillis()}|$details"
            
            // Keeping the last 99 lines leaves at most 100 after the new one; once the file
            // reaches 256 KiB, all history is dropped and the file restarts with this line.
            val existing = if (file.exists() && file.length() < maxBytes) {
                 file.readLines().takeLast(maxEntries - 1)
            } else {
                emptyList()
            }
            
            val newLines = existing + line
            val content = newLines.joinToString("\n")
            
            val temp = File(file.parentFile, "${file.name}.tmp")
            temp.writeText(content)
            if (!temp.renameTo(file)) {
                file.writeText(temp.readText())
            }
            temp.delete()
        } catch (e: Exception) {
            Log.e("NonSensitiveEventLog", "Failed to write log: ${e.message}")
        }
    }
}
