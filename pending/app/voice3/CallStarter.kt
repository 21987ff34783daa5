/*
 * Runs as a suspend action on a coroutine scope. Kinds 0 to 3 write the enabled flag into the view
 * model's user settings datastore and tag the update with that kind. Any other kind drives an
 * animatable float to 1.
 */
package app.voice3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.settings.flow.SettingUpdateAction
import kotlinx.coroutines.CoroutineScope

public class CallStarter private constructor(
    private val kind: Int,
    private val owner: Any,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The kind, expected to be 0 to 3, is passed as the third argument of the settings update.
     */
    public constructor(owner: BridgeCallViewModel, enabled: Boolean, kind: Int) : this(kind, owner, enabled)

    /**
     * Always builds kind 4, so invoke takes the animation branch.
     */
    public constructor(enabled: Boolean, animatable: Animatable<Float, AnimationVector1D>) : this(4, animatable, enabled)

    @Suppress("UNCHECKED_CAST")
    public override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> l5.a1_2.u((owner as BridgeCallViewModel).userSettingsRepository.dataStore, SettingUpdateAction(enabled, null, 0))
            1 -> l5.a1_2.u((owner as BridgeCallViewModel).userSettingsRepository.dataStore, SettingUpdateAction(enabled, null, 1))
            2 -> l5.a1_2.u((owner as BridgeCallViewModel).userSettingsRepository.dataStore, SettingUpdateAction(enabled, null, 2))
            3 -> l5.a1_2.u((owner as BridgeCallViewModel).userSettingsRepository.dataStore, SettingUpdateAction(enabled, null, 3))
            else -> {
                val animatable = owner as Animatable<Float, AnimationVector1D>
                val target = 1f
                // When enabled, the value jumps to 1 at once; when disabled, it animates there
                // over 400 ms.
                if (enabled) {
                    animatable.snapTo(target)
                } else {
                    animatable.animateTo(target, tween(400))
                }
            }
        }
    }
}
