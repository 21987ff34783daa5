// Stand-in: compose-ui's Painter under its obfuscated name (used as a type only).
package g1

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
