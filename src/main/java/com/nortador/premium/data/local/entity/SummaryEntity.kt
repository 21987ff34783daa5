/*
 * Holds a case's summary text and its creation time in milliseconds.
 */
package com.nortador.premium.data.local.entity

data class SummaryEntity(
    val caseId: String,
    val summary: String,
    val createdAtMillis: Long
)
