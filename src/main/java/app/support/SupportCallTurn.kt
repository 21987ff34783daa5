/*
 * Serializable role and text pair; neither property has a default, so decoding requires both.
 */
package app.support

import kotlinx.serialization.Serializable

@Serializable
data class SupportCallTurn(
  val role: String,
  val text: String,
) {
  public companion object
}
