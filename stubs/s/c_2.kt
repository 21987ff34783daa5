// Stand-in: foundation's LazyItemScope under its obfuscated name; a lazy list item's content
// receives the real scope wrapped in it.
package s

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * The scope is dropped, so none of LazyItemScope's modifiers reach the item.
 */
class c_2(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope)
