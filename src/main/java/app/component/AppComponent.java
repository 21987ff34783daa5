/*
 * Hilt's singleton component. The constructor wraps one ServiceFactory per binding in DoubleCheck,
 * so each binding is built lazily on its first get and then returned as the same instance to every
 * caller. SwitchingViewModelProvider reads these fields to fill view model constructors. The
 * retained and service builders hand this component to each component they build, so those
 * components share its instances. provideAuditDao is the one static accessor, and it reaches a DAO
 * through the shared database.
 */
package app.component;

import com.nortador.premium.data.local.dao.AuditDao;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

/**
 * The singleton component: one provider per binding of {@link ServiceFactory}, each built once on
 * first use. The application component manager creates it; the activity, retained and service
 * components reach the bindings through it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent extends com.nortador.premium.AppComponent implements ApplicationInjector {
    // Stored as given. The constructor only keeps it, and no provider is asked for anything until
    // after construction, so it is already set by then.
    public final ApplicationContextModule application;
    // provideAuditDao goes through this provider, so every call sees the same database instance.
    public final Provider<com.nortador.premium.data.local.AppDatabase> appDatabase;
    public final Provider<app.casework.CallCaseRepository> callCaseRepository;
    public final Provider<app.voice4.ReminderScheduler> reminderScheduler;
    // Holds the PremiumBillingManager binding, which SwitchingViewModelProvider passes to
    // ConversationViewModel.
    public final Provider<app.voice4.PremiumBillingManager> activityMessageHandlerProvider;
    public final Provider<app.api.VoxaApiClient> voxaApiClient;
    // Ktor's HttpClient. It and the OkHttp client in okHttpClient are separate bindings, each with
    // one instance.
    public final Provider<io.ktor.client.HttpClient> httpClient;
    public final Provider<app.api.SessionRepository> sessionRepository;
    public final Provider<app.api.SessionStore> sessionStore;
    public final Provider<app.api.AuthClient> authClient;
    // A CoroutineScope held as a singleton, so everything injected with it shares one scope.
    public final Provider<kotlinx.coroutines.CoroutineScope> applicationScope;
    // Holds the AuthManager binding, which all three view models built by
    // SwitchingViewModelProvider take.
    public final Provider<app.account.AuthManager> firebaseTokenProvider;
    public final Provider<app.account.BackendClient> backendClient;
    public final Provider<okhttp3.OkHttpClient> okHttpClient;
    public final Provider<app.settings.flow.ConsentManager> consentManager;
    // A Preferences DataStore. DataStore allows only one active instance per file in a process,
    // and DoubleCheck keeps this binding to one.
    public final Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> consentStore;
    public final Provider<app.archive.LocalDataCleaner> localDataCleaner;
    public final Provider<app.casework.VoiceProfileRepository> voiceProfileRepository;
    public final Provider<app.archive.VoiceProfileStore> voiceProfileStore;
    public final Provider<app.archive.ArchiveManager> archiveManager;
    public final Provider<app.archive.DiagnosticsExporter> diagnosticsExporter;
    public final Provider<app.voice4.VoiceProviderSet> voiceProviderSet;
    public final Provider<app.voice4.DefaultClientFailure> assemblyAi;
    public final Provider<app.services.ProviderRegistry> providerRegistry;
    public final Provider<app.voice4.DefaultClientError> deepgram;
    public final Provider<app.voice4.ErrorHttpResponse> whisperCpp;
    public final Provider<app.voice4.ApiErrorResponse> elevenLabs;
    public final Provider<app.voice4.ServiceErrorResponse> openAiTts;
    public final Provider<app.voice4.DefaultClientTimeout> eagle;
    public final Provider<app.archive.EventLog> eventLog;
    public final Provider<app.voice4.VoiceProfileManager> voiceProfileManager;
    public final Provider<app.settings.flow.ConsentChecker> consentChecker;
    public final Provider<app.voice4.VoiceSampleAnalyzer> voiceSampleAnalyzer;
    public final Provider<app.voice4.SpeechUploadClient> speechUploadClient;
    public final Provider<app.voice4.TelephonyClient> telephonyClient;
    public final Provider<app.voice4.ConferenceBridgeClient> conferenceBridgeClient;
    public final Provider<app.voice4.AudioSampleCollector> audioSampleCollector;
    public final Provider<app.voice4.VoicePlayer> voicePlayer;
    public final Provider<app.voice.VoiceSessionManager> voiceSessionManager;
    public final Provider<voice.remote.VoiceStreamRepository> voiceSettings;
    public final Provider<app.voice4.TextSpeaker> textSpeaker;
    public final Provider<app.voice4.VoiceSession> voiceSession;
    public final Provider<app.voice4.VoiceServiceContext> voiceServiceContext;
    public final Provider<app.voice4.BackendIntentClient> backendIntentClient;
    public final Provider<app.voice4.IntentRecorder> intentRecorder;
    public final Provider<app.voice4.PhoneNumberValidator> phoneNumberPatterns;
    // caseApiClient goes to VoiceProfileViewModel and documentApi to DocumentViewModel, both
    // through SwitchingViewModelProvider.
    public final Provider<app.api.CaseApiClient> caseApiClient;
    public final Provider<app.api.DocumentApi> documentApi;
    public final Provider<app.control.VoiceControlBridge> voiceControlBridge;

    // Only builds providers: DoubleCheck.provider does not call its factory until the first get.
    // So nothing is constructed here, and the assignment order need not follow dependency order.
    public AppComponent(ApplicationContextModule application) {
        this.application = application;
        // The second argument runs 0 to 47 in field order, one number per field. The raw Provider
        // cast lets the one ServiceFactory type fill fields of every element type, and the
        // unchecked and rawtypes suppression covers it. Example: the first appDatabase.get()
        // builds the database, and any later call returns that same object.
        appDatabase = (Provider) DoubleCheck.provider(new ServiceFactory(this, 0));
        callCaseRepository = (Provider) DoubleCheck.provider(new ServiceFactory(this, 1));
        reminderScheduler = (Provider) DoubleCheck.provider(new ServiceFactory(this, 2));
        activityMessageHandlerProvider = (Provider) DoubleCheck.provider(new ServiceFactory(this, 3));
        voxaApiClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 4));
        httpClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 5));
        sessionRepository = (Provider) DoubleCheck.provider(new ServiceFactory(this, 6));
        sessionStore = (Provider) DoubleCheck.provider(new ServiceFactory(this, 7));
        authClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 8));
        applicationScope = (Provider) DoubleCheck.provider(new ServiceFactory(this, 9));
        firebaseTokenProvider = (Provider) DoubleCheck.provider(new ServiceFactory(this, 10));
        backendClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 11));
        okHttpClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 12));
        consentManager = (Provider) DoubleCheck.provider(new ServiceFactory(this, 13));
        consentStore = (Provider) DoubleCheck.provider(new ServiceFactory(this, 14));
        localDataCleaner = (Provider) DoubleCheck.provider(new ServiceFactory(this, 15));
        voiceProfileRepository = (Provider) DoubleCheck.provider(new ServiceFactory(this, 16));
        voiceProfileStore = (Provider) DoubleCheck.provider(new ServiceFactory(this, 17));
        archiveManager = (Provider) DoubleCheck.provider(new ServiceFactory(this, 18));
        diagnosticsExporter = (Provider) DoubleCheck.provider(new ServiceFactory(this, 19));
        voiceProviderSet = (Provider) DoubleCheck.provider(new ServiceFactory(this, 20));
        assemblyAi = (Provider) DoubleCheck.provider(new ServiceFactory(this, 21));
        providerRegistry = (Provider) DoubleCheck.provider(new ServiceFactory(this, 22));
        deepgram = (Provider) DoubleCheck.provider(new ServiceFactory(this, 23));
        whisperCpp = (Provider) DoubleCheck.provider(new ServiceFactory(this, 24));
        elevenLabs = (Provider) DoubleCheck.provider(new ServiceFactory(this, 25));
        openAiTts = (Provider) DoubleCheck.provider(new ServiceFactory(this, 26));
        eagle = (Provider) DoubleCheck.provider(new ServiceFactory(this, 27));
        eventLog = (Provider) DoubleCheck.provider(new ServiceFactory(this, 28));
        voiceProfileManager = (Provider) DoubleCheck.provider(new ServiceFactory(this, 29));
        consentChecker = (Provider) DoubleCheck.provider(new ServiceFactory(this, 30));
        voiceSampleAnalyzer = (Provider) DoubleCheck.provider(new ServiceFactory(this, 31));
        speechUploadClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 32));
        telephonyClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 33));
        conferenceBridgeClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 34));
        audioSampleCollector = (Provider) DoubleCheck.provider(new ServiceFactory(this, 35));
        voicePlayer = (Provider) DoubleCheck.provider(new ServiceFactory(this, 36));
        voiceSessionManager = (Provider) DoubleCheck.provider(new ServiceFactory(this, 37));
        voiceSettings = (Provider) DoubleCheck.provider(new ServiceFactory(this, 38));
        textSpeaker = (Provider) DoubleCheck.provider(new ServiceFactory(this, 39));
        voiceSession = (Provider) DoubleCheck.provider(new ServiceFactory(this, 40));
        voiceServiceContext = (Provider) DoubleCheck.provider(new ServiceFactory(this, 41));
        backendIntentClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 42));
        intentRecorder = (Provider) DoubleCheck.provider(new ServiceFactory(this, 43));
        phoneNumberPatterns = (Provider) DoubleCheck.provider(new ServiceFactory(this, 44));
        caseApiClient = (Provider) DoubleCheck.provider(new ServiceFactory(this, 45));
        documentApi = (Provider) DoubleCheck.provider(new ServiceFactory(this, 46));
        voiceControlBridge = (Provider) DoubleCheck.provider(new ServiceFactory(this, 47));
    }

    // Static, taking the component as an argument. The first call builds the database through
    // appDatabase, and every call asks that one database for its auditDao.
    public static AuditDao provideAuditDao(AppComponent component) {
        return component.appDatabase.get().auditDao();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns the shared immutable empty set, so this component contributes no value to the
        // flag and Hilt's default applies.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder, and each build returns a new
        // ActivityRetainedComponentImpl tied to this component, so retained components share its
        // singletons.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is not stored; it is dropped and the same builder returned, so
                // nothing the retained component builds can read it.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // AppComponent.this names the outer component; a bare this here would mean the
                // anonymous builder.
                return new ActivityRetainedComponentImpl(AppComponent.this);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Works like the retained builder: a new builder per call and a new ServiceComponentImpl
        // per build, both tied to this component.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                // The service is not stored, so what the service component builds cannot depend on
                // which service asked.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                // The same outer-component reference as in the retained builder.
                return new ServiceComponentImpl(AppComponent.this);
            }
        };
    }
}
