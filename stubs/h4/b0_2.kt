// Stand-in: NavHostController under its obfuscated name, as the home graph hands it to its
// destinations; it wraps the real controller that drives the NavHost.
package h4

import androidx.navigation.NavHostController

class b0_2(@JvmField val controller: NavHostController)
