// Stand-in: compose-ui's ContentScale under its obfuscated name (used as a type only).
package r1

typealias k0_2 = androidx.compose.ui.layout.ContentScale
