// Stand-in: Compose's Color under its obfuscated name (a home card's button colours).
package b1

typealias v_2 = androidx.compose.ui.graphics.Color
