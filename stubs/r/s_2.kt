// Stand-in: the column scope under its obfuscated name; j gives a child the column's free height
// (weight 1). The scope object is internal to foundation, so it is looked up once.
package r

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

class s_2 private constructor(private val scope: ColumnScope) {
    /**
     * Unlike ColumnScope.weight, j takes neither a weight nor a fill flag: the weight is always 1
     * and the child always fills.
     */
    fun j(modifier: Any): Modifier = with(scope) { (modifier as Modifier).weight(1f) }

    companion object {
        private val instance by lazy {
            s_2(Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope)
        }

        @JvmStatic
        fun b(): s_2 = instance
    }
}
