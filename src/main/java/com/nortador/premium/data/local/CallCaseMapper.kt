package com.nortador.premium.data.local

import app.support.ActionItem
import app.support.CallObjective
import app.support.CallStrategy
import app.support.CallSummary
import app.support.CaseContact
import app.support.CaseFile
import app.support.CaseNote
import app.support.CaseReminder
import app.support.DocumentDraft
import app.support.SavedSearch
import app.support.TranscriptLine
import com.nortador.premium.data.local.entity.CallCaseEntity
import com.nortador.premium.data.local.entity.CaseContactEntity
import com.nortador.premium.data.local.entity.CaseNoteEntity
import com.nortador.premium.data.local.entity.CaseReminderEntity
import com.nortador.premium.data.local.entity.CaseSearchIndexEntity
import com.nortador.premium.data.local.entity.DocumentDraftEntity
import com.nortador.premium.data.local.entity.SavedSearchEntity
import com.nortador.premium.data.local.entity.StrategyPointEntity
import com.nortador.premium.data.local.entity.StrategyPointSection
import com.nortador.premium.data.local.entity.StrategyTextEntity
import com.nortador.premium.data.local.entity.StrategyTextSection
import com.nortador.premium.data.local.entity.SummaryEntity
import com.nortador.premium.data.local.entity.SummaryItemEntity
import com.nortador.premium.data.local.entity.SummaryItemSection
import com.nortador.premium.data.local.entity.TranscriptLineEntity
import com.nortador.premium.data.local.relation.CallCaseWithDetails

/**
 * Flattens the objective and strategy scalars into the single case row; updatedAtMillis defaults
 * to the current clock rather than the CaseFile's own value, so each save stamps a new time unless
 * the caller passes one, while createdAtMillis is carried over unchanged.
 */
