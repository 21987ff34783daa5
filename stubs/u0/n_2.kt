// Stand-in: the Modifier companion under its obfuscated name.
package u0

import androidx.compose.ui.Modifier

object n_2 {
    @JvmField val a: Modifier = Modifier
}
