/*
 * Holds one support case: its status, timestamps, call strategy, transcript, optional summary, and
 * its lists of document drafts, reminders, contacts and notes. The secondary constructor starts a
 * new case in Preparing status with no summary and every list empty. sortKey exposes
 * updatedAtMillis for ordering.
 */
package app.support

/**
 * Being a data class, updates are made with copy(), which keeps every field not named.
 */
data class CaseFile(
    val id: String,
    val title: String,
    val status: CaseStatus,
    val createdAtMillis: Long,
    val updatedAtMillis: Long,
    val strategy: CallStrategy,
    val transcript: List<TranscriptLine>,
    val summary: CallSummary?,
    val documentDrafts: List<DocumentDraft>,
    val reminders: List<CaseReminder>,
    val contacts: List<CaseContact>,
    val notes: List<CaseNote>
) {
    /** Case files are listed most recently updated first (ContactComparator kind 2). */
    val sortKey: Long get() = updatedAtMillis

    /**
     * Only identity, title, timestamps and strategy come from the caller.
     */
    constructor(
        id: String,
        title: String,
        createdAtMillis: Long,
        updatedAtMillis: Long,
        strategy: CallStrategy
    ) : this(
        id = id,
        title = title,
        status = CaseStatus.Preparing,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis,
        strategy = strategy,
        transcript = emptyList(),
        summary = null,
        documentDrafts = emptyList(),
        reminders = emptyList(),
        contacts = emptyList(),
        notes = emptyList()
    )
}