fun CaseFile.toCaseEntity(updatedAtMillis: Long = System.currentTimeMillis()): CallCaseEntity {
    return CallCaseEntity(
        id = id,
        title = title,
        status = status,
        category = strategy.objective.category,
        rawGoal = strategy.objective.rawGoal,
        mainGoal = strategy.mainGoal,
        recommendedStrategy = strategy.recommendedStrategy,
        openingLine = strategy.openingLine,
        closingLine = strategy.closingLine,
        complianceNote = strategy.complianceNote,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

fun CaseFile.toTranscriptEntities(): List<TranscriptLineEntity> {
    return transcript.map { it.toEntity() }
}

/**
 * Joins the three string lists into one list, and sortOrder restarts at 0 in each section; for
 * example subGoals [a, b] and keyQuestions [c] give (SubGoal,0), (SubGoal,1), (KeyQuestion,0), so
 * only section plus sortOrder identifies an entry.
 */
fun CaseFile.toStrategyTextEntities(): List<StrategyTextEntity> {
    return buildList {
        addAll(strategy.subGoals.toStrategyTextEntities(id, StrategyTextSection.SubGoal))
        addAll(strategy.keyQuestions.toStrategyTextEntities(id, StrategyTextSection.KeyQuestion))
        addAll(strategy.counterArguments.toStrategyTextEntities(id, StrategyTextSection.CounterArgument))
    }
}

/**
 * Uses the same per-section numbering as the text rows, keeping each ActionItem's title, detail
 * and priority.
 */
fun CaseFile.toStrategyPointEntities(): List<StrategyPointEntity> {
    return buildList {
        addAll(strategy.priorityList.toStrategyPointEntities(id, StrategyPointSection.Priority))
        addAll(strategy.risks.toStrategyPointEntities(id, StrategyPointSection.Risk))
    }
}

fun CaseFile.toReminderEntities(): List<CaseReminderEntity> {
    return reminders.map { it.toEntity() }
}

fun CaseFile.toContactEntities(): List<CaseContactEntity> {
    return contacts.map { it.toEntity() }
}

fun CaseFile.toNoteEntities(): List<CaseNoteEntity> {
    return notes.map { it.toEntity() }
}

/**
 * The first row has id "<caseId>:case"; the other rows reuse the transcript line, draft or note
 * id, so all of them share one id space.
 */
fun CaseFile.toSearchIndexEntities(): List<CaseSearchIndexEntity> {
    return buildList {
        add(
            CaseSearchIndexEntity(
                id = "$id:case",
                caseId = id,
                type = "case",
                title = title,
                body = buildString {
                    // Fields are joined with single spaces, and an empty field still leaves its
                    // separator. Each risk contributes "title detail". subGoals, counterArguments
                    // and priorityList are not part of this body.
                    append(strategy.objective.rawGoal)
                    append(' ')
                    append(strategy.mainGoal)
                    append(' ')
                    append(strategy.recommendedStrategy)
                    append(' ')
                    append(strategy.openingLine)
                    append(' ')
                    append(strategy.closingLine)
                    append(' ')
                    append(strategy.keyQuestions.joinToString(" "))
                    append(' ')
                    append(strategy.risks.joinToString(" ") { "${it.title} ${it.detail}" })
                },
                updatedAtMillis = updatedAtMillis
            )
        )
        // Transcript rows are titled "<case title> - <speaker label>" and take the line's creation
        // time as their timestamp.
        addAll(
            transcript.map {
                CaseSearchIndexEntity(
                    id = it.lineId,
                    caseId = id,
                    type = "transcript",
                    title = "$title - ${it.speaker.label}",
                    body = it.text,
                    updatedAtMillis = it.createdAtMillis
                )
            }
        )
        // Draft rows use the draft subject as the title and keep the draft's own update time.
        addAll(
            documentDrafts.map {
                CaseSearchIndexEntity(
                    id = it.id,
                    caseId = id,
                    type = "document",
                    title = it.subject,
                    body = it.body,
                    updatedAtMillis = it.updatedAtMillis
                )
            }
        )
        // Note rows take the case title as their title and the note body as searchable text.
        addAll(
            notes.map {
                CaseSearchIndexEntity(
                    id = it.id,
                    caseId = id,
                    type = "note",
                    title = title,
                    body = it.body,
                    updatedAtMillis = it.updatedAtMillis
                )
            }
        )
    }
}

/**
 * The timestamp is the current clock, not any time held on the summary.
 */
fun CallSummary.toSummaryEntity(caseId: String): SummaryEntity {
    return SummaryEntity(caseId, summary, System.currentTimeMillis())
}

/**
 * Flattens the five string lists into section-tagged rows whose sortOrder restarts at 0 in each
 * section, mirroring the strategy text scheme.
 */
fun CallSummary.toSummaryItemEntities(caseId: String): List<SummaryItemEntity> {
    return buildList {
        addAll(decisions.toSummaryItems(caseId, SummaryItemSection.Decision))
        addAll(nextSteps.toSummaryItems(caseId, SummaryItemSection.NextStep))
        addAll(followUps.toSummaryItems(caseId, SummaryItemSection.FollowUp))
        addAll(contacts.toSummaryItems(caseId, SummaryItemSection.Contact))
        addAll(deadlines.toSummaryItems(caseId, SummaryItemSection.Deadline))
    }
}

/**
 * Rebuilds a full CaseFile from a case row and its related row lists, using section and sortOrder
 * to split the shared strategy and summary tables back into separate lists.
 */
fun CallCaseWithDetails.toDomain(): CaseFile {
    // filter keeps this order, and valuesFor and pointsFor also sort by sortOrder within each
    // section, so list order does not depend on query order.
    val orderedStrategyTexts = strategyTexts.sortedBy { it.sortOrder }
    val orderedStrategyPoints = strategyPoints.sortedBy { it.sortOrder }
    // Only the first summary row is used. With no summary row, summary is null even if summary
    // items exist.
    val summary = summaries.firstOrNull()?.let {
        CallSummary(
            summary = it.summary,
            decisions = summaryItems.valuesFor(SummaryItemSection.Decision),
            nextSteps = summaryItems.valuesFor(SummaryItemSection.NextStep),
            followUps = summaryItems.valuesFor(SummaryItemSection.FollowUp),
            contacts = summaryItems.valuesFor(SummaryItemSection.Contact),
            deadlines = summaryItems.valuesFor(SummaryItemSection.Deadline)
        )
    }

    // Children get fixed orders: transcript oldest first, drafts most recently updated first,
    // reminders earliest due first, contacts by displayName string order, notes newest first.
    // sortedBy is stable, so ties keep their query order.
    return CaseFile(
        id = case.id,
        title = case.title,
        status = case.status,
        createdAtMillis = case.createdAtMillis,
        updatedAtMillis = case.updatedAtMillis,
        strategy = CallStrategy(
            objective = CallObjective(
                category = case.category,
                rawGoal = case.rawGoal
            ),
            mainGoal = case.mainGoal,
            subGoals = orderedStrategyTexts.valuesFor(StrategyTextSection.SubGoal),
            recommendedStrategy = case.recommendedStrategy,
            openingLine = case.openingLine,
            priorityList = orderedStrategyPoints.pointsFor(StrategyPointSection.Priority),
            keyQuestions = orderedStrategyTexts.valuesFor(StrategyTextSection.KeyQuestion),
            risks = orderedStrategyPoints.pointsFor(StrategyPointSection.Risk),
            counterArguments = orderedStrategyTexts.valuesFor(StrategyTextSection.CounterArgument),
            closingLine = case.closingLine,
            complianceNote = case.complianceNote
        ),
        transcript = transcriptLines.sortedBy { it.createdAtMillis }.map { it.toDomain() },
        summary = summary,
        documentDrafts = documentDrafts.sortedByDescending { it.updatedAtMillis }.map { it.toDomain() },
        reminders = reminders.sortedBy { it.dueAtMillis }.map { it.toDomain() },
        contacts = contacts.sortedBy { it.displayName }.map { it.toDomain() },
        notes = notes.sortedByDescending { it.createdAtMillis }.map { it.toDomain() }
    )
}

fun TranscriptLine.toEntity(): TranscriptLineEntity {
    return TranscriptLineEntity(
        id = lineId,
        caseId = caseId,
        speaker = speaker,
        text = text,
        createdAtMillis = createdAtMillis
    )
}

fun DocumentDraft.toEntity(): DocumentDraftEntity {
    return DocumentDraftEntity(
        id = id,
        caseId = caseId,
        type = type,
        subject = subject,
        body = body,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

fun DocumentDraftEntity.toDomain(): DocumentDraft {
    return DocumentDraft(
        id = id,
        caseId = caseId,
        type = type,
        subject = subject,
        body = body,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

/**
 * completed and source are stored as given; reading back orders reminders by dueAtMillis.
 */
fun CaseReminder.toEntity(): CaseReminderEntity {
    return CaseReminderEntity(
        id = id,
        caseId = caseId,
        title = title,
        dueAtMillis = dueAtMillis,
        completed = completed,
        source = source,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

/**
 * Contacts read back sorted by displayName, so this value also sets their display order.
 */
fun CaseContact.toEntity(): CaseContactEntity {
    return CaseContactEntity(
        id = id,
        caseId = caseId,
        displayName = displayName,
        role = role,
        channel = channel,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

/**
 * Both timestamps are kept, and reading back orders notes by createdAtMillis, newest first.
 */
fun CaseNote.toEntity(): CaseNoteEntity {
    return CaseNoteEntity(
        id = id,
        caseId = caseId,
        body = body,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

/**
 * Inverse of TranscriptLine.toEntity, turning the row id back into lineId.
 */
private fun TranscriptLineEntity.toDomain(): TranscriptLine {
    return TranscriptLine(
        lineId = id,
        caseId = caseId,
        speaker = speaker,
        text = text,
        createdAtMillis = createdAtMillis
    )
}

private fun CaseReminderEntity.toDomain(): CaseReminder {
    return CaseReminder(
        id = id,
        caseId = caseId,
        title = title,
        dueAtMillis = dueAtMillis,
        completed = completed,
        source = source,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

private fun CaseContactEntity.toDomain(): CaseContact {
    return CaseContact(
        id = id,
        caseId = caseId,
        displayName = displayName,
        role = role,
        channel = channel,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

private fun CaseNoteEntity.toDomain(): CaseNote {
    return CaseNote(
        id = id,
        caseId = caseId,
        body = body,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}

/**
 * The element's index in the source list becomes sortOrder, which is what lets valuesFor restore
 * the original order.
 */
private fun List<String>.toStrategyTextEntities(
    caseId: String,
    section: StrategyTextSection
): List<StrategyTextEntity> {
    return mapIndexed { index, value ->
        StrategyTextEntity(
            caseId = caseId,
            section = section,
            value = value,
            sortOrder = index
        )
    }
}

/**
 * The index becomes sortOrder, and pointsFor later sorts on it to rebuild the ActionItem list in
 * order.
 */
private fun List<ActionItem>.toStrategyPointEntities(
    caseId: String,
    section: StrategyPointSection
): List<StrategyPointEntity> {
    return mapIndexed { index, item ->
        StrategyPointEntity(
            caseId = caseId,
            section = section,
            title = item.title,
            detail = item.detail,
            priority = item.priority,
            sortOrder = index
        )
    }
}

/**
 * Each value's list index is stored as sortOrder within its section.
 */
private fun List<String>.toSummaryItems(
    caseId: String,
    section: SummaryItemSection
): List<SummaryItemEntity> {
    return mapIndexed { index, value ->
        SummaryItemEntity(
            caseId = caseId,
            section = section,
            value = value,
            sortOrder = index
        )
    }
}

/**
 * Keeps one section's rows, orders them by sortOrder and returns the bare strings; a section with
 * no rows yields an empty list.
 */
private fun List<StrategyTextEntity>.valuesFor(section: StrategyTextSection): List<String> {
    return filter { it.section == section }
        .sortedBy { it.sortOrder }
        .map { it.value }
}

private fun List<SummaryItemEntity>.valuesFor(section: SummaryItemSection): List<String> {
    return filter { it.section == section }
        .sortedBy { it.sortOrder }
        .map { it.value }
}

/**
 * Rebuilds each ActionItem from title, detail and priority; caseId, section and sortOrder are
 * dropped.
 */
private fun List<StrategyPointEntity>.pointsFor(section: StrategyPointSection): List<ActionItem> {
    return filter { it.section == section }
        .sortedBy { it.sortOrder }
        .map {
            ActionItem(
                title = it.title,
                detail = it.detail,
                priority = it.priority
            )
        }
}

/**
 * Copies all saved search fields unchanged, including filters and sort.
 */
fun SavedSearchEntity.toDomain(): SavedSearch {
    return SavedSearch(
        id = id,
        query = query,
        filters = filters,
        sort = sort,
        createdAtMillis = createdAtMillis,
        updatedAtMillis = updatedAtMillis
    )
}
