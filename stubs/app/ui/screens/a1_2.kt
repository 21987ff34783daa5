// Stand-in: the sp unit under the bare name a1_2 (y: a whole number of sp as a packed TextUnit).
package app.ui.screens

object a1_2 {
    @JvmStatic
    fun y(value: Int): Long = 0x1_0000_0000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
