// Stand-in: NavHostController under the invented name SettingsNavigator is declared with. Its
// navigate(route, options) takes the decompiled option lambdas (ActionLambda), which write the
// options through h4.f0_2; they are handed on to the real navigate.
package navigation

import android.content.Context
import androidx.navigation.NavHostController

open class NavigationController(context: Context) : NavHostController(context) {
    fun navigate(route: String, options: Any) = h4.f0_2.navigate(this, route, options)
}
