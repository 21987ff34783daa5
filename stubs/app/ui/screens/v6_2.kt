// Stand-in: foundation helpers R8 left under the bare name v6_2: C rememberScrollState,
// H verticalScroll, g Modifier.alpha.
package app.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object v6_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(composer: i0.p_2): ScrollState {
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        return (content as (Composer, Int) -> ScrollState)(composer.composer, 0)
    }

    @JvmStatic
    fun H(modifier: Any, state: ScrollState): Modifier = (modifier as Modifier).verticalScroll(state)

    @JvmStatic
    fun g(modifier: Any, alpha: Float): Modifier = (modifier as Modifier).alpha(alpha)
}
