/*
 * Serializable wrapper for a JSON object whose profiles field holds the profile list.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
internal data class VoiceProfileListResult(val profiles: List<VoiceProfileResult>)
