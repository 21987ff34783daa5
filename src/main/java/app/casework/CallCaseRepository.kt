/*
 * Reads and writes call cases and saved searches through two Room-style DAOs, mapping entities to
 * and from the app's domain types. Each case is written whole: several single-part updates write
 * their part, reload the full case and pass it to storeCase, which splits it into its entity
 * lists, search index rows included, and hands them to one DAO call. Search asks the full-text
 * index first and scans every stored case only when the index returns nothing. The case and
 * saved-search flows re-map each DAO emission into domain objects.
 */
package app.casework

import app.support.CallSummary
import app.support.CaseFile
import app.support.DocumentDraft
import app.support.SavedSearch
import app.support.TranscriptLine
import app.bridge.model.SearchResult
import app.bridge.model.SearchSort
import com.nortador.premium.data.local.toCaseEntity
import com.nortador.premium.data.local.toContactEntities
import com.nortador.premium.data.local.toDomain
import com.nortador.premium.data.local.toEntity
import com.nortador.premium.data.local.toNoteEntities
import com.nortador.premium.data.local.toReminderEntities
import com.nortador.premium.data.local.toSearchIndexEntities
import com.nortador.premium.data.local.toStrategyPointEntities
import com.nortador.premium.data.local.toStrategyTextEntities
import com.nortador.premium.data.local.toSummaryEntity
import com.nortador.premium.data.local.toSummaryItemEntities
import com.nortador.premium.data.local.toTranscriptEntities
import com.nortador.premium.data.local.dao.AuditDao
import com.nortador.premium.data.local.dao.CallCaseDao
import com.nortador.premium.data.local.entity.SavedSearchEntity
import com.nortador.premium.data.local.relation.CallCaseWithDetails
import kotlinx.coroutines.flow.map
import java.util.UUID

