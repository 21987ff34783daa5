/*
 * Holds a draft document for a case, with its DocumentType, subject and body, plus millisecond
 * creation and update times.
 */
package com.nortador.premium.data.local.entity

import app.support.DocumentType

data class DocumentDraftEntity(
    val id: String,
    val caseId: String,
    val type: DocumentType,
    val subject: String,
    val body: String,
    val createdAtMillis: Long,
    val updatedAtMillis: Long
)
