// Stand-in: FlowRow under its obfuscated name, with the arguments in the order the decompiled
// search filters pass them. A null modifier or arrangement keeps the layout's default.
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object f0_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Any?, horizontalArrangement: Any?, verticalArrangement: Any?, maxItemsInEachRow: Int,
        maxLines: Int, overflow: Any?, content: Any, composer: i0.p_2, changed: Int,
    ) {
        // maxItemsInEachRow, maxLines and overflow are ignored, so rows are never capped as
        // FlowRow would cap them.
        val body: @Composable () -> Unit = {
            FlowRow(
                modifier as Modifier? ?: Modifier,
                horizontalArrangement as Arrangement.Horizontal? ?: Arrangement.Start,
                verticalArrangement as Arrangement.Vertical? ?: Arrangement.Top,
            ) { f0.slot(content, this) }
        }
        (body as (Composer, Int) -> Unit)(composer.composer, 1)
    }
}
