// Stand-in: navigate(route, options) as the decompiled screens call it on a NavHostController,
// with an option lambda (ActionLambda) in place of NavOptionsBuilder's own; see h4.f0_2.
package app.ui.screens

import androidx.navigation.NavController
import app.voice3.ActionLambda

fun NavController.navigate(route: String, options: ActionLambda) = h4.f0_2.navigate(this, route, options)
