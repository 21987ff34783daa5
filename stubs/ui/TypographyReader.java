// Stand-in helper: reads material3's LocalTypography, which Kotlin code outside material3 can't name.
package ui;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

final class TypographyReader {
    static Typography read(Composer c) {
        return c.consume(TypographyKt.getLocalTypography());
    }
}
