// Stand-in: Modifier.then under the obfuscated member name j the screens call it by.
package app.ui.screens

import androidx.compose.ui.Modifier

fun Modifier.j(other: Modifier): Modifier = then(other)
