package app.bridge.model

/**
 * How far a provider's capability is built in this app (ProviderCatalog's status column; the
 * product status type calls it CapabilityStatus).
 */
enum class AutonomyMode {
    LocalImplementation,
    ProviderInterfaceOnly,
    RequiresExternalApi,
    BlockedByAndroidRestrictions,
}
