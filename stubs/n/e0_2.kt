// Stand-in: the measure policy Image lays its node out with (the smallest size the constraints allow).
package n

import androidx.compose.ui.layout.MeasurePolicy

object e0_2 {
    @JvmField val a: MeasurePolicy = MeasurePolicy { _, constraints -> layout(constraints.minWidth, constraints.minHeight) {} }
}
