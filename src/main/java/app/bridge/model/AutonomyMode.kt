/*
 * Four fixed build levels, so a when over them can list every value and needs no else branch.
 */
package app.bridge.model

/**
 * How far a provider's capability is built in this app (ProviderCatalog's status column, and
 * ProductProviderStatus's status).
 */
enum class AutonomyMode {
    LocalImplementation,
    ProviderInterfaceOnly,
    RequiresExternalApi,
    BlockedByAndroidRestrictions,
}
