/*
 * Serializable pairing of a case with a document; neither has a default, so decoding requires
 * both.
 */
package app.support

import kotlinx.serialization.Serializable

@Serializable
data class SupportDocumentSaved(
  val case: SupportCase,
  val document: SupportDocument,
) {
  public companion object
}
