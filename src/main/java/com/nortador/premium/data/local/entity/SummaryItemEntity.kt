/*
 * Holds one text value for a section of a case's summary, with a sort order; id defaults to 0.
 */
package com.nortador.premium.data.local.entity

data class SummaryItemEntity(
    val id: Long = 0,
    val caseId: String,
    val section: SummaryItemSection,
    val value: String,
    val sortOrder: Int
)
