package app.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The backend's view of the signed-in account: its entitlement and the presentation profile. */
@Serializable
@SerialName("com.nortador.premium.data.control.FirebaseBackendSession")
data class FirebaseBackendSession(
    @SerialName("entitlement_active") val entitlementActive: Boolean = false,
    @SerialName("display_name") val displayName: String? = null,
    val email: String? = null,
    @SerialName("presentation_name") val presentationName: String? = null,
    @SerialName("business_name") val businessName: String? = null,
    @SerialName("presentation_mode") val presentationMode: String? = null,
    @SerialName("verified_phone_e164") val verifiedPhoneE164: String? = null,
)

/** A privacy job (export or erasure) as the backend reports it; "completed" ends it. */
@Serializable
@SerialName("com.nortador.premium.data.control.FirebasePrivacyJob")
data class FirebasePrivacyJob(
    val id: String,
    val status: String,
)

/** The presentation fields a user can change on the profile. */
@Serializable
@SerialName("com.nortador.premium.data.control.FirebaseProfileUpdate")
data class FirebaseProfileUpdate(
    @SerialName("presentation_name") val presentationName: String? = null,
    @SerialName("business_name") val businessName: String? = null,
    @SerialName("presentation_mode") val presentationMode: String? = null,
)
