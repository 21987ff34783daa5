// Stand-in helper: reads material3's theme locals, which Kotlin code outside material3 can't name.
package f0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

final class MaterialThemeReader {
    static Typography typography(Composer c) {
        return c.consume(TypographyKt.getLocalTypography());
    }

    static ColorScheme colorScheme(Composer c) {
        return c.consume(ColorSchemeKt.getLocalColorScheme());
    }
}
