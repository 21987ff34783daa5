/*
 * Holds one static, ordered catalog of 25 provider and subsystem status records, built once when
 * the class is loaded and read through the providers field; the class is abstract and declares
 * nothing else, so no instance is needed. Each record takes a name, an AutonomyMode and three
 * strings whose text describes what exists now, what is still missing and the next step. Twelve
 * entries use RequiresExternalApi, nine use LocalImplementation, three use ProviderInterfaceOnly
 * and one uses BlockedByAndroidRestrictions.
 */
package app.bridge.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Status of each provider and subsystem.
 */
public abstract class ProviderCatalog {
    /**
     * Kotlin's listOf returns a read-only List, so changing a status means editing this literal,
     * and callers iterating providers see the entries in the order written here. Names are plain
     * strings with no uniqueness check, so an added entry with an existing name produces two
     * records for it. The five arguments are positional, so a swapped pair of strings still
     * compiles and shows the wrong text.
     */
    public static final List<ProductProviderStatus> providers = CollectionsKt.listOf(
        new ProductProviderStatus(
            "SpeechToTextProvider",
            AutonomyMode.RequiresExternalApi,
            "Routing contract: AssemblyAI Real-Time -> Deepgram Nova-2 -> Whisper.cpp/private fallback -> Android SpeechRecognizer",
            "Android SpeechRecognizer is the bound local fallback. AssemblyAI, Deepgram and Whisper require backend-issued tokens/endpoints before production speech streaming can be enabled.",
            "Wire mobile audio bridge to backend-issued realtime sessions and run latency/diarization QA."
        ),
        new ProductProviderStatus(
            "TextToSpeechProvider",
            AutonomyMode.RequiresExternalApi,
            "Consent-gated ElevenLabs PCM proxy -> OpenAI TTS -> Android TTS with app-controlled playback and barge-in",
            "Cloud voices require backend deployment, user authentication, provider credentials and real latency/audio QA.",
            "Provision providers and validate the end-to-end streaming route before enabling paid voice features."
        ),
        new ProductProviderStatus(
            "VoiceProfileProvider",
            AutonomyMode.RequiresExternalApi,
            "Real local quiet-room check, three PCM recordings, signal score, preview, AES-GCM storage and permanent deletion",
            "Local enrollment works; provider voice cloning and speaker recognition remain inactive without approved accounts, abuse controls and legal review.",
            "Enroll only the verified user's own voice through a compliant provider and retain revocation/audit evidence."
        ),
        new ProductProviderStatus(
            "AiReasoningProvider",
            AutonomyMode.RequiresExternalApi,
            "Ktor WebSocket interface and local deterministic strategy engine exist",
            "Requires backend URL, auth, provider keys and provider routing to OpenAI/Claude/Gemini.",
            "Deploy backend v1 and bind provider failover."
        ),
        new ProductProviderStatus(
            "AiWebSocketProvider",
            AutonomyMode.RequiresExternalApi,
            "FastAPI conversation sessions plus Android STT -> AI -> streaming PCM/Android TTS loop with interruption and persisted turns",
            "No production conversation endpoint or user-scoped backend authentication is configured in this build.",
            "Deploy backend, provision providers and set VOXA_CONVERSATION_API_URL per environment."
        ),
        new ProductProviderStatus(
            "TranslationProvider",
            AutonomyMode.ProviderInterfaceOnly,
            "Future multilingual translation",
            "No translation engine is bound.",
            "Add provider interface adapter and language QA."
        ),
        new ProductProviderStatus(
            "SummaryProvider",
            AutonomyMode.LocalImplementation,
            "Local deterministic summary from transcript data",
            "Not an LLM summary yet.",
            "Route summaries through AI provider with fact/assumption separation."
        ),
        new ProductProviderStatus(
            "DocumentGenerationProvider",
            AutonomyMode.LocalImplementation,
            "Local document drafts from case data",
            "Limited document types and no PDF export yet.",
            "Add document provider routing and export formats."
        ),
        new ProductProviderStatus(
            "EmotionDetectionProvider",
            AutonomyMode.ProviderInterfaceOnly,
            "Contract for multimodal emotion detection exists",
            "wav2vec2/HuBERT and text sentiment models are not packaged or served.",
            "Add on-device/cloud emotion providers and validate <1s processing."
        ),
        new ProductProviderStatus(
            "SpeakerRecognitionProvider",
            AutonomyMode.RequiresExternalApi,
            "Contract for Eagle speaker recognition exists",
            "PicoVoice Eagle SDK is not configured and anti-spoofing is not implemented.",
            "Bind Eagle SDK with explicit opt-in and biometric fallback."
        ),
        new ProductProviderStatus(
            "LiveCallAudioSource",
            AutonomyMode.BlockedByAndroidRestrictions,
            "Microphone capture source for allowed audio",
            "Android does not grant normal apps unrestricted two-way phone-call audio access.",
            "Document call-audio limitation and support user-controlled microphone/transcript modes."
        ),
        new ProductProviderStatus(
            "ConsentManager",
            AutonomyMode.LocalImplementation,
            "DataStore-backed consent state plus Room consent audit log",
            "Legal review and export UX still need hardening.",
            "Add consent-history UI and legal copy approval."
        ),
        new ProductProviderStatus(
            "AnalyticsProvider",
            AutonomyMode.RequiresExternalApi,
            "Firebase Analytics adapter with safe-property filtering and no conversation content",
            "Requires Firebase app configuration before events leave the device.",
            "Add google-services.json per environment and validate analytics schema."
        ),
        new ProductProviderStatus(
            "BillingProvider",
            AutonomyMode.RequiresExternalApi,
            "Google Play Billing 9 entitlement query, subscription plan model, restore path and local grace fallback",
            "Live purchase launch requires Play Console products, signed Play-distributed build and Activity-bound purchase launcher.",
            "Add Activity purchase bridge, Play test products and server receipt validation."
        ),
        new ProductProviderStatus(
            "NotificationProvider",
            AutonomyMode.LocalImplementation,
            "AlarmManager reminder scheduling, private notification content and boot/package-update rescheduling",
            "Delivery is approximate and requires Android notification permission.",
            "Add per-category notification preferences and OEM delivery telemetry."
        ),
        new ProductProviderStatus(
            "StorageProvider",
            AutonomyMode.LocalImplementation,
            "Room, DataStore, Keystore, app-private backup and Storage Access Framework destinations",
            "No cloud storage account is configured.",
            "Add opt-in cloud backup only after account and conflict policy exist."
        ),
        new ProductProviderStatus(
            "BackupProvider",
            AutonomyMode.LocalImplementation,
            "Keystore local backup plus password-derived portable AES-256-GCM export/import with validation and rollback",
            "No cloud backup target is configured.",
            "Add provider-independent cloud destination and recovery testing."
        ),
        new ProductProviderStatus(
            "SyncProvider",
            AutonomyMode.ProviderInterfaceOnly,
            "Sync abstraction",
            "No backend sync service configured.",
            "Add deferred sync queue and conflict handling."
        ),
        new ProductProviderStatus(
            "SearchProvider",
            AutonomyMode.LocalImplementation,
            "Room FTS4, highlighting, type filters, sorting and persisted reusable searches",
            "Search is local-only and large-dataset benchmarks remain.",
            "Add paging/query benchmarks before high-volume release."
        ),
        new ProductProviderStatus(
            "SecurityProvider",
            AutonomyMode.LocalImplementation,
            "Keystore encryption and sensitive log policy",
            "No external audit tooling configured.",
            "Add audit trail and security test suite."
        ),
        new ProductProviderStatus(
            "FeatureFlagProvider",
            AutonomyMode.RequiresExternalApi,
            "Firebase Remote Config adapter with emergency kill-switch defaults and provider route keys",
            "Requires Firebase app configuration before remote flags are fetched.",
            "Add environment-specific Firebase config and dashboard governance."
        ),
        new ProductProviderStatus(
            "RemoteConfigProvider",
            AutonomyMode.RequiresExternalApi,
            "Firebase Remote Config adapter with safe defaults",
            "Requires Firebase app configuration.",
            "Add Remote Config templates and release-channel policy."
        ),
        new ProductProviderStatus(
            "CrashReportingProvider",
            AutonomyMode.RequiresExternalApi,
            "Firebase Crashlytics adapter records non-sensitive exception class chains",
            "Requires Firebase app configuration and Crashlytics plugin/google-services setup for release reporting.",
            "Add google-services.json, Crashlytics Gradle plugin and privacy validation."
        ),
        new ProductProviderStatus(
            "PerformanceMonitoringProvider",
            AutonomyMode.RequiresExternalApi,
            "Firebase Analytics performance marks without transcript content",
            "Not full Firebase Performance Monitoring yet.",
            "Add startup/render/network metric collection and dashboards."
        ),
        new ProductProviderStatus(
            "SupportProvider",
            AutonomyMode.LocalImplementation,
            "Privacy-safe JSON diagnostics export with bounded non-sensitive event log",
            "No external ticketing endpoint is configured.",
            "Connect the diagnostics artifact to an approved support backend."
        )
    );
}
