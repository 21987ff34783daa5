// Stand-in: NavBackStackEntry under its obfuscated name, as graph destinations receive it; it
// wraps the real entry that navigation-compose hands to a composable(route) destination.
package h4

import androidx.navigation.NavBackStackEntry

class h_2(@JvmField val entry: NavBackStackEntry)
