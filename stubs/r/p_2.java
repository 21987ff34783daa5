// Stand-in: the Column measure policy under its obfuscated name.
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class p_2 {
    public static MeasurePolicy a(Object arrangement, Object alignment, i0.p_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy((Arrangement.Vertical) arrangement, (Alignment.Horizontal) alignment, composer.composer, changed);
    }
}
