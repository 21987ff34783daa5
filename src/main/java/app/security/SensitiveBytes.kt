/*
 * Overwrites every byte of the given array with zero, in place.
 */
package app.security

/** Zeroes buffers that held audio or key material once they are no longer needed. */
object SensitiveBytes {
    fun wipe(bytes: ByteArray) = bytes.fill(0)
}
