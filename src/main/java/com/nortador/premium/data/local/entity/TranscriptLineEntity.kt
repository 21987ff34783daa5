/*
 * Holds one transcript line of a case, with its speaker, text and creation time in milliseconds,
 * keyed by a string id.
 */
package com.nortador.premium.data.local.entity

import app.support.Speaker

data class TranscriptLineEntity(
    val id: String,
    val caseId: String,
    val speaker: Speaker,
    val text: String,
    val createdAtMillis: Long
)
