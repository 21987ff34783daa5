/*
 * Room entity holding one call case per string id, with a typed status and category, raw and main
 * goal text, scripted opening and closing lines, and creation and update times in milliseconds.
 */
package com.nortador.premium.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.support.CallCategory
import app.support.CaseStatus

@Entity
public data class CallCaseEntity(
  @PrimaryKey
  public val id: String,
  public val title: String,
  public val status: CaseStatus,
  public val category: CallCategory,
  public val rawGoal: String,
  public val mainGoal: String,
  public val recommendedStrategy: String,
  public val openingLine: String,
  public val closingLine: String,
  public val complianceNote: String,
  public val createdAtMillis: Long,
  public val updatedAtMillis: Long,
)
