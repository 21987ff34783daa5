// Stand-in: Compose's TextStyle with its font size and line height as packed TextUnits (the fields
// the VOXA theme reads) and copy(…) with a new size and line height; hands on to the real TextStyle.
package text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class TextStyle(@JvmField val style: androidx.compose.ui.text.TextStyle) {
    @JvmField val spanStyle = SpanStyle(style.fontSize.packed())
    @JvmField val paragraphStyle = ParagraphStyle(style.lineHeight.packed())

    class SpanStyle(@JvmField val fontSize: Long)
    class ParagraphStyle(@JvmField val lineHeight: Long)

    companion object {
        // Only font size and line height change; the colour, weight, style, letter spacing and
        // alignment passed in are ignored, whereas the real copy applies them.
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copy(
            source: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
            letterSpacing: Long, lineHeight: Long, textAlign: Any?, defaults: Int,
        ) = TextStyle(source.style.copy(fontSize = unpack(fontSize), lineHeight = unpack(lineHeight)))

        // The unit type sits in bits 32-39 (1 = sp, 2 = em), the value's float bits below.
        private fun TextUnit.packed(): Long = when {
            isSp -> 0x100000000L
            isEm -> 0x200000000L
            else -> 0L
        } or (value.toRawBits().toLong() and 0xFFFFFFFFL)

        private fun unpack(packed: Long): TextUnit {
            val value = Float.fromBits(packed.toInt())
            return when (packed and 0xff00000000L) {
                0x100000000L -> value.sp
                0x200000000L -> value.em
                else -> TextUnit.Unspecified
            }
        }
    }
}
