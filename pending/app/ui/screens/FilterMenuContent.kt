/*
 * Renders one of three filter controls chosen by kind, all driven by the same searchText and
 * statusFilter MutableState holders. Kind 0 emits a dropdown menu item for every Municipality enum
 * entry, and each item gets a click action bound to that entry and both states. Kind 1 shows a
 * full-width button at least 56 dp tall whose click action also gets both states. Any other kind
 * shows a search text field and a status dropdown. These read the states' current values during
 * composition, so they recompose when those values change.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.Municipality

class FilterMenuContent(
    val searchText: MutableState<String>,
    val statusFilter: MutableState<String>,
    val kind: Int,
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // One menu entry per option
                for (option in Municipality.entries) {
                    // The option is a remember key because this remember sits inside the loop,
                    // which keeps each entry's action tied to its own enum value.
                    DropdownMenuItem(
                        text = ScreenContentLambda2(option, 1),
                        onClick = remember(this.searchText, option) {
                            SelectOptionAction(
                                option,
                                this.searchText,
                                this.statusFilter,
                                2
                            )
                        }
                    )
                }
            }

            1 -> {
                Button(
                    onClick = remember(this.searchText, this.statusFilter) {
                        StateToggleAction(
                            this.searchText,
                            this.statusFilter,
                            0
                        )
                    },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp),
                    shape = ActionButtonShape,
                    content = FilterLambdas.buttonContent
                )
            }

            else -> {
                // The value-change setter is remembered with only searchText as key, the one state
                // it is built over.
                OutlinedTextField(
                    value = this.searchText.value,
                    onValueChange = remember(this.searchText) {
                        StateSetter(
                            searchText,
                            17
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = SearchLambdas.searchLabel
                )
                // linkedMapOf keeps insertion order, so the four status options iterate as all,
                // action, waiting, done. The map is rebuilt on every recomposition because it is
                // not remembered.
                OptionDropdown(
                    current = this.statusFilter.value,
                    options = linkedMapOf(
                        Pair(
                            "all",
                            "Alla"
                        ),
                        Pair(
                            "action",
                            "Behöver uppmärksamhet"
                        ),
                        Pair(
                            "waiting",
                            "Väntar på svar"
                        ),
                        Pair(
                            "done",
                            "Avslutade"
                        )
                    ),
                    label = true,
                    onSelect = remember(this.statusFilter) {
                        StateSetter(
                            statusFilter,
                            18
                        )
                    }
                )
            }
        }
    }
}
