package app.support

import kotlinx.serialization.Serializable

/**
 * Uses a hand-written serializer, so a property added here must also be added to
 * SupportEventSerializer.
 */
@Serializable(with = SupportEventSerializer::class)
data class SupportEvent(
  val kind: String,
  val at: String,
) {
  /**
   * An empty companion object, so that extensions can be attached to the type.
   */
  public companion object
}
