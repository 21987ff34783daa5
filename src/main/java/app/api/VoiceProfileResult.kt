/*
 * Record with three required strings and two nullable fields, created_at and updated_at, that
 * default to null.
 */
package app.api

import kotlinx.serialization.Serializable

@Serializable
internal data class VoiceProfileResult(
  val id: String,
  val name: String,
  val status: String,
  val created_at: String? = null,
  val updated_at: String? = null,
)
