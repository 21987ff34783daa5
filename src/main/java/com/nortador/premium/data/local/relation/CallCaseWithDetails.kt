/*
 * Assembles one call case together with all of its child rows from nine related tables, as a
 * result type for Room queries. Room loads the case columns, then fills each list with its own
 * extra query on caseId, so the lists match the parent row only if the query runs inside a
 * transaction.
 */
package com.nortador.premium.data.local.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.nortador.premium.data.local.entity.CallCaseEntity
import com.nortador.premium.data.local.entity.CaseContactEntity
import com.nortador.premium.data.local.entity.CaseNoteEntity
import com.nortador.premium.data.local.entity.CaseReminderEntity
import com.nortador.premium.data.local.entity.DocumentDraftEntity
import com.nortador.premium.data.local.entity.StrategyPointEntity
import com.nortador.premium.data.local.entity.StrategyTextEntity
import com.nortador.premium.data.local.entity.SummaryEntity
import com.nortador.premium.data.local.entity.SummaryItemEntity
import com.nortador.premium.data.local.entity.TranscriptLineEntity

/**
 * Each relation matches the embedded case's id column against the child's caseId column. For
 * example, a case "c1" with two notes and no reminders yields notes of size two and reminders
 * empty. The lists have no guaranteed order, so sort them wherever order matters.
 */
data class CallCaseWithDetails(
    @Embedded val case: CallCaseEntity,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = StrategyTextEntity::class)
    val strategyTexts: List<StrategyTextEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = StrategyPointEntity::class)
    val strategyPoints: List<StrategyPointEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = TranscriptLineEntity::class)
    val transcriptLines: List<TranscriptLineEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = SummaryEntity::class)
    val summaries: List<SummaryEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = SummaryItemEntity::class)
    val summaryItems: List<SummaryItemEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = DocumentDraftEntity::class)
    val documentDrafts: List<DocumentDraftEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = CaseReminderEntity::class)
    val reminders: List<CaseReminderEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = CaseContactEntity::class)
    val contacts: List<CaseContactEntity>,
    @Relation(parentColumn = "id", entityColumn = "caseId", entity = CaseNoteEntity::class)
    val notes: List<CaseNoteEntity>,
)
