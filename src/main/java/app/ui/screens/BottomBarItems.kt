/*
 * Draws the bottom navigation bar's three items in a fixed order: Home, the case list and
 * Settings. An item is selected when the current route string equals its destination's route. Its
 * icon and label come from two private lookups keyed by destination, so the list and both lookups
 * must change together.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The home bar's items (ReviewScreenContent case 0 in lowered form, pending): Home, the middle
 * destination and Settings, in that order, each selected when [currentRoute] is its route. A click
 * is h8.k_2 kind 2: Home pops back to itself, the others keep one copy of each destination.
 * The middle one is unnamed there ("Tab"); the cases list (CaseManagement) is taken for it, the
 * home's "Mina ärenden". Labels are the places the texts name: "Hem", "Profil"; "Ärenden" as the
 * search filter calls cases.
 */
@Composable
internal fun RowScope.BottomBarItems(currentRoute: String, navController: h4.b0_2) {
    val destinations = listOf(AppRoute.Home, AppRoute.CaseManagement, AppRoute.Settings)
    for (destination in destinations) {
        // The click handler is built once per destination and controller, then reused across
        // recompositions; a new controller rebuilds it.
        val onClick = remember(destination, navController) { h8.k_2(2, destination, navController) }
        NavigationBarItem(
            selected = currentRoute == destination.route,
            onClick = { onClick() },
            icon = { Icon(barIcon(destination), null) },
            label = { Text(barLabel(destination)) },
        )
    }
}

/**
 * Any destination other than Home and Settings gets the list icon, so an entry added to
 * destinations shows that icon unless it is added here.
 */
private fun barIcon(destination: AppRoute) = when (destination) {
    AppRoute.Home -> Icons.Filled.Home
    AppRoute.Settings -> Icons.Filled.Person
    else -> Icons.AutoMirrored.Filled.List
}

private fun barLabel(destination: AppRoute) = when (destination) {
    AppRoute.Home -> "Hem"
    AppRoute.Settings -> "Profil"
    else -> "Ärenden"
}
