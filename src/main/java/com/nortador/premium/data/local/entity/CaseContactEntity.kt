/*
 * Room entity for a contact tied to a call case through caseId, a plain column with no foreign key
 * declared here.
 */
package com.nortador.premium.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public data class CaseContactEntity(
  @PrimaryKey
  public val id: String,
  public val caseId: String,
  public val displayName: String,
  public val role: String,
  public val channel: String?,
  public val createdAtMillis: Long,
  public val updatedAtMillis: Long,
)
