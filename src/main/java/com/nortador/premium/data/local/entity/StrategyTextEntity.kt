/*
 * Holds one text value for a section of a case's strategy, with a sort order; id defaults to 0.
 */
package com.nortador.premium.data.local.entity

data class StrategyTextEntity(
    val id: Long = 0,
    val caseId: String,
    val section: StrategyTextSection,
    val value: String,
    val sortOrder: Int
)
