/*
 * Keeps adapters by id. Registering an id again replaces its adapter but keeps its original
 * position.
 */
package app.services

import errors.ClientFailure

/** The provider adapters by key, in registration order. */
class ProviderRegistry : ClientFailure.FailureContext {
    val adapters = LinkedHashMap<String, ClientFailure>()

    override fun register(adapter: ClientFailure) {
        adapters[adapter.id] = adapter
    }
}
