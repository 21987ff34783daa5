/*
 * Builds one object of the app's dependency graph per request, chosen by a fixed integer id from 0
 * to 47, and throws AssertionError for any other id. Each branch constructs its object directly
 * and pulls what it needs from the providers held on the shared component, so asking for one
 * binding can build others first. For example, the call-case repository reads the database
 * binding, and the cleaner binding reads seven others. Nothing is cached here, so any reuse of an
 * instance has to come from how the component holds these providers.
 */
package app.component

import android.app.ActivityManager
import app.level.ContextAction
import app.level.DatabaseCallback
import app.level.LevelConstants
import app.voice4.DefaultClientError
import app.voice4.DefaultClientFailure
import app.voice4.DefaultClientTimeout
import app.services.ElevenLabsProvider
import app.services.OpenAiTtsProvider
import app.services.ProviderRegistry
import app.voice4.VoiceSession
import app.services.WhisperCppProvider
import com.nortador.premium.data.local.AppDatabase
import common.Initializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import filestore.FileStorage
import dagger.internal.Preconditions
import dagger.internal.Provider as LazyProvider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import okio.FileSystem
import preferences.FileProducer
import preferences.PreferenceStore
import sqlite.MigrationContainer
import store.StoreFactory

/**
 * Provider that builds the binding chosen by [id] on every call to [get].
 */
