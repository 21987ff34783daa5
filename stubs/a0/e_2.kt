// Stand-in: the string-concatenation helper R8 outlined (prefix, number, suffix).
package a0

object e_2 {
    @JvmStatic
    fun j(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
