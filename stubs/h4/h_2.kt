// Stand-in: navigation's NavBackStackEntry under its obfuscated name; the graph's destinations
// receive the real entry wrapped in it.
package h4

import androidx.navigation.NavBackStackEntry

class h_2(@JvmField val entry: NavBackStackEntry)
