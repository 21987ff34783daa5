// Stand-in: material3 Text under its obfuscated name (R8 dropped the unused parameters); each
// bit of [defaults] that is set leaves that parameter at Text's own default.
package f0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

object o7_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: Any?, composer: i0.p_2, changed: Int, changed1: Int, defaults: Int,
    ) = runIn(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // changed and changed1 are ignored, though real Text reads them to skip recomposition;
        // bits 4, 6, 9 and 15 are never read, so Text's other parameters always keep their
        // defaults.
        Text(
            text = text,
            modifier = if (given(1) && modifier != null) modifier as Modifier else Modifier,
            color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(3)) box(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(5)) fontWeight as FontWeight? else null,
            letterSpacing = if (given(7)) box(letterSpacing) else TextUnit.Unspecified,
            textDecoration = if (given(8)) textDecoration as TextDecoration? else null,
            lineHeight = if (given(10)) box(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11)) box<TextOverflow>(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            style = if (given(16) && style != null) style as TextStyle else LocalTextStyle.current,
        )
    }
}
