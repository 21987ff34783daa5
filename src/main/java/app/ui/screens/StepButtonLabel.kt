/*
 * Labels a step button "Klar" only when index equals records.lastIndex, e.g. index 2 of three
 * records; an empty list has lastIndex -1, so it shows "Nästa".
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope

class StepButtonLabel(
    val records: List<*>,
    val index: MutableState<Int>,
    val kind: Int
) {

    @Composable
    operator fun invoke(row: RowScope) {
        Text(
            text = if (index.value == records.lastIndex) {
                "Klar"
            } else {
                "Nästa"
            }
        )
    }
}
