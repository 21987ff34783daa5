// Stand-in: material3 Text and Icon and foundation's Spacer under the names app.ui.*, as the
// screens call them with an explicit (real) Composer; each hands on to the f0/r stand-ins.
package app.ui

import androidx.compose.runtime.Composer

fun Text(
    text: String, modifier: Any?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
    textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = f0.o7_2.b(
    text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
    maxLines, minLines, style, i0.p_2(composer), changed, changed1, defaults,
)

fun Icon(image: Any, description: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
    f0.g2_2.b(image, description, modifier, tint, i0.p_2(composer), changed, defaults)

fun Spacer(composer: Composer, modifier: Any) = r.b_2.a(i0.p_2(composer), modifier)
