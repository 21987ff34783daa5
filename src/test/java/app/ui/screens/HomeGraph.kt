/*
 * Hosts one home graph destination without MainActivity's own wiring by building
 * AppNavGraphBuilder through Kotlin reflection. Each primary-constructor parameter is filled in
 * this order: the value in [given] under the parameter's name; else a value chosen by the
 * parameter's class; else a no-op lambda of the parameter's arity. The built graph goes to a
 * NavHost that starts at [route]. The navigation value is returned so tests can read and drive the
 * destination.
 */
package app.ui.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import app.voice3.CallAssistantUiState
import kotlin.reflect.full.primaryConstructor

/**
 * Shows the home graph's destination [route] as PaddedContent hosts it: a NavHost over
 * AppNavGraphBuilder with [state] and the returned controller. Each callback does nothing unless
 * [given] names it by AppNavGraphBuilder's property.
 */
internal fun ComponentActivity.showHomeGraph(route: AppRoute, state: CallAssistantUiState, vararg given: Pair<String, Any>): h4.b0_2 {
    val nav = h4.b0_2(this)
    // If two pairs share a name, the later one wins, because toMap keeps the last value.
    val named = given.toMap()
    val constructor = AppNavGraphBuilder::class.primaryConstructor!!
    // No-op lambdas of zero to four arguments. Generic types are erased at runtime, so a lambda
    // over Any? fits any callback of the same arity.
    val none = listOf<Any>({}, { _: Any? -> }, { _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any?, _: Any? -> })
    val graph = constructor.call(*constructor.parameters.map { parameter ->
        named[parameter.name] ?: when (val type = parameter.type.classifier) {
            h4.b0_2::class -> nav
            CallAssistantUiState::class -> state
            // A fresh ScreenModel for each call.
            ScreenModel::class -> ScreenModel()
            // Every Boolean parameter is set to true.
            Boolean::class -> true
            else -> none[listOf(Function0::class, Function1::class, Function2::class, Function3::class, Function4::class).indexOf(type)]
        }
    }.toTypedArray())
    // Replaces the activity's content; the start destination is the route string of [route].
    setContent { NavHost(nav, route.route, builder = graph) }
    return nav
}
