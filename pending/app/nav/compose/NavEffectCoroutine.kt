/*
 * Runs one effect for a given mode. Mode 0 prunes the route-float registry. Mode 1 copies profile
 * fields into states. Mode 2 triggers a one-time load. Mode 3 writes bytes to a content Uri. Other
 * modes hand the scope two objects built from a pointer scope. Each mode casts owner, target, data
 * and extra to different types, so the constructor arguments must match the mode.
 */
package app.nav.compose

import android.content.Context
import android.net.Uri
import app.voice3.ProfileHolder
import app.voice3.SupportCasesUiState

class NavEffectCoroutine(
    private val owner: Any?,
    private val target: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val mode: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // Modes 3 and 4 work on the coroutine scope they are invoked with.
    constructor(target: Any?, data: Any?, extra: Any?, mode: Int) : this(null, target, data, extra, mode)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (mode) {
            0 -> {
                val registry = target as MutableMap<String, Float>
                val transition = owner as m.m1_2
                val current = transition.a.a()
                val targetState = transition.d
                // Acts only when transition.a.a() equals transition.d.value. In every other case
                // nothing happens.
                if (current == targetState.value) {
                    val listOfKeys = (data as i0.j2_2<List<h4.h_2>>).value
                    listOfKeys.forEach { dk ->
                        (extra as ComposeNavigator).b().b(dk)
                    }
                    // Collects every registry entry except the target's route f. For example,
                    // {A:1, B:2} with target B leaves {B:2}.
                    val toRemove = registry.entries
                        .filter { it.key != (targetState.value as h4.h_2).f }
                        .associate { it.key to it.value }
                    toRemove.keys.forEach { route ->
                        registry.remove(route)
                    }
                }
            }

            1 -> {
                val profile = owner as ProfileHolder
                // Copies the values only when the profile is loaded. Otherwise the three states
                // keep their current values.
                if (profile.isLoaded) {
                    (target as i0.y0_2<String?>).value = profile.name
                    (data as i0.y0_2<Any?>).value = profile.details
                    (extra as i0.y0_2<Any?>).value = profile.status
                }
            }

            2 -> {
                val requested = extra as i0.y0_2<Boolean>
                if ((data as i0.y0_2<String?>).value != null) {
                    val sessionState = owner as SupportCasesUiState
                    // Loads only when data is non-null, nothing is loading or loaded, and no
                    // request was made yet. requested is set before the callback runs, so a later
                    // run does not trigger it a second time.
                    if (!sessionState.isLoading && !sessionState.hasLoaded && !requested.value) {
                        requested.value = true
                        (target as () -> Unit).invoke()
                    }
                }
            }

            3 -> {
                p7.g0_2.m(scope.coroutineContext)
                // Mode "wt" opens the Uri for writing with truncation. A null stream raises
                // IllegalStateException.
                val out = (target as Context).contentResolver.openOutputStream(data as Uri, "wt")
                    ?: throw IllegalStateException("Destination unavailable")
                val content = extra as ByteArray
                // use closes the stream even if write throws.
                out.use { stream ->
                    stream.write(content)
                }
            }

            else -> {
                val pointerScope = target as n1.y_2
                p7.g0_2.z(scope, null, x.x_2(pointerScope, data as x.p0_2, null, 0), 1)
                p7.g0_2.z(scope, null, u.f_2(pointerScope, extra as b0.r0_2, null, 4), 1)
            }
        }
    }
}
