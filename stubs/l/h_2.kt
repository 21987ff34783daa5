// Stand-in: animation's AnimatedContentScope under its obfuscated name; the graph's destinations
// receive the real scope wrapped in it.
package l

import androidx.compose.animation.AnimatedContentScope

class h_2(@JvmField val scope: AnimatedContentScope)
