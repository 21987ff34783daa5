package app.voice3

import android.content.Context
import app.account.AuthManager
import app.account.BackendClient
import app.api.VoxaApiClient
import app.api.appHttpClient
import app.api.appOkHttpClient
import app.archive.EventLog
import app.archive.VoiceProfileStore
import app.casework.CallCaseRepository
import app.casework.VoiceProfileRepository
import app.settings.flow.ConsentChecker
import app.settings.flow.ConsentManager
import app.settings.flow.settingsStore
import app.voice4.ConferenceBridgeClient
import app.voice4.PremiumBillingManager
import app.voice4.SpeechUploadClient
import app.voice4.VoiceProfileManager
import app.voice4.VoiceSampleAnalyzer
import com.nortador.premium.data.local.AppDatabase

/** The view model as SwitchingViewModelProvider builds it (id 1), from the classes of its bindings. */
internal fun conversationViewModel(
    context: Context,
    db: AppDatabase,
    auth: AuthManager,
    voxa: VoxaApiClient,
    consent: ConsentManager = ConsentManager(settingsStore(context), db.auditDao()),
) = ConversationViewModel(
    CallCaseRepository(db.callCaseDao(), db.auditDao()), auth, BackendClient(appOkHttpClient()), consent, EventLog(context),
    PremiumBillingManager(context, voxa), voxa, SpeechUploadClient(appOkHttpClient(), auth), ConferenceBridgeClient(appHttpClient(), auth, auth),
    VoiceProfileManager(ConsentChecker(consent), VoiceProfileRepository(db.voiceProfileDao()), VoiceProfileStore(context), VoiceSampleAnalyzer()),
)
