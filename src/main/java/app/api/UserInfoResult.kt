/*
 * Email and name may be absent, while role, tenant_id and org_name are required for decoding to
 * succeed.
 */
package app.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfoResult(
    val sub: String,
    val email: String? = null,
    val name: String? = null,
    val role: String,
    @SerialName("tenant_id") val tenantId: String,
    @SerialName("org_name") val orgName: String
)
