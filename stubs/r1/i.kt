// Stand-in: ContentScale's companion values under their obfuscated name (Image's default, Fit).
package r1

import androidx.compose.ui.layout.ContentScale

object i {
    @JvmField val a: ContentScale = ContentScale.Fit
}
