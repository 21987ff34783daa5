/*
 * Stores four colours as the Long of their packed value; callers rebuild them with
 * Color(x.toULong()).
 */
package o5

import androidx.compose.ui.graphics.Color

/** The app's splash colours, as packed Color values. */
object c_2 {
    @JvmField val a: Long = Color(0xFF1B2A4A).value.toLong()
    @JvmField val b: Long = Color(0xFF4A5568).value.toLong()
    @JvmField val d: Long = Color(0xFFF7F4EE).value.toLong()
    @JvmField val i: Long = Color(0xFF2D3748).value.toLong()
}
