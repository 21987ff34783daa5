package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable in the composer a decompiled caller hands over, as the lowered call form
 * (content, composer, changed) the Compose compiler gives it.
 */
@Suppress("UNCHECKED_CAST")
internal fun runIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 1)
}
