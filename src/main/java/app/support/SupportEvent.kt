package app.support

import kotlinx.serialization.Serializable

/**
 * The serialization plugin writes its serializer, so the property names are the JSON keys.
 */
@Serializable
data class SupportEvent(
  val kind: String,
  val at: String,
) {
  /**
   * An empty companion object, so that extensions can be attached to the type.
   */
  public companion object
}
