// Stand-in: Spacer under its obfuscated name.
package r

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.systemBarsPadding

object b_2 {
    @JvmStatic
    fun a(composer: i0.p_2, modifier: Any) {
        val content: @Composable () -> Unit = { Spacer(modifier as Modifier) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer.composer, 0)
    }

    /** Modifier.systemBarsPadding: keeps content clear of the status and navigation bars. */
    @JvmStatic
    fun i(modifier: Any): Modifier = (modifier as Modifier).systemBarsPadding()
}
