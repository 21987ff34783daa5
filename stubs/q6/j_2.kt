// Stand-in: kotlin.Pair under its obfuscated name (a is first, b second).
package q6

class j_2(@JvmField val a: Any?, @JvmField val b: Any?)
