/*
 * Covers the diagnostics report from DiagnosticsExporter and the full local wipe done by
 * LocalDataCleaner. Six providers share one ProviderRegistry inside a VoiceProviderSet, and the
 * report must list them in the order the set was built. It must also report the first provider as
 * unconfigured, include the event log's entries, and come with a separate checksum file holding
 * the lowercase hex SHA-256 of the report. The wipe test first creates every kind of local data (a
 * consent grant, an encrypted voice profile file, a backup, an event log entry and a diagnostics
 * report) and then checks that deleteAllLocalData removes each one.
 */
package app.archive

import keystore.AndroidKeyStoreStandIn
import app.casework.CallCaseRepository
import app.casework.VoiceProfileRepository
import app.services.ElevenLabsProvider
import app.services.OpenAiTtsProvider
import app.services.ProviderRegistry
import app.services.WhisperCppProvider
import app.settings.flow.ConsentChecker
import app.settings.flow.ConsentManager
import app.support.ConsentType
import app.voice3.appComponent
import app.voice4.DefaultClientError
import app.voice4.DefaultClientFailure
import app.voice4.DefaultClientTimeout
import app.voice4.VoiceProviderSet
import com.nortador.premium.data.local.AppDatabase
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Diagnostics export and the local wipe, with the services joined as ServiceFactory joins them. */
@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val cases = CallCaseRepository(db.callCaseDao(), db.auditDao())
    /**
     * Consents are kept in the app component's consent store and are also logged through the audit
     * DAO.
     */
    private val consent = ConsentManager(appComponent().consentStore.get(), db.auditDao())
    private val eventLog = EventLog(context)
    /**
     * The one registry is passed to all six providers.
     */
    private val registry = ProviderRegistry()
    private val providers = VoiceProviderSet(
        DefaultClientFailure(registry, "assemblyai", "AssemblyAI", "speech-to-text primary", "Fallback A", "Steg A"),
        DefaultClientError(registry, "deepgram", "Deepgram", "speech-to-text fallback1", "Fallback B", "Steg B"),
        WhisperCppProvider(registry, "whisper_cpp", "Whisper.cpp", "speech-to-text local/private fallback2", "Fallback C", "Steg C"),
        ElevenLabsProvider(registry, "elevenlabs", "ElevenLabs", "text-to-speech primary", "Fallback D", "Steg D"),
        OpenAiTtsProvider(registry, "openai_tts", "OpenAI TTS", "text-to-speech fallback1", "Fallback E", "Steg E"),
        DefaultClientTimeout(registry, "eagle", "Eagle", "speaker recognition / voice profile", "Fallback F", "Steg F"),
    )
    /**
     * The exporter reads the provider set and the event log, so it sees the event appended in each
     * test.
     */
    private val diagnostics = DiagnosticsExporter(context, providers, eventLog)
    private val archive = ArchiveManager(context, cases, db.auditDao())

    @Before
    fun keys() = AndroidKeyStoreStandIn.install()

    @After
    fun close() = db.close()

    @Test
    fun diagnosticsListEveryProviderAndCarryAMatchingChecksum() {
        eventLog.append("call", "start", "ok")
        val result = diagnostics.export()
        val root = JSONObject(result.file.readText())
        // Collects each provider entry's "id" in array order.
        val ids = (0 until root.getJSONArray("providers").length()).map { root.getJSONArray("providers").getJSONObject(it).getString("id") }
        // The expected order is the order in which the providers were passed to VoiceProviderSet.
        assertEquals(listOf("assemblyai", "deepgram", "whisper_cpp", "elevenlabs", "openai_tts", "eagle"), ids)
        assertFalse(root.getJSONArray("providers").getJSONObject(0).getBoolean("configured"))
        // Exactly one event was appended, so the report carries exactly one.
        assertEquals(1, root.getJSONArray("events").length())
        // "%02x" turns each byte into two lowercase hex digits, so the 32-byte SHA-256 digest
        // becomes 64 characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(result.file.readBytes()).joinToString("") { "%02x".format(it) }
        // The checksum file must hold exactly the hex digest of the report file's bytes, with
        // nothing else in it.
        assertEquals(digest, result.checksumFile.readText())
    }

    @Test
    fun wipeRemovesLocalDataAndSettings() = runBlocking {
        val cleaner = LocalDataCleaner(cases, VoiceProfileRepository(db.voiceProfileDao()), consent, VoiceProfileStore(context), archive, diagnostics, eventLog)
        consent.requestConsent(ConsentType.AudioRecording, true)
        // encryptToFile returns the path of the encrypted profile, kept here to check that the
        // file is deleted.
        val profile = File(VoiceProfileStore(context).encryptToFile("p1", byteArrayOf(1, 2, 3)))
        val backup = File(archive.createLocalBackup())
        eventLog.append("call", "start", "ok")
        diagnostics.export()
        cleaner.deleteAllLocalData()
        // The voice profile file, the backup and the event log file must all be gone.
        assertFalse(profile.exists() || backup.exists() || eventLog.file.exists())
        // The whole diagnostics directory under noBackupFilesDir is removed, not only the report
        // inside it.
        assertFalse(File(context.noBackupFilesDir, "diagnostics").exists())
        // The backup's version record in the audit table is cleared as well as the backup file.
        assertEquals(null, db.auditDao().latestBackupVersion())
        assertTrue(cases.loadAllCases().isEmpty())
        // The audio-recording consent granted earlier no longer passes the check.
        assertFalse(ConsentChecker(consent).checkConsent(ConsentType.AudioRecording).granted)
    }
}
