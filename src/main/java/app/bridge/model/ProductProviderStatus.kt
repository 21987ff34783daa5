/*
 * Reports one provider's AutonomyMode together with its capability, limitation and next-step
 * texts.
 */
package app.bridge.model

data class ProductProviderStatus(val name: String, val status: AutonomyMode, val userVisibleCapability: String, val limitation: String, val nextStep: String)
