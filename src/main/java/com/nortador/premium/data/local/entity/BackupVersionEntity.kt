/*
 * Room entity for one backup archive per string id, with a required creation time and a nullable
 * restore time.
 */
package com.nortador.premium.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
public data class BackupVersionEntity(
  @PrimaryKey
  public val id: String,
  public val archivePath: String,
  public val encrypted: Boolean,
  public val checksumSha256: String,
  public val createdAtMillis: Long,
  public val restoredAtMillis: Long?,
)
