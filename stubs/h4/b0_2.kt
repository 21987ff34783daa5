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

    /**
     * navigate(route, options) as the bar's click calls it. In the app one builder class takes
     * both option lambdas; here ActionLambda writes the stand-in h4.f0_2 and NavigationLambda the
     * real NavOptionsBuilder, so each is handed the one it writes.
     */
    fun l(route: String, options: (Any?) -> Any?) {
        if (options is app.voice3.ActionLambda) navigate(route, options) else navigate(route) { options(this) }
    }
}
