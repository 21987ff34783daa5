package security

import app.security.SensitiveBytes

fun ByteArray.wipe() = SensitiveBytes.wipe(this)
