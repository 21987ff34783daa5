/*
 * Exercises ArchiveManager's password export and import, and its local backup and restore, over a
 * real AppDatabase. The content resolver is shadowed so that one in-memory buffer acts as the
 * picked document: the export writes into it and the import reads it back. An import replaces the
 * stored cases with the archive's contents. A wrong password fails the cipher's tag check and a
 * short one is refused, and both leave the cases untouched. A backup is checked against a checksum
 * before restore, so a single appended byte makes the restore refuse.
 */
package app.archive

import keystore.AndroidKeyStoreStandIn
import android.net.Uri
import app.casework.CallCaseRepository
import app.support.ActionItem
import app.support.CallCategory
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CaseFile
import app.support.CaseNote
import app.support.CaseStatus
import app.support.Priority
import app.support.Speaker
import app.support.TranscriptLine
import com.nortador.premium.data.local.AppDatabase
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.crypto.AEADBadTagException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArchiveManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val repository = CallCaseRepository(db.callCaseDao(), db.auditDao())
    private val archive = ArchiveManager(context, repository, db.auditDao())
    private val target = Uri.parse("content://documents/export.voxa")
    /**
     * Holds the exported bytes between export and import, standing in for the document's storage.
     */
    private val exported = ByteArrayOutputStream()

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // The picked document: what the export writes, the import reads.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(target) { exported.reset(); exported }
        // Each read gets a new stream over a copy of the current bytes, so repeated imports all
        // start at the beginning.
        shadowOf(context.contentResolver).registerInputStreamSupplier(target) { ByteArrayInputStream(exported.toByteArray()) }
    }

    @After
    fun close() = db.close()

    /**
     * The transcript and note ids are built from the case id, so two cases stored together never
     * share child ids.
     */
    private fun case(id: String, title: String) = CaseFile(
        id = id, title = title, status = CaseStatus.Preparing, createdAtMillis = 1, updatedAtMillis = 2,
        strategy = CallStrategy(
            CallObjective("Få besked", CallCategory.Authority), "Besked", listOf("Datum"), "Lugnt", "Hej",
            listOf(ActionItem("Beslut", "senast maj", Priority.High)), listOf("När?"), emptyList(), emptyList(), "Tack", "Inga personnummer"
        ),
        transcript = listOf(TranscriptLine("t-$id", id, Speaker.User, "Jag väntar", 10)),
        summary = null, documentDrafts = emptyList(), reminders = emptyList(), contacts = emptyList(),
        notes = listOf(CaseNote("n-$id", id, "Svar lovat", 9, 9)),
    )

    @Test
    fun passwordExportImportsBack() = runBlocking {
        repository.storeCase(case("c1", "Bostadsbidrag"))
        archive.exportEncrypted(target, "ett långt lösen".toCharArray())
        // c2 exists only after the export, so an import that replaces the cases must drop it.
        repository.storeCase(case("c2", "Senare ärende"))
        archive.importEncrypted(target, "ett långt lösen".toCharArray())
        val cases = repository.loadAllCases()
        // Only c1 is left, which shows the import replaced the cases instead of merging with what
        // was stored.
        assertEquals(listOf("c1"), cases.map { it.id })
        assertEquals("Jag väntar", cases.single().transcript.single().text)
        assertEquals("Svar lovat", cases.single().notes.single().body)
    }

    @Test
    fun wrongOrShortPasswordLeavesTheCasesAlone() = runBlocking {
        repository.storeCase(case("c1", "Bostadsbidrag"))
        archive.exportEncrypted(target, "ett långt lösen".toCharArray())
        repository.storeCase(case("c2", "Senare ärende"))
        // A wrong password of adequate length gets as far as decryption, where the authentication
        // tag check fails.
        assertThrows(AEADBadTagException::class.java) { runBlocking { archive.importEncrypted(target, "fel men långt".toCharArray()) } }
        // A too-short password is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { archive.importEncrypted(target, "kort".toCharArray()) } }
        // Both failed imports left c1 and c2 in place.
        assertEquals(setOf("c1", "c2"), repository.loadAllCases().map { it.id }.toSet())
    }

    @Test
    fun localBackupRestoresAndRefusesAChangedFile() = runBlocking {
        repository.storeCase(case("c1", "Bostadsbidrag"))
        // createLocalBackup returns the path of the file it wrote, which is tampered with further
        // down.
        val path = archive.createLocalBackup()
        // The cases are emptied first, so the restored title can only have come from the backup.
        repository.clearAll()
        archive.restoreLatestBackup()
        assertEquals(listOf("Bostadsbidrag"), repository.loadAllCases().map { it.title })
        // Appending one byte changes the file's checksum, so it no longer matches the recorded
        // one.
        File(path).appendBytes(byteArrayOf(1))
        val error = assertThrows(IllegalArgumentException::class.java) { runBlocking { archive.restoreLatestBackup() } }
        // The refusal names the checksum ("checksumma") as its reason.
        assertTrue(error.message!!.contains("checksumma"))
    }
}
