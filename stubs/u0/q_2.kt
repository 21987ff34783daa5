// Stand-in: compose-ui's Modifier under its obfuscated name (used as a type only).
package u0

typealias q_2 = androidx.compose.ui.Modifier
