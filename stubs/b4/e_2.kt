// Stand-in: LocalLifecycleOwner under its obfuscated name.
package b4

import androidx.compose.runtime.CompositionLocal
import androidx.lifecycle.LifecycleOwner

object e_2 {
    @JvmField val a: CompositionLocal<LifecycleOwner> = androidx.lifecycle.compose.LocalLifecycleOwner
}
