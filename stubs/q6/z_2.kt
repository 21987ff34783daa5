// Stand-in: kotlin.Unit under its obfuscated name.
package q6

object z_2 {
    @JvmField val a: Unit = Unit
}
