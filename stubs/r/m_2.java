// Stand-in: the Box measure policy under its obfuscated name.
package r;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class m_2 {
    public static MeasurePolicy e(Object alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy((Alignment) alignment, propagateMinConstraints);
    }
}
