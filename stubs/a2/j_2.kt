// Stand-in: Compose's SemanticsPropertyReceiver under its obfuscated name (only passed to a2.u_2).
package a2

typealias j_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
