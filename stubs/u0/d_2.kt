// Stand-in: compose-ui's Alignment under its obfuscated name (used as a type only).
package u0

typealias d_2 = androidx.compose.ui.Alignment
