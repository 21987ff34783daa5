// Stand-in: the Row measure policy under its obfuscated name.
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class b1_2 {
    public static MeasurePolicy b(Object arrangement, Object alignment, i0.p_2 composer, int changed) {
        return RowKt.rowMeasurePolicy((Arrangement.Horizontal) arrangement, (Alignment.Vertical) alignment, composer.composer, changed);
    }
}
