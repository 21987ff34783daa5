/*
 * Has the same fields as CaseSearchIndexEntity: a title and body tagged with a type string, tied
 * to a case.
 */
package com.nortador.premium.data.local.entity

data class CaseSearchFtsEntity(
    val id: String,
    val caseId: String,
    val type: String,
    val title: String,
    val body: String,
    val updatedAtMillis: Long
)
