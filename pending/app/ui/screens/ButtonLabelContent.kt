/*
 * Draws a button label into the composer passed as the second argument. mode picks which set of
 * labels is used, and resuming picks between the two texts of that set. In every mode, the first
 * step checks the third argument: when its bits under 0x11 equal 16 and composer.D() is true, only
 * composer.R() runs and nothing is drawn. Mode 0 places an icon, then the modifier from
 * c_2.n(Modifier, 8), then text, in that order. Mode 1 draws either a progress indicator or
 * sign-in text. All remaining modes draw a single text.
 */
package app.ui.screens

import androidx.compose.ui.Modifier

class ButtonLabelContent(
    val resuming: Boolean,
    val mode: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val composer = p1 as i0.p_2
            // Example: a flag value of 16 gives 16 and 0x11 = 16, so D() decides whether drawing
            // is skipped. Values of 17 or 1 give 17 and 1, so the label is always drawn.
            if (((p2 as Number).toInt() and 0x11) == 16 && composer.D()) {
                composer.R()
            } else {
                val icon: androidx.compose.ui.graphics.vector.ImageVector
                if (resuming) {
                    icon = a.a_2.t()
                } else {
                    // The pause icon is kept in the shared field f7.a_2.g. It is built on the
                    // first non-resuming draw and reused by every later one, across all instances.
                    var pauseIcon = f7.a_2.g
                    if (pauseIcon == null) {
                        // Builds the pause icon once and caches it.
                        val builder = h1.e_2("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = h1.i0_2.a
                        val fill = b1.q0_2(b1.v_2.b)
                        val path = h1.g_2(0)
                        path.i(6.0f, 19.0f)
                        path.f(4.0f)
                        path.g(10.0f, 5.0f)
                        path.g(6.0f, 5.0f)
                        path.n(14.0f)
                        path.b()
                        path.i(14.0f, 5.0f)
                        path.n(14.0f)
                        path.f(4.0f)
                        path.g(18.0f, 5.0f)
                        path.f(-4.0f)
                        path.b()
                        // The finished path is added to the builder with a fill made from
                        // b1.v_2.b. Only after that does builder.b() produce the icon that gets
                        // cached.
                        h1.e_2.a(builder, path.a, fill)
                        pauseIcon = builder.b()
                        f7.a_2.g = pauseIcon
                    }
                    icon = pauseIcon
                }
                f0.g2_2.b(icon, null, null, 0L, composer, 48, 12)
                r.b_2.a(composer, androidx.compose.foundation.layout.c_2.n(Modifier, 8))
                // The text switches between continuing and pausing the voice conversation,
                // matching the icon chosen above.
                f0.o7_2.b(
                    if (resuming) {
                        "Fortsätt röstkonversation"
                    } else {
                        "Pausa röstkonversation"
                    }, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
        1 -> {
            val composer = p1 as i0.p_2
            if (((p2 as Number).toInt() and 0x11) == 16 && composer.D()) {
                composer.R()
            } else if (resuming) {
                composer.X(-764198509)
                f0.z4_2.a(
                    androidx.compose.foundation.layout.c_2.j(Modifier, 20), b1.v_2.c, 2, 0L, 0, composer, 438
                )
                composer.q(false)
            } else {
                composer.X(-764055475)
                // The sign-in text takes its style from the h field of the value composer.k
                // returns for f0.u7_2.a, read as f0.t7_2.
                f0.o7_2.b(
                    "Logga in med Google", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.k(f0.u7_2.a) as f0.t7_2).h, composer, 6, 0, 65534
                )
                composer.q(false)
            }
            Unit
        }
        // Modes 2 and 3 share the same pair of labels: Vald when resuming is true, Välj otherwise.
        2, 3 -> {
            val composer = p1 as i0.p_2
            if (((p2 as Number).toInt() and 0x11) == 16 && composer.D()) {
                composer.R()
            } else {
                f0.o7_2.b(
                    if (resuming) {
                        "Vald"
                    } else {
                        "Välj"
                    }, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
        // Mode 4 switches between clearing a default and choosing one.
        4 -> {
            val composer = p1 as i0.p_2
            if (((p2 as Number).toInt() and 0x11) == 16 && composer.D()) {
                composer.R()
            } else {
                f0.o7_2.b(
                    if (resuming) {
                        "Rensa standard"
                    } else {
                        "Välj standard"
                    }, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
        else -> {
            val composer = p1 as i0.p_2
            if (((p2 as Number).toInt() and 0x11) == 16 && composer.D()) {
                composer.R()
            } else {
                f0.o7_2.b(
                    if (resuming) {
                        "Avmarkera"
                    } else {
                        "Använd vid samtal"
                    }, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                )
            }
            Unit
        }
    }
}
