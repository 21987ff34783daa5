/*
 * Holds a title and body tagged with a type string for a case, with an update time in
 * milliseconds.
 */
package com.nortador.premium.data.local.entity

data class CaseSearchIndexEntity(
    val id: String,
    val caseId: String,
    val type: String,
    val title: String,
    val body: String,
    val updatedAtMillis: Long
)
