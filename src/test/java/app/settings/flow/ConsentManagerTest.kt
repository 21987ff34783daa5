/*
 * Checks that ConsentManager stores grants and revocations in the app component's consent store
 * and adds a log row to the audit DAO for each one, while ConsentChecker reads the current state
 * back. The tests cover a grant followed by a revocation, then show that each consent type is
 * checked on its own and that nothing counts as granted until stored.
 */
package app.settings.flow

import app.support.ConsentType
import app.voice3.appComponent
import com.nortador.premium.data.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.build(context)
    private val manager = ConsentManager(appComponent().consentStore.get(), db.auditDao())
    private val checker = ConsentChecker(manager)

    @After
    fun close() = db.close()

    @Test
    fun grantAndRevokeReachTheCheckAndTheAuditLog() = runBlocking {
        manager.requestConsent(ConsentType.VoiceProfile, true)
        assertTrue(checker.checkConsent(ConsentType.VoiceProfile).granted)
        manager.requestConsent(ConsentType.VoiceProfile, false)
        val refused = checker.checkConsent(ConsentType.VoiceProfile)
        assertFalse(refused.granted)
        // A refusal names the consent type's label in its reason.
        assertEquals("User consent is required for röstprofil.", refused.reason)
        // The logs are sorted by time first, so the check does not depend on the order the flow
        // emits them in.
        assertEquals(listOf(true, false), db.auditDao().observeConsentLogs().first().sortedBy { it.createdAtMillis }.map { it.granted })
    }

    @Test
    fun eachConsentHasItsOwnKeyAndNothingIsGrantedUntilStored() = runBlocking {
        // Before anything is stored, no consent type is granted.
        assertTrue(ConsentType.entries.none { checker.checkConsent(it).granted })
        manager.requestConsent(ConsentType.AiProcessing, true)
        // Granting one type leaves every other type ungranted.
        assertEquals(listOf(ConsentType.AiProcessing), ConsentType.entries.filter { checker.checkConsent(it).granted })
        val settings = manager.settings.first()
        // The default settings have encrypted storage on and no active case.
        assertTrue(settings.security.encryptedStorage)
        assertNull(settings.activeCaseId)
    }
}
