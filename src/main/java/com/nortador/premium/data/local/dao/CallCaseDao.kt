/*
 * Room data-access object for call cases and the child rows kept per case in separate tables, such
 * as strategy, transcript, summary, draft, reminder, contact, note and search-index rows. Writes
 * use replace-on-conflict inserts, and deletes are keyed by caseId. The transactional methods
 * combine these: they upsert the case row, clear the old child rows, then insert the new lists, so
 * a case's details are swapped as one unit. Reads return CallCaseWithDetails, either once or as a
 * Flow. Search tries a full-text MATCH query first and falls back to a LIKE query.
 */
package com.nortador.premium.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.nortador.premium.data.local.entity.CallCaseEntity
import com.nortador.premium.data.local.entity.CaseContactEntity
import com.nortador.premium.data.local.entity.CaseNoteEntity
import com.nortador.premium.data.local.entity.CaseReminderEntity
import com.nortador.premium.data.local.entity.CaseSearchIndexEntity
import com.nortador.premium.data.local.entity.DocumentDraftEntity
import com.nortador.premium.data.local.entity.StrategyPointEntity
import com.nortador.premium.data.local.entity.StrategyTextEntity
import com.nortador.premium.data.local.entity.SummaryEntity
import com.nortador.premium.data.local.entity.SummaryItemEntity
import com.nortador.premium.data.local.entity.TranscriptLineEntity
import com.nortador.premium.data.local.relation.CallCaseWithDetails
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CallCaseDao {

    /**
     * REPLACE resolves a key conflict by deleting the existing row and inserting the new one, so
     * nothing from the old row is merged in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertCase(case: CallCaseEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertStrategyTexts(values: List<StrategyTextEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertStrategyPoints(values: List<StrategyPointEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTranscriptLine(value: TranscriptLineEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertSummary(value: SummaryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertSummaryItems(values: List<SummaryItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertDocumentDraft(value: DocumentDraftEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertReminders(values: List<CaseReminderEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertContacts(values: List<CaseContactEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertNotes(values: List<CaseNoteEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsertSearchIndex(values: List<CaseSearchIndexEntity>)

    /**
     * Newest update first. Room re-emits the list whenever the tables this query observes change.
     */
    @Query("SELECT * FROM call_cases ORDER BY updatedAt DESC")
    abstract fun observeCases(): Flow<List<CallCaseWithDetails>>

    /**
     * Returns null when no case has this id.
     */
    @Query("SELECT * FROM call_cases WHERE id = :id")
    abstract suspend fun getCase(id: String): CallCaseWithDetails?

    @Query("SELECT * FROM call_cases WHERE id = :id")
    abstract fun observeCase(id: String): Flow<CallCaseWithDetails?>

    @Query("SELECT * FROM call_cases ORDER BY updatedAt DESC")
    abstract suspend fun getAllCases(): List<CallCaseWithDetails>

    /**
     * This query removes only the call_cases row. No child table is named in it.
     */
    @Query("DELETE FROM call_cases WHERE id = :id")
    abstract suspend fun deleteCase(id: String)

    @Query("DELETE FROM call_cases")
    abstract suspend fun deleteAllCases()

    /**
     * Each child delete matches on caseId and deletes nothing if no row matches.
     */
    @Query("DELETE FROM strategy_texts WHERE caseId = :id")
    abstract suspend fun deleteStrategyTexts(id: String)

    @Query("DELETE FROM strategy_points WHERE caseId = :id")
    abstract suspend fun deleteStrategyPoints(id: String)

    @Query("DELETE FROM transcript_lines WHERE caseId = :id")
    abstract suspend fun deleteTranscriptLines(id: String)

    @Query("DELETE FROM summaries WHERE caseId = :id")
    abstract suspend fun deleteSummary(id: String)

    @Query("DELETE FROM summary_items WHERE caseId = :id")
    abstract suspend fun deleteSummaryItems(id: String)

    @Query("DELETE FROM document_drafts WHERE caseId = :id")
    abstract suspend fun deleteDocumentDrafts(id: String)

    @Query("DELETE FROM reminders WHERE caseId = :id")
    abstract suspend fun deleteReminders(id: String)

    @Query("DELETE FROM contacts WHERE caseId = :id")
    abstract suspend fun deleteContacts(id: String)

    @Query("DELETE FROM notes WHERE caseId = :id")
    abstract suspend fun deleteNotes(id: String)

    @Query("DELETE FROM case_search_index WHERE caseId = :id")
    abstract suspend fun deleteSearchIndex(id: String)

    /**
     * This is a substring match, so % or _ typed in the query act as LIKE wildcards. At most limit
     * rows are returned, 50 by default.
     */
    @Query("SELECT * FROM case_search_index WHERE content LIKE '%' || :query || '%' ORDER BY updatedAt DESC LIMIT :limit")
    abstract suspend fun searchIndex(query: String, limit: Int = 50): List<CaseSearchIndexEntity>

    /**
     * Volltextsuche mit Prefix-Treffern je Term.
     * Schlägt die MATCH-Abfrage fehl, wird auf [searchIndex] zurückgegriffen.
     */
    open suspend fun searchFts(
        query: String,
        limit: Int = 50,
        offset: Int = 0
    ): List<CaseSearchIndexEntity> {
        // Each whitespace-separated term becomes a prefix term. For example, "  Miete   Vertrag "
        // becomes "Miete* Vertrag*".
        val match = query.trim()
            .split(Regex("\\s+"))
            .filter { it.isNotBlank() }
            .joinToString(" ") { term ->
                // Anführungszeichen für FTS verdoppeln und als Prefix-Suche markieren
                val escaped = term.replace("\"", "\"\"")
                "$escaped*"
            }

        // An empty or whitespace-only query leaves no terms, so it returns an empty list without
        // hitting the database.
        if (match.isBlank()) {
            return emptyList()
        }

        // If the MATCH query throws for any reason, the LIKE search runs with the untrimmed query.
        // It fetches limit + offset rows and drops the first offset rows to emulate paging. For
        // example, with limit 50 and offset 20 it fetches 70 rows and keeps at most 50.
        return try {
            // Room maps the selected columns onto CaseSearchIndexEntity by name. Results are
            // newest first, and limit and offset are bound as parameters.
            searchFtsRaw(
                SimpleSQLiteQuery(
                    """
                    SELECT id, caseId, type, title, body, updatedAtMillis
                    FROM case_search_fts
                    WHERE case_search_fts MATCH ?
                    ORDER BY updatedAtMillis DESC
                    LIMIT ? OFFSET ?
                    """.trimIndent(),
                    arrayOf(match, limit, offset)
                )
            )
        } catch (_: Throwable) {
            // Fallback auf die einfache Index-Suche
            searchIndex(query = query, limit = limit + offset).drop(offset)
        }
    }

    /**
     * The SQL is supplied at runtime, so Room cannot check it at compile time against the entity.
     */
    @RawQuery
    abstract suspend fun searchFtsRaw(query: SupportSQLiteQuery): List<CaseSearchIndexEntity>

    /**
     * Runs in one transaction: either every step commits or none does. All child rows for the case
     * are deleted before the new ones are inserted. A child row missing from the new lists
     * therefore disappears, and an empty list clears that table for the case.
     */
    @Transaction
    open suspend fun upsertCompleteCase(
        case: CallCaseEntity,
        strategyTexts: List<StrategyTextEntity>,
        strategyPoints: List<StrategyPointEntity>,
        transcriptLines: List<TranscriptLineEntity>,
        summary: SummaryEntity?,
        summaryItems: List<SummaryItemEntity>,
        documentDrafts: List<DocumentDraftEntity>,
        reminders: List<CaseReminderEntity>,
        contacts: List<CaseContactEntity>,
        notes: List<CaseNoteEntity>,
        searchIndexEntries: List<CaseSearchIndexEntity>
    ) {
        // The case row is written first, before its children are replaced.
        upsertCase(case)
        deleteStrategyTexts(case.id)
        deleteStrategyPoints(case.id)
        deleteTranscriptLines(case.id)
        deleteSummary(case.id)
        deleteSummaryItems(case.id)
        deleteDocumentDrafts(case.id)
        deleteReminders(case.id)
        deleteContacts(case.id)
        deleteNotes(case.id)
        deleteSearchIndex(case.id)

        // The empty-list guards only skip insert calls that would do nothing.
        if (strategyTexts.isNotEmpty()) insertStrategyTexts(strategyTexts)
        if (strategyPoints.isNotEmpty()) insertStrategyPoints(strategyPoints)
        // Transcript lines are inserted one call at a time, and document drafts are handled the
        // same way below.
        transcriptLines.forEach { insertTranscriptLine(it) }
        // A null summary leaves the case with no summary row after the delete above.
        summary?.let { upsertSummary(it) }
        if (summaryItems.isNotEmpty()) insertSummaryItems(summaryItems)
        documentDrafts.forEach { upsertDocumentDraft(it) }
        if (reminders.isNotEmpty()) upsertReminders(reminders)
        if (contacts.isNotEmpty()) upsertContacts(contacts)
        if (notes.isNotEmpty()) upsertNotes(notes)
        if (searchIndexEntries.isNotEmpty()) upsertSearchIndex(searchIndexEntries)
    }

    /**
     * Upserts the case row and replaces only the two strategy tables. All other child tables are
     * left as they are.
     */
    @Transaction
    open suspend fun replaceStrategyOnly(
        case: CallCaseEntity,
        strategyTexts: List<StrategyTextEntity>,
        strategyPoints: List<StrategyPointEntity>
    ) {
        upsertCase(case)
        deleteStrategyTexts(case.id)
        deleteStrategyPoints(case.id)
        if (strategyTexts.isNotEmpty()) {
            insertStrategyTexts(strategyTexts)
        }
        if (strategyPoints.isNotEmpty()) {
            insertStrategyPoints(strategyPoints)
        }
    }

    /**
     * Does not touch the case row. The deletes use caseId, while the inserted rows carry whatever
     * case key their entities hold.
     */
    @Transaction
    open suspend fun replaceSummary(caseId: String, summary: SummaryEntity, items: List<SummaryItemEntity>) {
        deleteSummary(caseId)
        deleteSummaryItems(caseId)
        upsertSummary(summary)
        if (items.isNotEmpty()) {
            insertSummaryItems(items)
        }
    }
}
