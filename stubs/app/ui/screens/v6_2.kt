// Stand-in: a foundation helper R8 left under the bare name v6_2: C rememberScrollState.
package app.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object v6_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(composer: i0.p_2): ScrollState {
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        return (content as (Composer, Int) -> ScrollState)(composer.composer, 0)
    }
}
