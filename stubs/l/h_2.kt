// Stand-in: AnimatedContentScope under its obfuscated name, the receiver of a graph destination's
// content; it wraps the real scope navigation-compose gives the destination.
package l

import androidx.compose.animation.AnimatedContentScope

class h_2(@JvmField val scope: AnimatedContentScope)
