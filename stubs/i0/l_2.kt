// Stand-in: Composer.Empty under its obfuscated name.
package i0

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField val a: Any = Composer.Empty
}
