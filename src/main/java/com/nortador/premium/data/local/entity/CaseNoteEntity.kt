/*
 * Holds a note's text linked to a case by caseId, with creation and update times in milliseconds.
 */
package com.nortador.premium.data.local.entity

data class CaseNoteEntity(
    val id: String,
    val caseId: String,
    val body: String,
    val createdAtMillis: Long,
    val updatedAtMillis: Long
)
