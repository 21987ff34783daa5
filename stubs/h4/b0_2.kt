// Stand-in: NavHostController under its obfuscated name, as the navigation graph's builder and
// its destinations receive it (also called navigation.NavigationController, which it is).
package h4

import android.content.Context
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

open class b0_2(context: Context) : navigation.NavigationController(context) {
    init {
        // The navigators rememberNavController adds, so NavHost can draw composable destinations.
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}
