/*
 * Pairs an exported diagnostics file with its SHA-256 hex checksum and the file that holds that
 * checksum.
 */
package app.archive

import java.io.File

data class ExportResult(
    val file: File,
    val checksum: String,
    val checksumFile: File,
)