class ServiceFactory(val component: AppComponent, val id: Int) : LazyProvider<Any?> {
    /**
     * The unchecked cast is the function-to-HttpClientConfig lambda cast in branch 5; the
     * annotation covers the whole when expression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (id) {
        // Room.databaseBuilder with the five migrations and the search-index callback.
        0 -> AppDatabase.build(ApplicationContextModule_ProvideContextFactory.provideContext(component.application))
        // The DAO comes from whatever database the appDatabase provider returns, so this branch
        // depends on branch 0. The audit DAO comes from a static helper on AppComponent rather
        // than from a provider field.
        1 -> run {
            val dao = component.appDatabase.get().callCaseDao()
            // checkNotNullFromProvides throws if the DAO method returned null, so a null DAO never
            // reaches the repository.
            Preconditions.checkNotNullFromProvides(dao)
            app.casework.CallCaseRepository(dao, AppComponent.provideAuditDao(component))
        }
        2 -> app.voice4.ReminderScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(component.application))
        3 -> app.voice4.PremiumBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.application), component.voxaApiClient.get())
        4 -> app.api.VoxaApiClient(component.httpClient.get(), component.sessionRepository.get(), component.firebaseTokenProvider.get())
        5 -> run {
            // The OkHttp engine is configured by a FunctionDispatcher instance cast to the
            // engine's configuration lambda type, and the cast is only checked when the lambda is
            // invoked.
            val client = HttpClient(OkHttp, app.archive.FunctionDispatcher(3) as HttpClientConfig<OkHttpConfig>.() -> Unit)
            Preconditions.checkNotNullFromProvides(client)
            client
        }
        // The session repository gets the application scope from branch 9, and the auth client and
        // session store from branches 8 and 7.
        6 -> app.api.SessionRepository(component.sessionStore.get(), component.authClient.get(), component.applicationScope.get())
        7 -> app.api.SessionStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.application))
        8 -> app.api.AuthClient(component.httpClient.get())
        // SupervisorJob keeps one failed child coroutine from cancelling the other coroutines
        // launched in this scope. Work runs on Dispatchers.Default.
        9 -> CoroutineScope(SupervisorJob().plus(Dispatchers.Default))
        10 -> app.account.AuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.application), component.backendClient.get(), component.applicationScope.get())
        11 -> run {
            app.account.BackendClient.jsonMediaType
            app.account.BackendClient(component.okHttpClient.get())
        }
        12 -> (run {
            // This client waits up to 30 seconds to connect and 60 seconds for each read or write,
            // retries once a connection fails, and passes every request through the
            // server.LocalBackend interceptor.
            val b = okhttp3.OkHttpClient.Builder()
                .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(server.LocalBackend)
            val host = "".trim()
            val pin = "".trim()
            // A certificate pin is attached only when both the host and the pin are non-blank
            // after trimming. A pin without the scheme is prefixed, so "abc" becomes "sha256/abc",
            // while "sha256/abc" is used unchanged.
            if (host.isNotEmpty() && pin.isNotEmpty()) b.certificatePinner(
                okhttp3.CertificatePinner.Builder().add(host, if (pin.startsWith("sha256/")) pin else "sha256/" + pin).build()
            )
            // build() freezes the builder settings, so any pinner has to be added before this
            // line.
            val client = b.build()
            Preconditions.checkNotNullFromProvides(client)
            client
        }) as okhttp3.OkHttpClient
        13 -> app.settings.flow.ConsentManager(component.consentStore.get(), AppComponent.provideAuditDao(component))
        14 -> run {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application)
            // The file producer wraps the application context in ContextAction, and FileStorage
            // uses it to locate the backing file on the real system file system.
            val produceFile = ContextAction(context, 0)
            Dispatchers.Default
            // The store gets its own IO-dispatched supervisor scope, separate from the application
            // scope of branch 9, so its file work does not use the Default pool.
            val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
            FileStorage.Companion
            val storage = FileStorage(FileSystem.SYSTEM, FileProducer(produceFile))
            val handler = MigrationContainer()
            val initTasks = listOf(androidx.lifecycle.l0_2(emptyList<Any>(), null, 22))
            // StoreFactory ties the storage, the single init task, the migration handler and the
            // IO scope together, and the result is wrapped twice in PreferenceStore.
            val store = StoreFactory(storage, initTasks, handler, scope)
            PreferenceStore(PreferenceStore(store))
        }
        // Cleaning local data needs the case and voice-profile repositories, consent state, the
        // profile store, archives, diagnostics and the event log. Building it therefore builds
        // each of those bindings too.
        15 -> app.archive.LocalDataCleaner(component.callCaseRepository.get(), component.voiceProfileRepository.get(), component.consentManager.get(), component.voiceProfileStore.get(), component.archiveManager.get(), component.diagnosticsExporter.get(), component.eventLog.get())
        16 -> run {
            val dao = component.appDatabase.get().voiceProfileDao()
            Preconditions.checkNotNullFromProvides(dao)
            app.casework.VoiceProfileRepository(dao)
        }
        17 -> app.archive.VoiceProfileStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.application))
        18 -> run {
            app.archive.ArchiveManager.Companion
            // The archive manager writes through the same case repository as the cleaner and
            // records actions in the audit DAO.
            app.archive.ArchiveManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.application), component.callCaseRepository.get(), AppComponent.provideAuditDao(component))
        }
        19 -> app.archive.DiagnosticsExporter(ApplicationContextModule_ProvideContextFactory.provideContext(component.application), component.voiceProviderSet.get(), component.eventLog.get())
        // The set collects the six speech-provider bindings (ids 21 and 23 to 27), each of which
        // was built against the provider registry.
        20 -> app.voice4.VoiceProviderSet(component.assemblyAi.get(), component.deepgram.get(), component.whisperCpp.get(), component.elevenLabs.get(), component.openAiTts.get(), component.eagle.get())
        // Each provider binding passes the registry from branch 22, followed by five fixed
        // strings: an id key, a display name, a role label, a fallback text and a setup note.
        21 -> DefaultClientFailure(component.providerRegistry.get(), "assemblyai", "AssemblyAI", "speech-to-text primary", "VOXA faller tillbaka till Deepgram, Whisper.cpp eller Android SpeechRecognizer beroende p\u00e5 konfiguration.", "Deploy backend realtime-token endpoint and stream microphone frames only after audio consent.")
        // The registry takes no dependencies. Whether all six providers share one registry depends
        // on how the component holds this provider.
        22 -> ProviderRegistry()
        23 -> DefaultClientError(component.providerRegistry.get(), "deepgram", "Deepgram", "speech-to-text fallback1", "VOXA faller tillbaka till Whisper.cpp eller Android SpeechRecognizer.", "Deploy backend listen-token endpoint and validate diarization, custom vocabulary and latency.")
        24 -> WhisperCppProvider(component.providerRegistry.get(), "whisper_cpp", "Whisper.cpp", "speech-to-text local/private fallback2", "VOXA anv\u00e4nder Android SpeechRecognizer eller manuella transkriptrader.", "Package verified on-device model or deploy private Whisper.cpp server with battery and latency QA.")
        25 -> ElevenLabsProvider(component.providerRegistry.get(), "elevenlabs", "ElevenLabs", "text-to-speech primary", "VOXA faller tillbaka till OpenAI TTS eller Android TextToSpeech.", "Deploy consent-gated TTS proxy, voice policy checks, watermarking and streaming playback.")
        26 -> OpenAiTtsProvider(component.providerRegistry.get(), "openai_tts", "OpenAI TTS", "text-to-speech fallback1", "VOXA anv\u00e4nder Android TextToSpeech.", "Deploy backend TTS proxy and validate voice, language and fallback behavior.")
        27 -> DefaultClientTimeout(component.providerRegistry.get(), "eagle", "Eagle", "speaker recognition / voice profile", "R\u00f6stprofil och speaker recognition f\u00f6rblir avst\u00e4ngt tills explicit samtycke och providerproxy finns.", "Add biometric consent, anti-spoofing checks, quality scoring, deletion audit and abuse review.")
        28 -> app.archive.EventLog(ApplicationContextModule_ProvideContextFactory.provideContext(component.application))
        29 -> app.voice4.VoiceProfileManager(component.consentChecker.get(), component.voiceProfileRepository.get(), component.voiceProfileStore.get(), component.voiceSampleAnalyzer.get())
        30 -> app.settings.flow.ConsentChecker(component.consentManager.get())
        31 -> app.voice4.VoiceSampleAnalyzer()
        32 -> run {
            app.voice4.SpeechUploadClient.Companion
            app.voice4.SpeechUploadClient(component.okHttpClient.get(), component.firebaseTokenProvider.get())
        }
        33 -> run {
            app.voice4.TelephonyClient.Companion
            app.voice4.TelephonyClient(component.httpClient.get(), component.firebaseTokenProvider.get())
        }
        // The token provider is passed twice, filling two separate constructor parameters with the
        // same binding.
        34 -> app.voice4.ConferenceBridgeClient(component.httpClient.get(), component.firebaseTokenProvider.get(), component.firebaseTokenProvider.get())
        35 -> app.voice4.AudioSampleCollector(ApplicationContextModule_ProvideContextFactory.provideContext(component.application), component.consentChecker.get(), component.voiceSampleAnalyzer.get())
        36 -> app.voice4.VoicePlayer()
        // The session manager combines consent checks, stored voice profiles and settings with
        // both playback paths, the voice player of branch 36 and the text speaker of branch 39.
        37 -> app.voice.VoiceSessionManager(component.applicationScope.get(), component.consentChecker.get(), component.voiceProfileRepository.get(), component.voiceSettings.get(), component.voicePlayer.get(), component.textSpeaker.get())
        38 -> run {
            voice.remote.VoiceStreamRepository.Companion
            voice.remote.VoiceStreamRepository(component.okHttpClient.get())
        }
        39 -> app.voice4.TextSpeaker(ApplicationContextModule_ProvideContextFactory.provideContext(component.application))
        // The voice session pulls nine dependencies, including the HTTP client, the session
        // repository and the service context of branch 41. The token provider fills two of those
        // parameters.
        40 -> VoiceSession(component.applicationScope.get(), component.httpClient.get(), component.consentChecker.get(), component.sessionRepository.get(), component.firebaseTokenProvider.get(), component.firebaseTokenProvider.get(), component.voiceServiceContext.get(), component.textSpeaker.get(), component.voicePlayer.get())
        // The service context and the intent recorder of branch 43 both depend on the consent
        // checker, which in turn depends on the consent manager of branch 13.
        41 -> app.voice4.VoiceServiceContext(ApplicationContextModule_ProvideContextFactory.provideContext(component.application), component.consentChecker.get())
        42 -> app.voice4.BackendIntentClient(component.okHttpClient.get(), component.firebaseTokenProvider.get())
        43 -> app.voice4.IntentRecorder(ApplicationContextModule_ProvideContextFactory.provideContext(component.application), component.consentChecker.get())
        44 -> run {
            val client = component.httpClient.get()
            val tokenProvider = component.firebaseTokenProvider.get()
            val patterns = app.voice4.PhoneNumberPatterns()
            // The lazy(...) result is discarded; the call is kept only for whatever creating it
            // does.
            lazy(Initializer(24))
            // Only the PhoneNumberPatterns instance is returned as the binding for id 44.
            patterns
        }
        45 -> app.api.CaseApiClient(component.httpClient.get(), component.firebaseTokenProvider.get())
        46 -> app.api.DocumentApi(component.httpClient.get(), component.firebaseTokenProvider.get())
        // The control bridge runs in the application scope and reaches cases through the same
        // repository binding as branches 15 and 18.
        47 -> app.control.VoiceControlBridge(component.applicationScope.get(), component.consentChecker.get(), component.voiceServiceContext.get(), component.callCaseRepository.get())
        else -> throw AssertionError(id)
    } as Any?
}
