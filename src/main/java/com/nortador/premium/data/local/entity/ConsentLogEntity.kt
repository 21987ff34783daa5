/*
 * Records one consent decision with its ConsentType, whether it was granted, an optional reason
 * and the time it was made.
 */
package com.nortador.premium.data.local.entity

import app.support.ConsentType

data class ConsentLogEntity(
    val id: String,
    val type: ConsentType,
    val granted: Boolean,
    val reason: String?,
    val createdAtMillis: Long
)
