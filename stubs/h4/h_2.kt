// Stand-in: NavBackStackEntry under its obfuscated name, as the graph's destinations receive it;
// it holds the real entry.
package h4

import androidx.navigation.NavBackStackEntry

class h_2(@JvmField val entry: NavBackStackEntry)
