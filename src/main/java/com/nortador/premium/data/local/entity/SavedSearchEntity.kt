/*
 * Holds a saved search's query, filters and sort as strings, with creation and update times in
 * milliseconds.
 */
package com.nortador.premium.data.local.entity

data class SavedSearchEntity(
    val id: String,
    val query: String,
    val filters: String,
    val sort: String,
    val createdAtMillis: Long,
    val updatedAtMillis: Long
)
