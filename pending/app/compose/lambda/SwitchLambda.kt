/*
 * Runs one of four behaviors on its four arguments, picked by `kind` and using the `captured`
 * value. Kind 0 returns a Typeface, kind 1 hands everything to a new DirectVoiceLineItem, and kind
 * 2 binds a query and then returns an SQLiteCursor. Any other kind checks bit flags before calling
 * `captured` as a three-argument function.
 */
package app.compose.lambda

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import app.voice.DeliveryChannel
import app.voice3.DirectVoiceLine

class SwitchLambda(
    val captured: Any,
    val kind: Int,
) : Lambda<Any?>(4),
    Function4 {
    override fun a(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                // Resolves a typeface and tracks results that may still change.
                val family = p1 as h2.p_2
                val weight = p2 as FontWeight
                val style = (p3 as h2.i).a
                val synthesis = (p4 as h2.j_2).a
                val holder = captured as k2.d_2
                val result = (holder.e as h2.e_2).b(family, weight, style, synthesis)
                // Non-`h2.r_2` results are wrapped with the previous `holder.j` and stored back
                // into it, so trackers chain in call order.
                if (result !is h2.r_2) {
                    val tracker = c4.e_2(result, holder.j)
                    holder.j = tracker
                    tracker.d as Typeface
                } else {
                    result.a as Typeface
                }
            }
            1 -> DirectVoiceLineItem(captured).invoke(p1, p2, p3, p4)
            2 -> {
                // Binds the query's arguments before the cursor is created.
                val database = p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                (captured as n4.d_2).j(o4.h_2(query!!))
                SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val scope = p1 as s.c_2
                (p2 as Number).toInt()
                val composer = p3 as i0.p_2
                var dirty = (p4 as Number).toInt()
                // If bits 2 and 4 of `dirty` are both clear, one is set from `composer.f(scope)`:
                // with `dirty` 0 and true, it becomes 4.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                // The value 130 needs 0x80 and 0x02 set and 0x01 clear. For example, 0x82 matches,
                // and if `D()` is true, `R()` runs instead of the call.
                if ((dirty and 0x83) == 130 && composer.D()) {
                    composer.R()
                } else {
                    (captured as Function3).invoke(scope, composer, dirty and 0xe)
                }
                // This branch always returns Unit.
                Unit
            }
        }
}
