/*
 * Immutable snapshot of a support document list with its owner, case, case version, and busy,
 * loaded and error flags.
 */
package app.voice3

import app.support.SupportDocument

internal data class SupportDocumentsState(
    val owner: String? = null,
    val caseId: String? = null,
    val caseVersion: Int = 0,
    val documents: List<SupportDocument> = emptyList(),
    val busy: Boolean = false,
    val loaded: Boolean = false,
    val error: String? = null,
)
