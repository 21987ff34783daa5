// Stand-in: an obfuscated class R8 merged library members into: icon getters, and
// L = NavGraphBuilder.composable(route), as the home graph registers its destinations.
package l1;

import androidx.navigation.NavGraphBuilder;

public final class c_2 {
    private c_2() {
    }

    /** Icons.Filled.Search, the find-contact button's icon (R8 merged the getter here too). */
    public static androidx.compose.ui.graphics.vector.ImageVector b0() {
        return androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Close ("Stäng hjälp"). */
    public static androidx.compose.ui.graphics.vector.ImageVector S() {
        return androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static void L(NavGraphBuilder builder, String route, Object content) {
        Destinations.composable(builder, route, content);
    }

    // The voice row's leading icon (InfoTextContent kind 3); Icons.Filled.Person is
    // the closest core icon.
    public static androidx.compose.ui.graphics.vector.ImageVector Z() {
        return androidx.compose.material.icons.filled.PersonKt.getPerson(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
