/*
 * Holds one strategy point of a case, with its section, title, detail, priority and sort order; id
 * defaults to 0.
 */
package com.nortador.premium.data.local.entity

import app.support.Priority

data class StrategyPointEntity(
    val id: Long = 0,
    val caseId: String,
    val section: StrategyPointSection,
    val title: String,
    val detail: String,
    val priority: Priority,
    val sortOrder: Int
)
