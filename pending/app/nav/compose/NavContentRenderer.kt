/*
 * Renders one composable for a given mode. Mode 0 draws a back-stack value through k7.s_2.d. Mode
 * 1 draws a CaseFile row that marks the active case. Every other mode draws a full-width
 * SupportCase row that is disabled while loading. Modes 1 and other both keep their click action
 * in the composer and rebuild it only when its inputs change.
 */
package app.nav.compose

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.support.CaseFile
import app.support.SupportCase
import app.ui.screens.AssistantScreens
import app.ui.screens.ItemClickAction
import app.ui.screens.ItemContent
import app.voice3.CallAssistantUiState
import app.voice3.SupportCasesUiState

class NavContentRenderer(
    private val items: Any,
    private val state: Any,
    private val onNavigate: Any,
    private val mode: Int,
) : (Any, Any?, i0.p_2, Int) -> Unit {
    override fun invoke(scope: Any, value: Any?, composer: i0.p_2, changed: Int) {
        when (mode) {
            0 -> {
                var match = value as h4.h_2?
                if (!(state as i0.y0_2<Boolean>).value) {
                    val entries = (onNavigate as i0.j2_2<List<h4.h_2>>).value
                    // When state is false, drawing happens only if the value is still in the
                    // entries list, and the last equal entry is used. When state is true, the
                    // value is drawn as given, and a null value draws nothing.
                    match = entries.lastOrNull { it == match }
                }
                match?.let { entry ->
                    k7.s_2.d(
                        entry,
                        items as r0.c_2,
                        q0.f_2.b(-1263531443, f0.c0(9, entry, scope as l.h_2), composer),
                        composer,
                        384,
                    )
                }
            }

            1 -> {
                val lazyScope = scope as s.c_2
                val index = (value as Number).toInt()
                val onSelect = onNavigate as (Any?) -> Unit
                // If the caller passed no change bits for the scope (bits 6 clear), the composer
                // is asked: 4 means the scope changed, 2 means it is unchanged.
                val dirty = if ((changed and 6) == 0) (if (composer.f(lazyScope)) 4 else 2) or changed else changed
                // The index bits (0x30) work the same way: 32 means changed, 16 means unchanged.
                val flags = if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty
                // Skip when neither the item scope nor the index changed.
                if ((flags and 0x93) == 146 && composer.D()) {
                    composer.R()
                } else {
                    val item = (items as List<CaseFile>)[index]
                    composer.X(1144964037)
                    // Compares the active case's id with the item's id. When activeCase is null,
                    // the item's id is compared with null.
                    val isSelected = (state as CallAssistantUiState).activeCase?.id == item.id
                    composer.X(-1764176762)
                    // The click action is rebuilt when onSelect or item differs from the last
                    // pass, or when the stored slot equals i0.l_2.a. Otherwise the stored object
                    // is reused.
                    val invalid = composer.f(onSelect) or composer.h(item)
                    var remembered = composer.M()
                    if (invalid || remembered == i0.l_2.a) {
                        remembered = ItemClickAction(onSelect, 0, item)
                        // The new action is stored so that later passes with the same inputs get
                        // the same instance.
                        composer.h0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    // Each X call is matched by a later q(false), innermost first. Keep them
                    // paired and in this order when adding or removing steps.
                    composer.q(false)
                    AssistantScreens.CaseListItem(item, isSelected, onClick, composer, 0)
                    composer.q(false)
                }
            }

            else -> {
                val lazyScope = scope as s.c_2
                val index = (value as Number).toInt()
                val onSelect = onNavigate as (Any?) -> Unit
                val dirty = if ((changed and 6) == 0) (if (composer.f(lazyScope)) 4 else 2) or changed else changed
                val flags = if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty
                // Skip when neither the item scope nor the index changed.
                if ((flags and 0x93) == 146 && composer.D()) {
                    composer.R()
                } else {
                    // Unlike mode 1, items must be an ArrayList here, or the cast throws.
                    val item = (items as ArrayList<SupportCase>)[index]
                    composer.X(-1687706354)
                    // The row cannot be used while the support cases are loading.
                    val enabled = !(state as SupportCasesUiState).isLoading
                    val modifier: FillElement = Modifier.fillMaxWidth()
                    composer.X(1608126027)
                    val invalid = composer.f(onSelect) or composer.h(item)
                    var remembered = composer.M()
                    if (invalid || remembered == i0.l_2.a) {
                        // Tag 2 separates this action from mode 1's tag 0 inside ItemClickAction.
                        remembered = ItemClickAction(onSelect, 2, item)
                        composer.h0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.q(false)
                    // Passes the click action, the full-width modifier and the enabled flag, four
                    // nulls, and the item's content built from ItemContent(item, 14).
                    f0.t2_2.j(
                        onClick,
                        modifier,
                        enabled,
                        null,
                        null,
                        null,
                        null,
                        q0.f_2.b(480980383, ItemContent(item, 14), composer),
                        composer,
                        100663344,
                    )
                    composer.q(false)
                }
            }
        }
    }
}
