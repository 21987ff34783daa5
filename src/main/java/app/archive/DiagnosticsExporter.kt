/*
 * Builds a diagnostics JSON snapshot with device and build fields, provider status and recent
 * event log lines. It writes the snapshot under no-backup storage, then writes a SHA-256 hex
 * checksum of the written bytes to a sibling .sha256 file. Provider entries come from
 * VoiceProviderSet. Event lines come from EventLog's file, read under the same lock that
 * EventLog.append holds. The returned ExportResult points at both files and carries the checksum
 * string.
 */
package app.archive

import android.content.Context
import android.os.Build
import app.voice4.VoiceProviderSet
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class DiagnosticsExporter(
    val context: Context,
    val providerCatalog: VoiceProviderSet,
    val eventLog: EventLog,
) {
    fun export(): ExportResult {
        // The events array holds raw log lines, at most maxEntries of them taken from the end, and
        // a missing log file gives an empty array. Locking on eventLog uses the same monitor as
        // append's @Synchronized, so the file is not read while append rewrites it.
        val root =
            JSONObject()
                .put("format", "voxa.diagnostics.v1")
                .put("exportId", UUID.randomUUID().toString())
                .put("createdAtMillis", System.currentTimeMillis())
                .put("appVersion", "0.1.1")
                .put("versionCode", 2)
                .put("buildType", "release")
                .put("androidSdk", Build.VERSION.SDK_INT)
                .put("manufacturer", Build.MANUFACTURER)
                .put("model", Build.MODEL)
                .put("containsConversationContent", false)
                .put(
                    "providers",
                    JSONArray(
                        providerCatalog.getProviders().map {
                            JSONObject()
                                .put("id", it.id)
                                .put("role", it.role)
                                .put("configured", it.configured)
                                .put("safeMessage", it.safeUserMessage)
                        },
                    ),
                )
                .put("events", JSONArray(synchronized(eventLog) { eventLog.file.takeIf(File::exists)?.readLines()?.takeLast(eventLog.maxEntries).orEmpty() }))
        val directory = File(context.noBackupFilesDir, "diagnostics").apply { mkdirs() }
        // Each export gets a new millisecond-stamped name, so earlier exports stay in the
        // directory unless two exports run in the same millisecond.
        val output = File(directory, "voxa-diagnostics-${System.currentTimeMillis()}.json")
        output.writeText(root.toString(2))
        val digest = MessageDigest.getInstance("SHA-256")
        output.inputStream().use { stream ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            // At end of stream read returns -1, which takeIf turns into null, and that null ends
            // the sequence.
            generateSequence { stream.read(buffer).takeIf { it > 0 } }.forEach { length -> digest.update(buffer, 0, length) }
        }
        // Each byte becomes two lowercase hex digits, negative bytes included (-1 gives "ff"), so
        // the 32-byte digest is always 64 characters.
        val checksum = digest.digest().joinToString("") { "%02x".format(it) }
        val checksumFile = File(directory, "${output.name}.sha256")
        checksumFile.writeText(checksum)
        return ExportResult(output, checksum, checksumFile)
    }
}
