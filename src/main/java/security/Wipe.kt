/*
 * Lets any ByteArray call wipe() directly by delegating to SensitiveBytes.wipe.
 */
package security

import app.security.SensitiveBytes

fun ByteArray.wipe() = SensitiveBytes.wipe(this)

// The enrollment uploader names the wiper from this package.
typealias SensitiveBytes = app.security.SensitiveBytes
