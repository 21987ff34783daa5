package app.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the bridge health endpoint says the service supports; an absent version reads as 0. */
@Serializable
internal data class Capabilities(
    @SerialName("support_case_linking_version") val supportCaseLinkingVersion: Int = 0,
)
