// Stand-in: FontWeight's companion values under their obfuscated name.
package h2

import androidx.compose.ui.text.font.FontWeight

object k_2 {
    @JvmField val d: FontWeight = FontWeight.Medium
    @JvmField val e: FontWeight = FontWeight.SemiBold
    @JvmField val f: FontWeight = FontWeight.Bold
}
