// Stand-in: kotlin's ByteArray.fill(0) under the obfuscated name the playback collector calls.
package r6

object m_2 {
    @JvmStatic
    fun U(bytes: ByteArray) = bytes.fill(0)
}
