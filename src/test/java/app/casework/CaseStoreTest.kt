/*
 * Round-trips whole cases through CallCaseRepository over a Room AppDatabase. It covers saving and
 * loading, the cases flow, appending and pruning transcript lines, replacing the summary and the
 * strategy, paged full-text search, saved searches, audit logs of consents and backup versions,
 * and voice profiles. The last test rolls a populated file back to schema version 2 by hand and
 * checks that reopening it migrates forward, rebuilding the full-text index from existing rows.
 * Every list in a case is filled, so each child table takes part in the round trip.
 */
package app.casework

import android.database.sqlite.SQLiteDatabase
import app.bridge.model.SearchSort
import app.support.ActionItem
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CallSummary
import app.support.CaseContact
import app.support.CaseFile
import app.support.CaseNote
import app.support.CaseReminder
import app.support.CaseStatus
import app.support.ConsentType
import app.support.DocumentDraft
import app.support.DocumentType
import app.support.Language
import app.support.Priority
import app.support.ReminderSource
import app.support.Speaker
import app.support.TranscriptLine
import com.nortador.premium.data.local.AppDatabase
import com.nortador.premium.data.local.entity.BackupVersionEntity
import com.nortador.premium.data.local.entity.ConsentLogEntity
import com.nortador.premium.data.local.entity.VoiceProfileEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CaseStoreTest {
    private val db = AppDatabase.build(RuntimeEnvironment.getApplication())
    private val repo = CallCaseRepository(db.callCaseDao(), db.auditDao())

    @After
    fun close() = db.close()

    /**
     * Each child list holds one entry with distinct timestamps, so tests below can tell entries
     * apart and check their order.
     */
    private fun case(id: String = "c1") = CaseFile(
        id = id, title = "Bostadsbidrag", status = CaseStatus.Preparing, createdAtMillis = 1, updatedAtMillis = 2,
        strategy = CallStrategy(
            CallObjective("Få besked om bidraget", CallCategory.Authority), "Besked", listOf("Datum"), "Lugnt",
            "Hej", listOf(ActionItem("Beslut", "senast maj", Priority.High)), listOf("När?"),
            listOf(ActionItem("Avslag", "", Priority.Low)), listOf("Inkomst"), "Tack", "Inga personnummer"
        ),
        transcript = listOf(TranscriptLine("t1", id, Speaker.User, "Jag väntar på handläggaren", 10)),
        summary = CallSummary("Ring igen", listOf("Beslut"), listOf("Skicka intyg"), emptyList(), listOf("Anna"), emptyList()),
        documentDrafts = listOf(DocumentDraft("d1", id, DocumentType.Letter, "Komplettering", "Bifogar intyg", 3, 4)),
        reminders = listOf(CaseReminder("r1", id, "Ring", 99, false, ReminderSource.User, 5, 6)),
        contacts = listOf(CaseContact("k1", id, "Anna", "Handläggare", null, 7, 8)),
        notes = listOf(CaseNote("n1", id, "Hon lovade svar", 9, 9))
    )

    @Test
    fun savesLoadsAndObservesAWholeCase() = runBlocking {
        repo.saveCase(case())
        val loaded = repo.loadCase("c1")!!
        // Saving sets a new updatedAtMillis, so that value is copied from the loaded case before
        // comparing everything else.
        assertEquals(case().copy(updatedAtMillis = loaded.updatedAtMillis), loaded)
        assertEquals(listOf("c1"), repo.casesFlow.first().map { it.id })
        assertEquals(listOf(loaded), repo.loadAllCases())
    }

    @Test
    fun clearAllLeavesNothingSearchable() = runBlocking {
        repo.storeCase(case())
        repo.clearAll()
        assertTrue(repo.loadAllCases().isEmpty())
        // clearAll empties the full-text index together with the cases, so old transcript words
        // are no longer found.
        assertTrue(db.callCaseDao().searchFts("handläggaren").isEmpty())
    }

    @Test
    fun appendsAndPrunesTranscriptLines() = runBlocking {
        repo.storeCase(case())
        repo.suspendAppendTranscriptLine("c1", TranscriptLine("t2", "c1", Speaker.Agent, "Beslut i maj", 20))
        // An appended line goes after the existing one.
        assertEquals(listOf("t1", "t2"), repo.loadCase("c1")!!.transcript.map { it.lineId })
        // The cutoff is 15: t1 at 10 lies before it and t2 at 20 does not, so exactly one line is
        // pruned.
        assertEquals(1, repo.pruneTranscriptsBefore(15))
        assertEquals(listOf("t2"), repo.loadCase("c1")!!.transcript.map { it.lineId })
    }

    @Test
    fun replacesTheSummaryAndSavesDrafts() = runBlocking {
        repo.storeCase(case())
        val summary = CallSummary("Klart", emptyList(), emptyList(), listOf("Följ upp"), emptyList(), listOf("1 juni"))
        // saveSummary returns the updated case, or null, so the summary can be checked on its
        // result.
        assertEquals(summary, repo.saveSummary("c1", summary)!!.summary)
        val draft = DocumentDraft("d2", "c1", DocumentType.Email, "Fråga", "Hur går det?", 5, 50)
        repo.saveDocument("c1", draft)
        val loaded = repo.loadCase("c1")!!
        // Drafts are listed newest first: d2 (times 5 and 50) comes before d1 (3 and 4).
        assertEquals(listOf("d2", "d1"), loaded.documentDrafts.map { it.id })
        assertEquals(summary, loaded.summary)
        // Replacing the summary and adding a draft leave the transcript as it was.
        assertEquals(1, loaded.transcript.size)
    }

    @Test
    fun replacingTheStrategyKeepsTheRestOfTheCase() = runBlocking {
        repo.storeCase(case())
        val dao = db.callCaseDao()
        // The DAO is called directly with a new main goal and two empty lists. The empty lists
        // clear the strategy's list parts, which is why risks ends up empty below.
        dao.replaceStrategyOnly(dao.getCase("c1")!!.case.copy(mainGoal = "Nytt mål"), emptyList(), emptyList())
        val loaded = repo.loadCase("c1")!!
        assertEquals("Nytt mål", loaded.strategy.mainGoal)
        // The transcript and notes survive a strategy-only replace.
        assertEquals(case().transcript, loaded.transcript)
        assertEquals(case().notes, loaded.notes)
        assertTrue(loaded.strategy.risks.isEmpty())
    }

    @Test
    fun searchesFullTextPageByPage() = runBlocking {
        // 51 notes is one more than a 50-row page, so the search spills onto a second page. Each
        // note's text and times carry its index.
        val notes = (0 until 51).map { CaseNote("n$it", "c1", "Intyg nummer $it", it.toLong(), it.toLong()) }
        repo.storeCase(case().copy(notes = notes))
        // "numm" is a prefix of "nummer", so the search matches word beginnings. Results are
        // limited to notes and start at page 0.
        val first = repo.suspendSearchCases("numm", setOf("note"), SearchSort.Newest, 0)
        assertEquals(50, first.size)
        // The snippet brackets the matched part, and Newest puts n50 (time 50) first.
        assertEquals("Intyg [numm]er 50", first.first().snippet)
        // Page 1 holds only the one row past the first 50, which is the oldest note, n0.
        assertEquals(listOf("Intyg [nummer] 0"), repo.suspendSearchCases("nummer", emptySet(), SearchSort.Newest, 1).map { it.snippet })
        // An empty type set searches every type, and here the word matches only the transcript
        // line.
        assertEquals(listOf("transcript"), repo.suspendSearchCases("handläggaren", emptySet(), SearchSort.Title, 0).map { it.type })
    }

    @Test
    fun keepsSavedSearches() = runBlocking {
        val saved = repo.suspendSaveSearch("  bidrag   maj ", setOf("note", "case"), SearchSort.Title)
        // The stored query is trimmed and its inner runs of spaces are collapsed to one.
        assertEquals("bidrag maj", saved.query)
        assertEquals(listOf(saved), repo.savedSearchesFlow.first())
        // A saved search deleted through the DAO also disappears from the repository's flow.
        repo.auditDao.deleteSavedSearch(saved.id)
        assertTrue(repo.savedSearchesFlow.first().isEmpty())
    }

    @Test
    fun logsConsentsAndBackupVersions() = runBlocking {
        val audit = repo.auditDao
        audit.insertConsentLog(ConsentLogEntity("l1", ConsentType.CloudSync, false, "nej", 1))
        assertEquals(ConsentType.CloudSync, audit.observeConsentLogs().first().single().type)
        audit.upsertBackupVersion(BackupVersionEntity("b1", "a.zip", true, "00", 1, null))
        audit.upsertBackupVersion(BackupVersionEntity("b2", "b.zip", true, "11", 2, null))
        // Of the two versions, b2 has the larger value (2 against 1), and it is the one returned
        // as latest.
        assertEquals("b2", audit.latestBackupVersion()!!.id)
        assertEquals(2, audit.observeBackupVersions().first().size)
    }

    @Test
    fun keepsVoiceProfiles() = runBlocking {
        val profiles = VoiceProfileRepository(db.voiceProfileDao())
        profiles.save(VoiceProfileEntity("v1", "Min röst", "o", Language.Swedish, "p", 3, 80, 9000, null, null, null, 1, 1, 1, null))
        profiles.updateProvider("v1", "ElevenLabs", "voice-9", 5)
        // Setting a provider and voice id marks the profile as enrolled with that provider.
        assertTrue(profiles.getActiveProfile("v1")!!.isProviderEnrolled)
        profiles.markDeleted("v1", 6)
        // markDeleted keeps the row but hides it from getActiveProfile.
        assertNull(profiles.getActiveProfile("v1"))
    }

    @Test
    fun upgradesAVersionTwoDatabase() = runBlocking {
        repo.storeCase(case())
        // The database is closed so its file can be edited directly through SQLiteDatabase.
        db.close()
        val path = RuntimeEnvironment.getApplication().getDatabasePath("ai_call_assistant.db").path
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            // Version 2: no saved searches, no full-text table and no later voice profile columns.
            listOf("saved_searches", "case_search_fts", "voice_profile_metadata").forEach { old.execSQL("DROP TABLE $it") }
            // The triggers that maintain the full-text table are dropped too, so a migration has
            // to recreate them.
            listOf("case_search_index_ai", "case_search_index_au", "case_search_index_ad", "call_cases_ad").forEach { old.execSQL("DROP TRIGGER $it") }
            listOf("status", "category", "createdAtMillis", "updatedAtMillis").forEach { old.execSQL("DROP INDEX index_call_cases_$it") }
            old.execSQL("CREATE TABLE voice_profile_metadata (id TEXT NOT NULL PRIMARY KEY, displayName TEXT NOT NULL, ownerHash TEXT NOT NULL, language TEXT NOT NULL, encryptedStoragePath TEXT NOT NULL, sampleCount INTEGER NOT NULL, consentGrantedAtMillis INTEGER NOT NULL, createdAtMillis INTEGER NOT NULL, updatedAtMillis INTEGER NOT NULL, deletedAtMillis INTEGER)")
            // Setting user_version to 2 makes the next Room build run the migrations from version
            // 2.
            old.version = 2
        }
        val upgraded = AppDatabase.build(RuntimeEnvironment.getApplication())
        // After the migration the full-text table is filled from the existing transcript line, so
        // t1 is found.
        assertEquals(listOf("t1"), upgraded.callCaseDao().searchFts("handläggaren").map { it.id })
        // The migrated voice profile table must accept a current VoiceProfileEntity, with its
        // later columns.
        upgraded.voiceProfileDao().upsert(VoiceProfileEntity("v1", "Röst", "o", Language.Swedish, "p", 1, 1, 1, null, null, null, 1, 1, 1, null))
        assertEquals(1, upgraded.voiceProfileDao().observeProfiles().first().size)
        upgraded.close()
    }
}
