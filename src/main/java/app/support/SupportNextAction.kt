/*
 * Holds a serializable id and label pair, and its class-level SerialName sets the name of the
 * descriptor.
 */
package app.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nortador.premium.domain.model.SupportNextAction")
data class SupportNextAction(
    val id: String,
    val label: String,
)
