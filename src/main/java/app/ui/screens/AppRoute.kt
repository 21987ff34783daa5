package app.ui.screens

/**
 * The home graph's destinations, as AppNavGraphBuilder registers them (Screen, Routes and NavRoutes
 * are other callers' names for this enum). Each route string is the destination's name in snake
 * case; nothing outside the graph builds one by hand.
 */
enum class AppRoute(@JvmField val route: String) {
    Home("home"),
    Dashboard("dashboard"),
    Goal("goal"),
    AiPreparation("ai_preparation"),
    DirectVoice("direct_voice"),
    LiveAssistant("live_assistant"),
    LiveResult("live_result"),
    Suggestions("suggestions"),
    Summary("summary"),
    CaseManagement("case_management"),
    CaseDetail("case_detail"),
    FollowUp("follow_up"),
    DocumentGenerator("document_generator"),
    VoiceProfile("voice_profile"),
    SecurityCenter("security_center"),
    Consent("consent"),
    Subscription("subscription"),
    Help("help"),
    AccountData("account_data"),
    Search("search"),
    Notifications("notifications"),
    Support("support"),
    Diagnostics("diagnostics"),
    TrustCenter("trust_center"),
    DataExport("data_export"),
    DataImport("data_import"),
    DataDeletion("data_deletion"),
    Settings("settings"),
}
