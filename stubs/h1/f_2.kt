// Stand-in: Compose's ImageVector under its obfuscated name (a home card's icon).
package h1

typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
