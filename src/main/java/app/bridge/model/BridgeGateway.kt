/*
 * Suspend contract for the telephony bridge. Bridge calls and conference calls are each started,
 * polled, instructed and controlled through their callId, and every such method answers with a
 * fresh snapshot of that call; endConferenceCall is the exception, since its snapshot may be null.
 * Voices, voice profiles, health and usage are plain queries. isBackendConfigured is the only
 * method that does not suspend, so non-suspending code can check it first.
 */
package app.bridge.model

/** The voice backend's telephony bridge as the app calls it: bridge and conference calls, voices and usage. */
interface BridgeGateway {
    suspend fun startCall(request: BridgeRealCallRequest): BridgeCallSnapshot

    suspend fun createConferenceCall(request: ConferenceCallRequest): ConferenceCallSnapshot

    suspend fun getBridgeCallStatus(callId: String): BridgeCallSnapshot

    suspend fun getConferenceCallStatus(callId: String): ConferenceCallSnapshot

    suspend fun sendConferenceInstruction(callId: String, text: String): ConferenceCallSnapshot

    suspend fun controlConferenceCall(callId: String, action: String): ConferenceCallSnapshot

    suspend fun controlCall(callId: String, action: String): BridgeCallSnapshot

    suspend fun sendBridgeInstruction(callId: String, text: String): BridgeCallSnapshot

    suspend fun endConferenceCall(callId: String): ConferenceCallSnapshot?

    suspend fun getHealth(): BridgeGatewayHealth

    suspend fun getTtsVoices(): List<TtsVoice>

    suspend fun getVoiceProfiles(): List<BridgeVoiceProfile>

    suspend fun testVoice(voiceProfileId: String, aiConsent: Boolean): BridgeVoiceTest

    suspend fun getUsage(): ControlPlaneUsage

    fun isBackendConfigured(): Boolean

    suspend fun fetchIdToken(): String
}
