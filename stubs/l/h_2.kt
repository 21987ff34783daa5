// Stand-in: AnimatedContentScope under its obfuscated name, as the graph's destinations receive
// it; it holds the real scope (which is sealed, so it can't be implemented here).
package l

import androidx.compose.animation.AnimatedContentScope

class h_2(@JvmField val scope: AnimatedContentScope)
