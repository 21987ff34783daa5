/*
 * Holds a case reminder with its title, due time, completion flag and ReminderSource, plus
 * millisecond creation and update times.
 */
package com.nortador.premium.data.local.entity

import app.support.ReminderSource

data class CaseReminderEntity(
    val id: String,
    val caseId: String,
    val title: String,
    val dueAtMillis: Long,
    val completed: Boolean,
    val source: ReminderSource,
    val createdAtMillis: Long,
    val updatedAtMillis: Long
)