class CallCaseRepository(
    private val caseDao: CallCaseDao,
    val auditDao: AuditDao
) {
    /**
     * Each emission from the DAO is turned into a fresh list of domain cases, so collectors see
     * every stored change already mapped.
     */
    val casesFlow = caseDao.observeCases().map { entities -> entities.map(CallCaseWithDetails::toDomain) }

    val savedSearchesFlow = auditDao.observeSavedSearches().map { entities -> entities.map(SavedSearchEntity::toDomain) }

    /**
     * The line is inserted before the case is looked up, so an unknown caseId still leaves the
     * inserted line behind and returns null. A found case is written back through storeCase, which
     * rebuilds its search index rows from the full transcript.
     */
    suspend fun suspendAppendTranscriptLine(caseId: String, line: app.support.TranscriptLine): CaseFile? {
        val transcriptEntity = line.toEntity()
        caseDao.insertTranscriptLine(transcriptEntity)
        val updatedCase = loadCase(caseId)
        return updatedCase?.also { storeCase(it) }
    }

    suspend fun loadAllCases(): List<CaseFile> {
        val caseDetailsList = caseDao.getAllCases()
        return caseDetailsList.map(CallCaseWithDetails::toDomain)
    }

    suspend fun loadCase(id: String): CaseFile? {
        val caseDetails = caseDao.getCase(id) ?: return null
        return caseDetails.toDomain()
    }

    /**
     * All parts are built first and then passed to a single DAO call. A case with no summary sends
     * a null summary and an empty item list.
     */
    suspend fun storeCase(caseFile: CaseFile) {
        val caseEntity = caseFile.toCaseEntity()
        val strategyTextEntities = caseFile.toStrategyTextEntities()
        val strategyPointEntities = caseFile.toStrategyPointEntities()
        val transcriptEntities = caseFile.toTranscriptEntities()
        val summaryEntity = caseFile.summary?.toSummaryEntity(caseFile.id)
        val summaryItemEntities = caseFile.summary?.toSummaryItemEntities(caseFile.id).orEmpty()
        val documentDraftEntities = caseFile.documentDrafts.map(app.support.DocumentDraft::toEntity)
        val reminderEntities = caseFile.toReminderEntities()
        val contactEntities = caseFile.toContactEntities()
        val noteEntities = caseFile.toNoteEntities()
        val searchIndexEntities = caseFile.toSearchIndexEntities()

        caseDao.upsertCompleteCase(
            `case` = caseEntity,
            strategyTexts = strategyTextEntities,
            strategyPoints = strategyPointEntities,
            transcriptLines = transcriptEntities,
            summary = summaryEntity,
            summaryItems = summaryItemEntities,
            documentDrafts = documentDraftEntities,
            reminders = reminderEntities,
            contacts = contactEntities,
            notes = noteEntities,
            searchIndexEntries = searchIndexEntities
        )
    }

    suspend fun saveCase(caseFile: CaseFile) {
        storeCase(caseFile)
    }

    /**
     * Like transcript appends, the summary is replaced first and the reloaded case is then stored
     * again in full, so index rows follow the new summary.
     */
    suspend fun saveSummary(caseId: String, summary: app.support.CallSummary): CaseFile? {
        val summaryEntity = summary.toSummaryEntity(caseId)
        val summaryItemEntities = summary.toSummaryItemEntities(caseId)
        caseDao.replaceSummary(caseId = caseId, summary = summaryEntity, items = summaryItemEntities)
        val updatedCase = loadCase(caseId)
        return updatedCase?.also { storeCase(it) }
    }

    /**
     * The draft passed in is returned unchanged, even when no case with caseId exists and nothing
     * is re-stored.
     */
    suspend fun saveDocument(caseId: String, draft: app.support.DocumentDraft): app.support.DocumentDraft {
        caseDao.upsertDocumentDraft(draft.toEntity())
        loadCase(caseId)?.also { storeCase(it) }
        return draft
    }

    suspend fun suspendSearchCases(
        query: String,
        categories: Set<String>,
        sort: app.bridge.model.SearchSort,
        page: Int
    ): List<app.bridge.model.SearchResult> {
        val normalizedQuery = query.trim()
        if (normalizedQuery.isBlank()) return emptyList()

        // Pages are zero-based: page 2 starts at offset 100.
        val pageSize = 50
        val offset = page * pageSize

        // Snippets are cut to 180 characters before marking, so a match past that point is not
        // bracketed. Each hit is replaced with the query's own spelling, so body "Hello" with
        // query "hello" shows "[hello]".
        val ftsResults = caseDao.searchFts(
            query = normalizedQuery,
            limit = pageSize,
            offset = offset
        ).map { searchIndexEntity ->
            app.bridge.model.SearchResult(
                id = searchIndexEntity.caseId,
                title = searchIndexEntity.title,
                snippet = searchIndexEntity.body
                    .take(180)
                    .replace(normalizedQuery, "[$normalizedQuery]", ignoreCase = true),
                type = searchIndexEntity.type
            )
        }

        // Category filtering and sorting run after the database applied its limit, so a page of
        // index hits can hold fewer than 50 entries.
        if (ftsResults.isNotEmpty()) {
            return ftsResults.filteredAndSorted(categories, sort)
        }

        // No index hits: scan every stored case directly
        val query = normalizedQuery.lowercase()
        val allCases = loadAllCases()
        // This path loads and walks every case in memory, so its cost grows with the whole store.
        // The filtered and sorted list is then cut to the requested page.
        return allCases.flatMap { case ->
            buildList {
                // A case matches on its title or either strategy text and then adds one "case"
                // result, whose snippet is the main goal even when only the title matched.
                if (case.title.contains(query, ignoreCase = true) ||
                    case.strategy.mainGoal.contains(query, ignoreCase = true) ||
                    case.strategy.recommendedStrategy.contains(query, ignoreCase = true)
                ) {
                    add(
                        SearchResult(
                            id = case.id,
                            title = case.title,
                            snippet = case.strategy.mainGoal.take(180),
                            type = "case"
                        )
                    )
                }
                // Every matching transcript line adds its own result, so one case can appear many
                // times in the list.
                case.transcript.filter { it.text.contains(query, ignoreCase = true) }.forEach { line ->
                    add(
                        SearchResult(
                            id = case.id,
                            title = case.title,
                            snippet = line.text.take(180),
                            type = "transcript"
                        )
                    )
                }
                // Document results carry the draft subject as their title instead of the case
                // title.
                case.documentDrafts.filter {
                    it.subject.contains(query, ignoreCase = true) ||
                        it.body.contains(query, ignoreCase = true)
                }.forEach { draft ->
                    add(
                        SearchResult(
                            id = case.id,
                            title = draft.subject,
                            snippet = draft.body.take(180),
                            type = "document"
                        )
                    )
                }
                // Note hits are checked last, so within one case the order is case, transcript,
                // document, note before sorting.
                case.notes.filter { it.body.contains(query, ignoreCase = true) }.forEach { note ->
                    add(
                        SearchResult(
                            id = case.id,
                            title = case.title,
                            snippet = note.body.take(180),
                            type = "note"
                        )
                    )
                }
            }
        }.filteredAndSorted(categories, sort)
            .drop(offset.coerceAtLeast(0))
            .take(pageSize)
    }

    /**
     * Produces a new saved search with a fresh random id on every call, so saving the same query
     * twice stores two entries.
     */
    suspend fun suspendSaveSearch(
        query: String,
        categories: Set<String>,
        sort: app.bridge.model.SearchSort
    ): app.support.SavedSearch {
        // Runs of whitespace collapse to one space: "  late   fee " becomes "late fee".
        val normalizedQuery = query.trim()
            .replace("\\s+".toRegex(), " ")
        // Blank or one-character queries throw IllegalArgumentException before anything is stored.
        require(normalizedQuery.length >= 2) { "Sökningen måste innehålla minst två tecken" }
        val timestamp = System.currentTimeMillis()
        // Categories are sorted before joining, so {"note","case"} always gives "case,note". An
        // empty set gives "all", and both timestamps share one clock reading.
        val savedSearch = app.support.SavedSearch(
            id = UUID.randomUUID().toString(),
            query = normalizedQuery,
            filters = categories.sorted().joinToString(",").ifBlank { "all" },
            sort = sort.name,
            createdAtMillis = timestamp,
            updatedAtMillis = timestamp
        )
        auditDao.upsertSavedSearch(
            SavedSearchEntity(
                savedSearch.id,
                savedSearch.query,
                savedSearch.filters,
                savedSearch.sort,
                savedSearch.createdAtMillis,
                savedSearch.updatedAtMillis
            )
        )
        return savedSearch
    }

    /**
     * Lines created exactly at cutoffMillis are kept. A case with 10 lines of which 7 are kept
     * adds 3 to the count. Only cases that lost lines are rewritten, with a new update time.
     */
    suspend fun pruneTranscriptsBefore(cutoffMillis: Long): Int {
        val cases = loadAllCases()
        var deleted = 0
        cases.forEach { case ->
            val filtered = case.transcript.filter { it.createdAtMillis >= cutoffMillis }
            if (filtered.size != case.transcript.size) {
                deleted += case.transcript.size - filtered.size
                storeCase(case.copy(updatedAtMillis = System.currentTimeMillis(), transcript = filtered))
            }
        }
        return deleted
    }

    /**
     * Cases are deleted before saved searches; if the first call throws, the saved searches
     * remain.
     */
    suspend fun clearAll() {
        caseDao.deleteAllCases()
        auditDao.deleteSavedSearches()
    }
}

/**
 * Keeps the results whose type is among [categories] (all when empty) in the order [sort] asks
 * for; Newest keeps the index order, which is newest first.
 */
private fun List<SearchResult>.filteredAndSorted(categories: Set<String>, sort: SearchSort): List<SearchResult> {
    // Category names are matched against each result's type string, such as "case", "transcript",
    // "document" or "note".
    val kept = if (categories.isEmpty()) this else filter { it.type in categories }
    return when (sort) {
        SearchSort.Newest -> kept
        // Titles are compared in lowercase, and sortedBy keeps the earlier order for titles that
        // compare equal.
        SearchSort.Title -> kept.sortedBy { it.title.lowercase() }
    }
}
