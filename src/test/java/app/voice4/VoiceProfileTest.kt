/*
 * Runs the voice profile pipeline end to end on a real AppDatabase, the consent manager and a
 * Robolectric microphone. The shadow microphone plays a 220 Hz tone whose loudness each test
 * steers through the shared `amplitude` field. Samples captured by the collector are analysed,
 * then handed to the manager, which checks consent, stores the profile, wipes the caller's buffers
 * and later plays a preview or deletes it. Consent must be granted through `grant()` before
 * capture or profile creation, and RECORD_AUDIO must be granted as well; each requirement is
 * checked on its own.
 */
package app.voice4

import android.Manifest
import android.provider.Settings
import keystore.AndroidKeyStoreStandIn
import app.archive.VoiceProfileStore
import app.bridge.model.ConsentRequiredException
import app.casework.VoiceProfileRepository
import app.settings.flow.ConsentChecker
import app.settings.flow.ConsentManager
import app.support.ConsentType
import app.support.Language
import app.voice3.appComponent
import com.nortador.premium.data.local.AppDatabase
import java.io.File
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/** On-device voice profile: microphone samples through AudioSampleCollector into VoiceProfileManager. */
@RunWith(RobolectricTestRunner::class)
class VoiceProfileTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val consent = ConsentManager(appComponent().consentStore.get(), db.auditDao())
    private val checker = ConsentChecker(consent)
    private val analyzer = VoiceSampleAnalyzer()
    private val store = VoiceProfileStore(context)
    private val repository = VoiceProfileRepository(db.voiceProfileDao())
    private val collector = AudioSampleCollector(context, checker, analyzer)
    private val manager = VoiceProfileManager(checker, repository, store, analyzer)
    /**
     * Read by the microphone source on every read, so changing it between captures switches the
     * next recording to silence (0), a weak voice (200) or a clear one (8 000).
     */
    private var amplitude = 8_000
    /**
     * Sample counter carried across reads and captures, so the tone's phase continues without
     * jumps from one buffer to the next.
     */
    private var index = 0

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // The profile is tied to this id; the first test later changes it to show that a profile
        // from another device is refused.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone hears a 220 Hz tone of the current amplitude.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Fills the buffer with little-endian 16-bit samples: the low byte first, then the
            // high byte taken with an arithmetic shift so negative values keep their sign.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                for (i in 0 until sizeInBytes / 2) {
                    val v = (amplitude * sin(2 * PI * 220 * index++ / 16_000)).toInt()
                    audioData[offsetInBytes + 2 * i] = v.toByte()
                    audioData[offsetInBytes + 2 * i + 1] = (v shr 8).toByte()
                }
                // Reports only whole samples: a request for 321 bytes fills and returns 320.
                return sizeInBytes / 2 * 2
            }
        })
    }

    @After
    fun close() {
        ShadowAudioRecord.clearSource()
        db.close()
    }

    private suspend fun grant() {
        consent.requestConsent(ConsentType.AudioRecording, true)
        consent.requestConsent(ConsentType.VoiceProfile, true)
    }

    @Test
    fun threeRecordedSamplesMakeAProfileThatPreviewsAndDeletes() = runBlocking<Unit> {
        grant()
        // The ambient check records one second of pure silence, which must pass as a quiet
        // background before voice samples are taken.
        amplitude = 0
        assertTrue(collector.captureAmbientSample(1_000).passed)
        amplitude = 8_000
        // Three 10 s captures, each asserted acceptable. They are wrapped in a mutable ArrayList
        // because the manager clears their PCM in place.
        val samples = ArrayList((1..3).map { collector.captureVoiceSample(Language.Swedish, 10_000).also { s -> assertTrue(s.quality.isAcceptable) }.sample })
        // 32 000 bytes are 16 000 16-bit samples, one second at 16 kHz. They are copied before
        // createProfile zeroes the buffers, to compare against a 1 000 ms preview.
        val expectedStart = samples[0].pcm16.copyOf(32_000)
        val profile = manager.createProfile("  Min röst ", Language.Swedish, samples)
        assertEquals("Min röst", profile.displayName)
        // Three samples of 10 000 ms each give 30 000 ms.
        assertEquals(30_000L, profile.totalDurationMillis)
        // After creation every caller-held sample buffer is all zeros, so no raw audio lingers
        // outside the store.
        assertTrue(samples.all { s -> s.pcm16.all { it == 0.toByte() } })
        val preview = manager.loadPreviewSample(profile.id, 1_000)
        assertTrue(preview.pcm16.contentEquals(expectedStart))
        // A profile made on another device is not played back here.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-2")
        // Changing ANDROID_ID to another value makes the same stored profile unreadable here.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { manager.loadPreviewSample(profile.id, 1_000) } }
        manager.deleteProfile(profile.id)
        assertNull(repository.getActiveProfile(profile.id))
        // Deletion removes both the database row and the encrypted file on disk.
        assertFalse(File(profile.encryptedStoragePath).exists())
    }

    @Test
    fun recordingAndProfilesNeedPermissionConsentAndThreeGoodSamples() = runBlocking<Unit> {
        // Without consent, capture is refused with ConsentRequiredException before the microphone
        // permission matters.
        assertThrows(ConsentRequiredException::class.java) { runBlocking { collector.captureVoiceSample(Language.Swedish, 10_000) } }
        grant()
        shadowOf(context).denyPermissions(Manifest.permission.RECORD_AUDIO)
        // With consent but no RECORD_AUDIO, capture fails with SecurityException.
        assertThrows(SecurityException::class.java) { runBlocking { collector.captureAmbientSample(1_000) } }
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val good = collector.captureVoiceSample(Language.Swedish, 10_000).sample
        // Two samples are too few, even good ones; creation needs at least three.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { manager.createProfile("Röst", Language.Swedish, arrayListOf(good, good)) } }
        amplitude = 200
        val weak = collector.captureVoiceSample(Language.Swedish, 10_000).sample
        // At amplitude 200 the third sample is too weak, and one bad sample rejects the whole set.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { manager.createProfile("Röst", Language.Swedish, arrayListOf(good, good, weak)) } }
        consent.requestConsent(ConsentType.VoiceProfile, false)
        // Withdrawing only the VoiceProfile consent blocks creation even with three good samples.
        assertThrows(ConsentRequiredException::class.java) { runBlocking { manager.createProfile("Röst", Language.Swedish, arrayListOf(good, good, good)) } }
    }

    @Test
    fun spokenRequestIsRecordedOnlyWithAudioConsent() = runBlocking<Unit> {
        val recorder = IntentRecorder(context, checker)
        assertThrows(ConsentRequiredException::class.java) { runBlocking { recorder.recordIntent(2_000) } }
        consent.requestConsent(ConsentType.AudioRecording, true)
        val pcm = recorder.recordIntent(2_000)
        // 2 000 ms at 16 kHz with 2 bytes per sample: 2 × 16 000 × 2 = 64 000 bytes.
        assertEquals(64_000, pcm.size)
        // An 8 000-amplitude sine has an RMS of 8 000/√2 ≈ 5 657, and 20·log10(5 657/32 767) ≈
        // −15.3 dB, consistent with a level relative to 16-bit full scale.
        assertEquals(-15.3, analyzer.measureLevelDb(pcm), 0.1)
    }
}
