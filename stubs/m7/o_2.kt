// Stand-in: kotlin.text's StringsKt under its obfuscated name (q0 is isBlank, R0 is trim).
package m7

object o_2 {
    @JvmStatic
    fun q0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun R0(text: CharSequence): CharSequence = text.trim()
}
