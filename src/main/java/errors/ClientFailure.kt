/*
 * Describes a provider adapter for diagnostics and registers every instance with the given
 * FailureContext as a side effect of construction. Creating a subclass instance is therefore all
 * it takes to list it. status() turns the stored fields into a ProviderAdapterStatus.
 */
package errors

import app.voice4.ProviderAdapterStatus

/**
 * One speech, voice or AI provider adapter as the diagnostics list it: key, display name, role,
 * the fallback the user gets and the step still needed. Each adapter registers under its key.
 */
abstract class ClientFailure(
    registry: FailureContext,
    val id: String,
    val displayName: String,
    val role: String,
    val safeUserMessage: String,
    val nextStep: String,
) {
    /** Where the adapters register; the key must stay unique within it. */
    interface FailureContext {
        fun register(adapter: ClientFailure)
    }

    /**
     * Runs in the base constructor, so the registry receives this before any subclass initialiser
     * has run.
     */
    init {
        registry.register(this)
    }

    // No provider key, token endpoint or proxy ships with this build, so none is configured and
    // the fallback is what runs.
    fun status(): ProviderAdapterStatus =
        ProviderAdapterStatus(id = id, displayName = displayName, role = role, configured = false, safeUserMessage = safeUserMessage, nextStep = nextStep)
}
