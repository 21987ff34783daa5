/*
 * Implements the call-case data access contract on a Room database, turning entity objects into
 * SQLite rows and back. Writes go through per-table insertion adapters or reusable DELETE
 * statements, and each runs in its own transaction on Room's transaction executor. The strategy,
 * summary and complete-case replacements instead run the inherited bodies inside a single
 * withTransaction block. Reading whole cases takes two passes over the call_cases cursor: the
 * first registers each case id with an empty list in nine keyed maps, the batched loaders fill
 * those lists with IN queries per child table, and the second pass pairs each case row with its
 * lists. Enum text written by the bind code must parse back in the matching read code, and the
 * observing variants rerun the whole read whenever a watched table changes.
 */
package com.nortador.premium.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.nortador.premium.data.local.RoomConverters;
import com.nortador.premium.data.local.entity.CallCaseEntity;
import com.nortador.premium.data.local.entity.CaseContactEntity;
import com.nortador.premium.data.local.entity.CaseNoteEntity;
import com.nortador.premium.data.local.entity.CaseReminderEntity;
import com.nortador.premium.data.local.entity.CaseSearchIndexEntity;
import com.nortador.premium.data.local.entity.DocumentDraftEntity;
import com.nortador.premium.data.local.entity.StrategyPointEntity;
import com.nortador.premium.data.local.entity.StrategyPointSection;
import com.nortador.premium.data.local.entity.StrategyTextEntity;
import com.nortador.premium.data.local.entity.StrategyTextSection;
import com.nortador.premium.data.local.entity.SummaryEntity;
import com.nortador.premium.data.local.entity.SummaryItemEntity;
import com.nortador.premium.data.local.entity.SummaryItemSection;
import com.nortador.premium.data.local.entity.TranscriptLineEntity;
import com.nortador.premium.data.local.relation.CallCaseWithDetails;

import app.support.CallCategory;
import app.support.CaseStatus;
import app.support.ReminderSource;

import collection.IndexedMap;
import collection.IndexedMapIterator;
import collection.IndexedMapKeySet;
import collection.SimpleIndexedMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO bound to one RoomDatabase. It holds an insertion adapter for each writable table
 * and a reusable DELETE statement for each delete method, all built once in the constructor and
 * reused by later calls.
 */
public final class CallCaseDao_Impl extends CallCaseDao {
    /**
     * Shared by the bind methods and the cursor readers. The text it produces for status,
     * category, priority, speaker and document type must parse back to the same value, or rows
     * written here cannot be read back as they were.
     */
    private final RoomConverters roomConverters = new RoomConverters();
    /**
     * Every adapter, shared statement, query and transaction in this class runs against this
     * database.
     */
    private final RoomDatabase db;
    /**
     * Writes call_cases with an update-in-place upsert rather than INSERT OR REPLACE, so an
     * existing case row keeps its identity when saved again.
     */
    private final EntityInsertionAdapter<CallCaseEntity> callCaseInsertionAdapter;
    /**
     * This adapter and the other child-table adapters below use INSERT OR REPLACE: when a row's
     * key already exists, SQLite deletes the old row and inserts a new one with every column taken
     * from the entity, so fields left blank in the entity are not merged from the stored row.
     */
    private final EntityInsertionAdapter<StrategyTextEntity> strategyTextInsertionAdapter;
    private final EntityInsertionAdapter<StrategyPointEntity> strategyPointInsertionAdapter;
    private final EntityInsertionAdapter<TranscriptLineEntity> transcriptLineInsertionAdapter;
    private final EntityInsertionAdapter<SummaryEntity> summaryInsertionAdapter;
    private final EntityInsertionAdapter<SummaryItemEntity> summaryItemInsertionAdapter;
    private final EntityInsertionAdapter<DocumentDraftEntity> documentDraftInsertionAdapter;
    private final EntityInsertionAdapter<CaseReminderEntity> caseReminderInsertionAdapter;
    private final EntityInsertionAdapter<CaseContactEntity> caseContactInsertionAdapter;
    private final EntityInsertionAdapter<CaseNoteEntity> caseNoteInsertionAdapter;
    private final EntityInsertionAdapter<CaseSearchIndexEntity> caseSearchIndexInsertionAdapter;
    /**
     * Each of these statements deletes the rows of one child table for a bound caseId. The
     * compiled SQL is handed out by acquire and returned by release, so it can be reused from one
     * call to the next.
     */
    private final SharedSQLiteStatement deleteStrategyTextsStatement;
    private final SharedSQLiteStatement deleteStrategyPointsStatement;
    private final SharedSQLiteStatement deleteTranscriptLinesStatement;
    private final SharedSQLiteStatement deleteSummaryStatement;
    private final SharedSQLiteStatement deleteSummaryItemsStatement;
    private final SharedSQLiteStatement deleteDocumentDraftsStatement;
    private final SharedSQLiteStatement deleteRemindersStatement;
    private final SharedSQLiteStatement deleteContactsStatement;
    private final SharedSQLiteStatement deleteNotesStatement;
    private final SharedSQLiteStatement deleteSearchIndexStatement;
    /**
     * Matches call_cases by its own id column, unlike the child-table statements, which match
     * caseId.
     */
    private final SharedSQLiteStatement deleteCaseStatement;
    /**
     * Takes no parameter and empties call_cases in one statement.
     */
    private final SharedSQLiteStatement deleteAllCasesStatement;

    /**
     * Only stores the database and builds the adapters and statements. Their SQL is compiled
     * later, when a statement is first acquired, so a schema mismatch shows up on first use rather
     * than here.
     */
    public CallCaseDao_Impl(final RoomDatabase database) {
        this.db = database;
        this.callCaseInsertionAdapter = new EntityInsertionAdapter<CallCaseEntity>(database) {
            @Override
            public String createQuery() {
                // An upsert that updates a row with the same `id` in place: a REPLACE would delete
                // it first and ON DELETE CASCADE would take every child row of the case with it.
                // Bind positions 1 to 12 follow the column
                // list exactly, so adding or reordering a column means changing both the SQL and
                // `bind`.
                return "INSERT INTO `call_cases` (`id`,`title`,`status`,`category`,`rawGoal`,`mainGoal`,`recommendedStrategy`,`openingLine`,`closingLine`,`complianceNote`,`createdAtMillis`,`updatedAtMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?) ON CONFLICT(`id`) DO UPDATE SET `title` = excluded.`title`, `status` = excluded.`status`, `category` = excluded.`category`, `rawGoal` = excluded.`rawGoal`, `mainGoal` = excluded.`mainGoal`, `recommendedStrategy` = excluded.`recommendedStrategy`, `openingLine` = excluded.`openingLine`, `closingLine` = excluded.`closingLine`, `complianceNote` = excluded.`complianceNote`, `createdAtMillis` = excluded.`createdAtMillis`, `updatedAtMillis` = excluded.`updatedAtMillis`";
            }

            // Fills the 12 placeholders in column order. In the DO UPDATE clause, excluded.*
            // refers to these same bound values, so one bind serves both the insert branch and the
            // update branch.
            @Override
            public void bind(SupportSQLiteStatement statement, CallCaseEntity callCaseEntity) {
                // Every text column here goes through bindString, which does not accept null, so
                // each of these getters must return a non-null string or the bind throws instead
                // of storing NULL.
                statement.bindString(1, callCaseEntity.getId());
                statement.bindString(2, callCaseEntity.getTitle());
                // Status and category are stored as the shared converter's text. The read path
                // parses the same columns through the converter's string overloads, so the two
                // directions must stay inverse.
                statement.bindString(3, CallCaseDao_Impl.this.roomConverters.caseStatus(callCaseEntity.getStatus()));
                statement.bindString(4, CallCaseDao_Impl.this.roomConverters.callCategory(callCaseEntity.getCategory()));
                statement.bindString(5, callCaseEntity.getRawGoal());
                statement.bindString(6, callCaseEntity.getMainGoal());
                statement.bindString(7, callCaseEntity.getRecommendedStrategy());
                statement.bindString(8, callCaseEntity.getOpeningLine());
                statement.bindString(9, callCaseEntity.getClosingLine());
                statement.bindString(10, callCaseEntity.getComplianceNote());
                // Both timestamps are overwritten on conflict, createdAtMillis included. If a
                // stored row has createdAtMillis 100 and the upsert passes 200, the row ends with
                // 200, so a caller that wants to keep the original value must pass it back
                // unchanged.
                statement.bindLong(11, callCaseEntity.getCreatedAtMillis());
                statement.bindLong(12, callCaseEntity.getUpdatedAtMillis());
            }
        };
        // Strategy texts carry a numeric id, and the SQL's nullif step uses an id of 0 to mark a
        // row that has not been stored yet.
        this.strategyTextInsertionAdapter = new EntityInsertionAdapter<StrategyTextEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL when the entity id is 0, so the row goes in without an
                // explicit id and the key is left to the database. A nonzero id such as 42 is
                // written as 42 and, under OR REPLACE, replaces any row already holding 42.
                return "INSERT OR REPLACE INTO `strategy_texts` (`id`,`caseId`,`section`,`value`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StrategyTextEntity strategyTextEntity) {
                statement.bindLong(1, strategyTextEntity.getId());
                statement.bindString(2, strategyTextEntity.getCaseId());
                // Section goes through this class's own helper, not the shared converter. The
                // stored text is the constant's name, so KeyQuestion is stored as "KeyQuestion".
                statement.bindString(3, CallCaseDao_Impl.this.enumToStringStrategyTextSection(strategyTextEntity.getSection()));
                statement.bindString(4, strategyTextEntity.getValue());
                // sortOrder is stored as given. Nothing here renumbers it or checks for
                // duplicates, and the load query has no ORDER BY, so loaded lists are not sorted
                // by this value.
                statement.bindLong(5, strategyTextEntity.getSortOrder());
            }
        };
        // Same id convention as strategy texts: an id of 0 marks a new row, and any other id
        // overwrites the row that has it.
        this.strategyPointInsertionAdapter = new EntityInsertionAdapter<StrategyPointEntity>(database) {
            @Override
            public String createQuery() {
                // Seven placeholders, with nullif on the first so an id of 0 is inserted without
                // an explicit key.
                return "INSERT OR REPLACE INTO `strategy_points` (`id`,`caseId`,`section`,`title`,`detail`,`priority`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, StrategyPointEntity strategyPointEntity) {
                statement.bindLong(1, strategyPointEntity.getId());
                statement.bindString(2, strategyPointEntity.getCaseId());
                // Only Priority and Risk are handled by the helper; any other constant makes the
                // helper throw, which aborts the batch and rolls back its transaction.
                statement.bindString(3, CallCaseDao_Impl.this.enumToStringStrategyPointSection(strategyPointEntity.getSection()));
                statement.bindString(4, strategyPointEntity.getTitle());
                statement.bindString(5, strategyPointEntity.getDetail());
                // Priority is written with the shared converter's enum-to-text overload, and
                // loadStrategyPoints reads it back with the text-to-enum overload.
                statement.bindString(6, CallCaseDao_Impl.this.roomConverters.priority(strategyPointEntity.getPriority()));
                statement.bindLong(7, strategyPointEntity.getSortOrder());
            }
        };
        // Transcript lines use a caller-supplied text id, so there is no nullif step and the
        // caller chooses every key.
        this.transcriptLineInsertionAdapter = new EntityInsertionAdapter<TranscriptLineEntity>(database) {
            @Override
            public String createQuery() {
                // Reusing an existing id replaces the whole earlier line, speaker and timestamp
                // included.
                return "INSERT OR REPLACE INTO `transcript_lines` (`id`,`caseId`,`speaker`,`text`,`createdAtMillis`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TranscriptLineEntity transcriptLineEntity) {
                statement.bindString(1, transcriptLineEntity.getId());
                statement.bindString(2, transcriptLineEntity.getCaseId());
                // Speaker is stored as converter text and parsed back by the same converter in
                // loadTranscriptLines.
                statement.bindString(3, CallCaseDao_Impl.this.roomConverters.speaker(transcriptLineEntity.getSpeaker()));
                statement.bindString(4, transcriptLineEntity.getText());
                // createdAtMillis is stored as given. The loaders do not sort by it, so ordering
                // lines by time is left to the reader of the result.
                statement.bindLong(5, transcriptLineEntity.getCreatedAtMillis());
            }
        };
        // Summaries have no id column in this statement. Which column decides a conflict is set by
        // the table's key, and a conflict replaces the whole row.
        this.summaryInsertionAdapter = new EntityInsertionAdapter<SummaryEntity>(database) {
            @Override
            public String createQuery() {
                // Three placeholders in the order caseId, summary, createdAtMillis, matching the
                // positions bound below.
                return "INSERT OR REPLACE INTO `summaries` (`caseId`,`summary`,`createdAtMillis`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SummaryEntity summaryEntity) {
                statement.bindString(1, summaryEntity.getCaseId());
                statement.bindString(2, summaryEntity.getSummary());
                statement.bindLong(3, summaryEntity.getCreatedAtMillis());
            }
        };
        // Summary items follow the numeric-id convention, so an id of 0 is inserted as a new row.
        this.summaryItemInsertionAdapter = new EntityInsertionAdapter<SummaryItemEntity>(database) {
            @Override
            public String createQuery() {
                // nullif maps id 0 to NULL so the database assigns the key; a nonzero id replaces
                // the row with that id.
                return "INSERT OR REPLACE INTO `summary_items` (`id`,`caseId`,`section`,`value`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SummaryItemEntity summaryItemEntity) {
                statement.bindLong(1, summaryItemEntity.getId());
                statement.bindString(2, summaryItemEntity.getCaseId());
                // Section is stored as the constant's name, such as "NextStep", and
                // loadSummaryItems parses it with the matching helper.
                statement.bindString(3, CallCaseDao_Impl.this.enumToStringSummaryItemSection(summaryItemEntity.getSection()));
                statement.bindString(4, summaryItemEntity.getValue());
                statement.bindLong(5, summaryItemEntity.getSortOrder());
            }
        };
        // Drafts use caller-chosen text ids, so saving a draft with an existing id overwrites that
        // draft in full.
        this.documentDraftInsertionAdapter = new EntityInsertionAdapter<DocumentDraftEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `document_drafts` (`id`,`caseId`,`type`,`subject`,`body`,`createdAtMillis`,`updatedAtMillis`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DocumentDraftEntity documentDraftEntity) {
                statement.bindString(1, documentDraftEntity.getId());
                statement.bindString(2, documentDraftEntity.getCaseId());
                // Document type is stored as the shared converter's text and read back through its
                // string overload in loadDocumentDrafts.
                statement.bindString(3, CallCaseDao_Impl.this.roomConverters.documentType(documentDraftEntity.getType()));
                statement.bindString(4, documentDraftEntity.getSubject());
                statement.bindString(5, documentDraftEntity.getBody());
                // Both timestamps are written as passed; nothing here fills in or preserves
                // createdAtMillis on replacement.
                statement.bindLong(6, documentDraftEntity.getCreatedAtMillis());
                statement.bindLong(7, documentDraftEntity.getUpdatedAtMillis());
            }
        };
        // Reminders use text ids and OR REPLACE, so upserting a reminder with a known id rewrites
        // every field, including completed and source.
        this.caseReminderInsertionAdapter = new EntityInsertionAdapter<CaseReminderEntity>(database) {
            @Override
            public String createQuery() {
                // Eight placeholders in the order shown; the bind positions below must follow this
                // column list.
                return "INSERT OR REPLACE INTO `case_reminders` (`id`,`caseId`,`title`,`dueAtMillis`,`completed`,`source`,`createdAtMillis`,`updatedAtMillis`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CaseReminderEntity caseReminderEntity) {
                statement.bindString(1, caseReminderEntity.getId());
                statement.bindString(2, caseReminderEntity.getCaseId());
                statement.bindString(3, caseReminderEntity.getTitle());
                statement.bindLong(4, caseReminderEntity.getDueAtMillis());
                // SQLite has no boolean type, so completed is stored as 1 or 0. loadCaseReminders
                // treats any nonzero integer as true.
                statement.bindLong(5, caseReminderEntity.getCompleted() ? 1L : 0L);
                // Source is stored as the constant's exact name, so DeadlineDetection becomes
                // "DeadlineDetection". A null source throws at the helper's switch before anything
                // is bound.
                statement.bindString(6, CallCaseDao_Impl.this.enumToStringReminderSource(caseReminderEntity.getSource()));
                statement.bindLong(7, caseReminderEntity.getCreatedAtMillis());
                statement.bindLong(8, caseReminderEntity.getUpdatedAtMillis());
            }
        };
        // Contacts use text ids; a contact saved again under the same id fully replaces the
        // earlier row.
        this.caseContactInsertionAdapter = new EntityInsertionAdapter<CaseContactEntity>(database) {
            @Override
            public String createQuery() {
                // Seven placeholders; channel at position 5 is the only column in this class that
                // may be NULL.
                return "INSERT OR REPLACE INTO `case_contacts` (`id`,`caseId`,`displayName`,`role`,`channel`,`createdAtMillis`,`updatedAtMillis`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CaseContactEntity caseContactEntity) {
                statement.bindString(1, caseContactEntity.getId());
                statement.bindString(2, caseContactEntity.getCaseId());
                statement.bindString(3, caseContactEntity.getDisplayName());
                statement.bindString(4, caseContactEntity.getRole());
                // bindString rejects null, so a missing channel is written as SQL NULL here, and
                // loadCaseContacts turns that NULL back into a null field.
                if (caseContactEntity.getChannel() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, caseContactEntity.getChannel());
                }
                // The timestamps are stored as passed, after the optional channel, and keep their
                // positions 6 and 7.
                statement.bindLong(6, caseContactEntity.getCreatedAtMillis());
                statement.bindLong(7, caseContactEntity.getUpdatedAtMillis());
            }
        };
        // Notes use text ids and OR REPLACE, so editing a note means upserting it again with the
        // same id.
        this.caseNoteInsertionAdapter = new EntityInsertionAdapter<CaseNoteEntity>(database) {
            @Override
            public String createQuery() {
                // Five placeholders in the order id, caseId, body, createdAtMillis,
                // updatedAtMillis.
                return "INSERT OR REPLACE INTO `case_notes` (`id`,`caseId`,`body`,`createdAtMillis`,`updatedAtMillis`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CaseNoteEntity caseNoteEntity) {
                statement.bindString(1, caseNoteEntity.getId());
                statement.bindString(2, caseNoteEntity.getCaseId());
                statement.bindString(3, caseNoteEntity.getBody());
                statement.bindLong(4, caseNoteEntity.getCreatedAtMillis());
                statement.bindLong(5, caseNoteEntity.getUpdatedAtMillis());
            }
        };
        // Search-index rows are keyed by a text id; a later row with the same id replaces the
        // earlier index entry.
        this.caseSearchIndexInsertionAdapter = new EntityInsertionAdapter<CaseSearchIndexEntity>(database) {
            @Override
            public String createQuery() {
                // Six placeholders; the same six column names are the ones
                // convertCaseSearchIndexEntity and searchIndex read back by name.
                return "INSERT OR REPLACE INTO `case_search_index` (`id`,`caseId`,`type`,`title`,`body`,`updatedAtMillis`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CaseSearchIndexEntity caseSearchIndexEntity) {
                statement.bindString(1, caseSearchIndexEntity.getId());
                statement.bindString(2, caseSearchIndexEntity.getCaseId());
                // type is written as raw text with no enum conversion, so whatever string the
                // caller sets is stored unchanged.
                statement.bindString(3, caseSearchIndexEntity.getType());
                statement.bindString(4, caseSearchIndexEntity.getTitle());
                statement.bindString(5, caseSearchIndexEntity.getBody());
                statement.bindLong(6, caseSearchIndexEntity.getUpdatedAtMillis());
            }
        };
        // This statement and the ones down to deleteSearchIndexStatement share one shape, a DELETE
        // on a child table filtered by caseId, and their delete methods bind the case id at
        // position 1.
        this.deleteStrategyTextsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM strategy_texts WHERE caseId = ?";
            }
        };
        this.deleteStrategyPointsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM strategy_points WHERE caseId = ?";
            }
        };
        this.deleteTranscriptLinesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM transcript_lines WHERE caseId = ?";
            }
        };
        this.deleteSummaryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every summary row for the case, however many there are.
                return "DELETE FROM summaries WHERE caseId = ?";
            }
        };
        this.deleteSummaryItemsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM summary_items WHERE caseId = ?";
            }
        };
        this.deleteDocumentDraftsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM document_drafts WHERE caseId = ?";
            }
        };
        this.deleteRemindersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM case_reminders WHERE caseId = ?";
            }
        };
        this.deleteContactsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM case_contacts WHERE caseId = ?";
            }
        };
        this.deleteNotesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM case_notes WHERE caseId = ?";
            }
        };
        this.deleteSearchIndexStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM case_search_index WHERE caseId = ?";
            }
        };
        this.deleteCaseStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only the case row is named here; child tables each have their own delete
                // statement above.
                return "DELETE FROM call_cases WHERE id = ?";
            }
        };
        this.deleteAllCasesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row of call_cases goes in one statement.
                return "DELETE FROM call_cases";
            }
        };
    }

    /**
     * Returns an empty list because the converters object is created with new inside this class,
     * so no converter instance has to be supplied when the database is built.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Entry point for CallCaseActionLambda: runs the inherited implementation
    public static Object replaceStrategyOnlyInTransaction(CallCaseDao_Impl impl, CallCaseEntity entity, List list,
            List list1, Continuation continuation) {
        // Going through the private bridge skips this class's override and its withTransaction
        // wrapper, so the inherited body runs in whatever transaction the caller already has, if
        // any.
        return impl.callSuperReplaceStrategyOnly(entity, list, list1, continuation);
    }

    // Entry point for CallCaseActionLambda: runs the inherited implementation
    public static Object replaceSummaryInTransaction(CallCaseDao_Impl impl, String caseId, SummaryEntity entity,
            List list, Continuation continuation) {
        // Like the strategy entry point, this reaches the inherited body directly, without opening
        // a transaction of its own.
        return impl.callSuperReplaceSummary(caseId, entity, list, continuation);
    }

    /**
     * Calls super so that the lambda in replaceStrategyOnly reaches the inherited body. Calling
     * replaceStrategyOnly on this instead would re-enter the override and open nested transactions
     * without end.
     */
    private Object callSuperReplaceStrategyOnly(CallCaseEntity entity, List list, List list1,
            Continuation continuation) {
        return super.replaceStrategyOnly(entity, list, list1, continuation);
    }

    /**
     * Same bridge for replaceSummary, so the withTransaction lambda runs the inherited body and
     * not this override.
     */
    private Object callSuperReplaceSummary(String caseId, SummaryEntity entity, List list,
            Continuation continuation) {
        return super.replaceSummary(caseId, entity, list, continuation);
    }

    /**
     * Stores a ReminderSource as its constant's exact name. stringToEnumReminderSource must accept
     * every string produced here, so a new constant needs a case in both methods.
     */
    private String enumToStringReminderSource(ReminderSource value) {
        switch (value) {
            case User:
                return "User";
            case Summary:
                return "Summary";
            case DeadlineDetection:
                return "DeadlineDetection";
            default:
                // Reached only by a constant that has no case above. A null value throws
                // NullPointerException at the switch before any case is tested.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Reverses enumToStringReminderSource by exact, case-sensitive match: "Summary" gives Summary,
     * while "summary" or any unlisted text throws IllegalArgumentException, which aborts the whole
     * read that hit it.
     */
    private ReminderSource stringToEnumReminderSource(String value) {
        switch (value) {
            case "DeadlineDetection":
                return ReminderSource.DeadlineDetection;
            case "Summary":
                return ReminderSource.Summary;
            case "User":
                return ReminderSource.User;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Writes a StrategyPointSection as its constant name; only Priority and Risk are handled.
     */
    private String enumToStringStrategyPointSection(StrategyPointSection value) {
        switch (value) {
            case Priority:
                return "Priority";
            case Risk:
                return "Risk";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Uses equals checks rather than a switch but follows the same rule: only "Priority" and
     * "Risk" parse, and anything else throws. A null value throws NullPointerException at the
     * first equals.
     */
    private StrategyPointSection stringToEnumStrategyPointSection(String value) {
        if (value.equals("Priority")) {
            return StrategyPointSection.Priority;
        }
        if (value.equals("Risk")) {
            return StrategyPointSection.Risk;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
    }

    /**
     * Writes a StrategyTextSection as its constant name, so CounterArgument becomes
     * "CounterArgument"; the reader must accept the same three strings.
     */
    private String enumToStringStrategyTextSection(StrategyTextSection value) {
        switch (value) {
            case SubGoal:
                return "SubGoal";
            case KeyQuestion:
                return "KeyQuestion";
            case CounterArgument:
                return "CounterArgument";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Parses the three section names back. Stored text from a renamed or removed constant throws
     * here and fails every case read that includes such a row.
     */
    private StrategyTextSection stringToEnumStrategyTextSection(String value) {
        switch (value) {
            case "KeyQuestion":
                return StrategyTextSection.KeyQuestion;
            case "SubGoal":
                return StrategyTextSection.SubGoal;
            case "CounterArgument":
                return StrategyTextSection.CounterArgument;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Writes a SummaryItemSection as its constant name, for each of the five sections handled.
     */
    private String enumToStringSummaryItemSection(SummaryItemSection value) {
        switch (value) {
            case Decision:
                return "Decision";
            case NextStep:
                return "NextStep";
            case FollowUp:
                return "FollowUp";
            case Contact:
                return "Contact";
            case Deadline:
                return "Deadline";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of the method above. The case order in the switch does not matter, but each string
     * must match a name produced there exactly.
     */
    private SummaryItemSection stringToEnumSummaryItemSection(String value) {
        switch (value) {
            case "Contact":
                return SummaryItemSection.Contact;
            case "FollowUp":
                return SummaryItemSection.FollowUp;
            case "Deadline":
                return SummaryItemSection.Deadline;
            case "Decision":
                return SummaryItemSection.Decision;
            case "NextStep":
                return SummaryItemSection.NextStep;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
    }

    /**
     * Builds a search entity by column name rather than position, so it accepts any projection: a
     * missing text column reads as null and a missing updatedAtMillis as 0. A query selecting only
     * id, caseId and title gives type and body null and updatedAtMillis 0.
     */
    private CaseSearchIndexEntity convertCaseSearchIndexEntity(Cursor cursor) {
        // getColumnIndex returns -1 for an absent column, and each read below tests for that
        // before touching the cursor.
        int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
        int columnIndex2 = CursorUtil.getColumnIndex(cursor, "caseId");
        int columnIndex3 = CursorUtil.getColumnIndex(cursor, "type");
        int columnIndex4 = CursorUtil.getColumnIndex(cursor, "title");
        int columnIndex5 = CursorUtil.getColumnIndex(cursor, "body");
        int columnIndex6 = CursorUtil.getColumnIndex(cursor, "updatedAtMillis");
        String string = -1 == columnIndex ? null : cursor.getString(columnIndex);
        String string2 = -1 == columnIndex2 ? null : cursor.getString(columnIndex2);
        String string3 = -1 == columnIndex3 ? null : cursor.getString(columnIndex3);
        String string4 = -1 == columnIndex4 ? null : cursor.getString(columnIndex4);
        String string5 = -1 == columnIndex5 ? null : cursor.getString(columnIndex5);
        return new CaseSearchIndexEntity(string, string2, string3, string4, string5, columnIndex6 == -1 ? 0L : cursor.getLong(columnIndex6));
    }

    /**
     * Appends contacts to the lists already held in the map, where keys are case ids and values
     * are lists the caller created. The method never creates or removes entries, so a case with no
     * contacts keeps its empty list.
     */
    private void loadCaseContacts(IndexedMap<String, ArrayList<CaseContactEntity>> map) throws IOException {
        // The key set's backing map is used only for the emptiness check and the placeholder
        // count; the ids themselves are bound through the key set's iterator.
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        // No keys means no cases were read, so no query is sent at all.
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            // The batch map holds the same list objects as the original map, so rows appended
            // during a batch call land in the caller's lists.
            IndexedMap<String, ArrayList<CaseContactEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                // Keys are copied in index order. With 2,500 keys the recursive calls get keys 0
                // to 998, 999 to 1997, and 1998 to 2499, that is 999, 999 and 502 ids.
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                // A full batch of 999 stays within SQLite's long-standing default limit of 999
                // bound parameters per statement, and each batch becomes one recursive call that
                // takes the small-map path below.
                if (batchCount == 999) {
                    loadCaseContacts(batch);
                    // Clearing drops only the batch's references; the lists stay owned by the
                    // original map.
                    batch.clear();
                    batchCount = 0;
                }
            }
            // Sends the final partial batch; when the key count is an exact multiple of 999,
            // batchCount is 0 here and nothing extra runs.
            if (batchCount > 0) {
                loadCaseContacts(batch);
                return;
            }
            // After batching the method returns, so the single query below runs only for maps of
            // 999 keys or fewer.
            return;
        }
        // Builds the SELECT with one placeholder per key; for 3 keys the tail reads IN (?,?,?).
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`displayName`,`role`,`channel`,`createdAtMillis`,`updatedAtMillis` FROM `case_contacts` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        // The argument count given to acquire must equal the number of placeholders appended, so
        // both come from length.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        // Binding starts at position 1 and follows the iterator's order; order does not matter for
        // IN.
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        // The cursor is closed in the finally even when building an entity throws.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Rows are routed back to their case through the caseId column found by name; if the
            // cursor lacked that column, nothing would be attached.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // A caseId outside the key set gets null here, and its row is skipped.
                ArrayList<CaseContactEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Fields are read by position in the SELECT list above, 0 for id through 6 for
                    // updatedAtMillis, so reordering that list breaks this mapping. Channel at
                    // position 4 is checked for NULL to keep the nullable field null.
                    arrayList.add(new CaseContactEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.getLong(5), cursor.getLong(6)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same batching, binding and routing as loadCaseContacts, reading case_notes instead.
     */
    private void loadCaseNotes(IndexedMap<String, ArrayList<CaseNoteEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<CaseNoteEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadCaseNotes(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadCaseNotes(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`body`,`createdAtMillis`,`updatedAtMillis` FROM `case_notes` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<CaseNoteEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Positions 0 to 4 match id, caseId, body, createdAtMillis and
                    // updatedAtMillis; no column here is checked for NULL.
                    arrayList.add(new CaseNoteEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Same batching and routing as the other loaders, reading case_reminders for the given case
     * ids.
     */
    private void loadCaseReminders(IndexedMap<String, ArrayList<CaseReminderEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<CaseReminderEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadCaseReminders(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadCaseReminders(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`title`,`dueAtMillis`,`completed`,`source`,`createdAtMillis`,`updatedAtMillis` FROM `case_reminders` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<CaseReminderEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Column 4 turns 0 into false and any other integer into true. Column 5 goes
                    // through stringToEnumReminderSource, so a stored source the helper does not
                    // know aborts the whole load.
                    arrayList.add(new CaseReminderEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getInt(4) != 0, stringToEnumReminderSource(cursor.getString(5)), cursor.getLong(6), cursor.getLong(7)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads document drafts for the mapped case ids in one IN query per batch of at most 999 ids.
     */
    private void loadDocumentDrafts(IndexedMap<String, ArrayList<DocumentDraftEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<DocumentDraftEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadDocumentDrafts(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadDocumentDrafts(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`type`,`subject`,`body`,`createdAtMillis`,`updatedAtMillis` FROM `document_drafts` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<DocumentDraftEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Column 2 is parsed through the shared documentType converter; the others are
                    // read by position, with the timestamps at 5 and 6.
                    arrayList.add(new DocumentDraftEntity(cursor.getString(0), cursor.getString(1), this.roomConverters.documentType(cursor.getString(2)), cursor.getString(3), cursor.getString(4), cursor.getLong(5), cursor.getLong(6)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads strategy points for the mapped case ids, batched and routed like the other loaders.
     */
    private void loadStrategyPoints(IndexedMap<String, ArrayList<StrategyPointEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<StrategyPointEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadStrategyPoints(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadStrategyPoints(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`section`,`title`,`detail`,`priority`,`sortOrder` FROM `strategy_points` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<StrategyPointEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // The id is read as a long to match the numeric key. Section goes through the
                    // local helper and priority through the shared converter, and either throws on
                    // unknown text; sortOrder at position 6 is read as an int.
                    arrayList.add(new StrategyPointEntity(cursor.getLong(0), cursor.getString(1), stringToEnumStrategyPointSection(cursor.getString(2)), cursor.getString(3), cursor.getString(4), this.roomConverters.priority(cursor.getString(5)), cursor.getInt(6)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads strategy texts for the mapped case ids, batched and routed like the other loaders.
     */
    private void loadStrategyTexts(IndexedMap<String, ArrayList<StrategyTextEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<StrategyTextEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadStrategyTexts(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadStrategyTexts(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`section`,`value`,`sortOrder` FROM `strategy_texts` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<StrategyTextEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Section text at position 2 is parsed with stringToEnumStrategyTextSection,
                    // and the rest map straight to the constructor by position.
                    arrayList.add(new StrategyTextEntity(cursor.getLong(0), cursor.getString(1), stringToEnumStrategyTextSection(cursor.getString(2)), cursor.getString(3), cursor.getInt(4)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads summaries into per-case lists, batched and routed like the other loaders.
     */
    private void loadSummaries(IndexedMap<String, ArrayList<SummaryEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<SummaryEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadSummaries(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadSummaries(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `caseId`,`summary`,`createdAtMillis` FROM `summaries` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<SummaryEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Each summaries row matching a case is appended, so the list holds as many
                    // rows as the table stores for that case, possibly none.
                    arrayList.add(new SummaryEntity(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads summary items for the mapped case ids, batched and routed like the other loaders.
     */
    private void loadSummaryItems(IndexedMap<String, ArrayList<SummaryItemEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<SummaryItemEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadSummaryItems(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadSummaryItems(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`section`,`value`,`sortOrder` FROM `summary_items` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<SummaryItemEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Section at position 2 is parsed with stringToEnumSummaryItemSection; the
                    // list keeps the query's row order, not sortOrder.
                    arrayList.add(new SummaryItemEntity(cursor.getLong(0), cursor.getString(1), stringToEnumSummaryItemSection(cursor.getString(2)), cursor.getString(3), cursor.getInt(4)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads transcript lines for the mapped case ids, batched and routed like the other loaders.
     */
    private void loadTranscriptLines(IndexedMap<String, ArrayList<TranscriptLineEntity>> map) throws IOException {
        IndexedMapKeySet keySet = (IndexedMapKeySet) map.keySet();
        SimpleIndexedMap keys = keySet.backingMap;
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are loaded in batches of 999
        if (map.size > 999) {
            IndexedMap<String, ArrayList<TranscriptLineEntity>> batch = new IndexedMap<>(999);
            int size = map.size;
            int index = 0;
            int batchCount = 0;
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index));
                index++;
                batchCount++;
                if (batchCount == 999) {
                    loadTranscriptLines(batch);
                    batch.clear();
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                loadTranscriptLines(batch);
                return;
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT `id`,`caseId`,`speaker`,`text`,`createdAtMillis` FROM `transcript_lines` WHERE `caseId` IN (");
        int length = keys.size;
        StringUtil.appendPlaceholders(builder, length);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), length);
        int argIndex = 1;
        IndexedMapIterator iterator = (IndexedMapIterator) keySet.iterator();
        while (iterator.hasNext()) {
            query.bindString(argIndex, (String) iterator.next());
            argIndex++;
        }
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "caseId");
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                ArrayList<TranscriptLineEntity> arrayList = map.get(cursor.getString(columnIndex));
                if (arrayList != null) {
                    // Speaker at position 2 goes through the shared converter; lines are appended
                    // in the order the query returns them.
                    arrayList.add(new TranscriptLineEntity(cursor.getString(0), cursor.getString(1), this.roomConverters.speaker(cursor.getString(2)), cursor.getString(3), cursor.getLong(4)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Clears every case row in one transaction and returns `Unit.INSTANCE` on success.
     */
    @Override
    public Object deleteAllCases(Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire hands out the shared compiled statement. The release in the outer
                // finally must run even when the delete throws, or the statement is not returned
                // for reuse.
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteAllCasesStatement.acquire();
                try {
                    // The transaction opens after acquire and closes before release, so the
                    // statement is returned only after the commit or rollback.
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        // The number of deleted rows returned here is discarded.
                        statement.executeUpdateDelete();
                        // Marking success is what commits. An exception from the delete skips this
                        // line, and endTransaction then rolls back.
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteAllCasesStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes the call_cases row whose id equals caseId. An id that matches nothing deletes zero
     * rows and still returns Unit.
     */
    @Override
    public Object deleteCase(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteCaseStatement.acquire();
                // The id is bound before the transaction opens; the statement holds it until
                // release.
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteCaseStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes every contact of one case and leaves the case row and the other child tables as they
     * were.
     */
    @Override
    public Object deleteContacts(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteContactsStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteContactsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes all drafts of the case; an unknown case id simply deletes nothing.
     */
    @Override
    public Object deleteDocumentDrafts(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteDocumentDraftsStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteDocumentDraftsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes all notes of the case in its own transaction, following the same acquire,
     * transaction and release order as deleteAllCases.
     */
    @Override
    public Object deleteNotes(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteNotesStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteNotesStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes all reminders of the case, completed or not.
     */
    @Override
    public Object deleteReminders(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteRemindersStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteRemindersStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears the case's search-index rows. Since case_search_index is not among the tables the
     * observe flows watch, this alone does not trigger a new emission.
     */
    @Override
    public Object deleteSearchIndex(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteSearchIndexStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteSearchIndexStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes every strategy point of the case, whatever its section.
     */
    @Override
    public Object deleteStrategyPoints(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteStrategyPointsStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteStrategyPointsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes every strategy text of the case across all three sections.
     */
    @Override
    public Object deleteStrategyTexts(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteStrategyTextsStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteStrategyTextsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes the case's summary rows; summary items live in their own table and have their own
     * delete method.
     */
    @Override
    public Object deleteSummary(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteSummaryStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteSummaryStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes the case's summary items from all five sections.
     */
    @Override
    public Object deleteSummaryItems(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteSummaryItemsStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteSummaryItemsStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes the whole transcript of the case in one statement.
     */
    @Override
    public Object deleteTranscriptLines(final String caseId, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = CallCaseDao_Impl.this.deleteTranscriptLinesStatement.acquire();
                statement.bindString(1, caseId);
                try {
                    CallCaseDao_Impl.this.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        CallCaseDao_Impl.this.db.endTransaction();
                    }
                } finally {
                    CallCaseDao_Impl.this.deleteTranscriptLinesStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns every case with its nine child lists, newest updatedAtMillis first. An empty table
     * gives an empty list, not null.
     */
    @Override
    public Object getAllCases(Continuation continuation) {
        // Acquired outside the Callable and released in its finally, so this query object serves
        // exactly one execution.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_cases ORDER BY updatedAtMillis DESC", 0);
        // The true flag sends the work to Room's transaction executor; the transaction itself is
        // begun inside call().
        return CoroutinesRoom.execute(this.db, true, new CancellationSignal(), new Callable<List<CallCaseWithDetails>>() {
            @Override
            public List<CallCaseWithDetails> call() throws IOException {
                // One read transaction spans the case query and all nine child loads, so no write
                // can land between them and pair a case with children from a later state.
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(CallCaseDao_Impl.this.db, statement, true, null);
                    try {
                        // The OrThrow lookups make a missing column fail the read with an
                        // exception rather than yield half-filled entities.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int rawGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawGoal");
                        int mainGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainGoal");
                        int recommendedStrategyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendedStrategy");
                        int openingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openingLine");
                        int closingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closingLine");
                        int complianceNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complianceNote");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtMillis");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtMillis");
                        // Each map is keyed by case id and starts empty; the initial capacity of 0
                        // only sizes the allocation.
                        IndexedMap<String, ArrayList<StrategyTextEntity>> strategyTexts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<StrategyPointEntity>> strategyPoints = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<TranscriptLineEntity>> transcriptLines = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryEntity>> summaries = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryItemEntity>> summaryItems = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<DocumentDraftEntity>> documentDrafts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseReminderEntity>> reminders = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseContactEntity>> contacts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseNoteEntity>> notes = new IndexedMap<>(0);
                        // The first pass registers each case id with a new empty list in all nine
                        // maps, so a case with no children gets an empty list later rather than
                        // null.
                        while (cursor.moveToNext()) {
                            String textsKey = cursor.getString(idIndex);
                            // containsKey keeps the list already registered for a repeated id
                            // instead of replacing it with a new one.
                            if (!strategyTexts.containsKey(textsKey)) {
                                strategyTexts.put(textsKey, new ArrayList<>());
                            }
                            String pointsKey = cursor.getString(idIndex);
                            if (!strategyPoints.containsKey(pointsKey)) {
                                strategyPoints.put(pointsKey, new ArrayList<>());
                            }
                            String transcriptKey = cursor.getString(idIndex);
                            if (!transcriptLines.containsKey(transcriptKey)) {
                                transcriptLines.put(transcriptKey, new ArrayList<>());
                            }
                            String summaryKey = cursor.getString(idIndex);
                            if (!summaries.containsKey(summaryKey)) {
                                summaries.put(summaryKey, new ArrayList<>());
                            }
                            String summaryItemsKey = cursor.getString(idIndex);
                            if (!summaryItems.containsKey(summaryItemsKey)) {
                                summaryItems.put(summaryItemsKey, new ArrayList<>());
                            }
                            String draftsKey = cursor.getString(idIndex);
                            if (!documentDrafts.containsKey(draftsKey)) {
                                documentDrafts.put(draftsKey, new ArrayList<>());
                            }
                            String remindersKey = cursor.getString(idIndex);
                            if (!reminders.containsKey(remindersKey)) {
                                reminders.put(remindersKey, new ArrayList<>());
                            }
                            String contactsKey = cursor.getString(idIndex);
                            if (!contacts.containsKey(contactsKey)) {
                                contacts.put(contactsKey, new ArrayList<>());
                            }
                            String notesKey = cursor.getString(idIndex);
                            if (!notes.containsKey(notesKey)) {
                                notes.put(notesKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second pass starts again at row
                        // 0; without it moveToNext would return false at once and the result would
                        // be empty.
                        cursor.moveToPosition(-1);
                        // Nine loaders, one per child table, each sending one IN query per 999
                        // case ids; for 10 cases that is nine queries in all rather than ninety.
                        CallCaseDao_Impl.this.loadStrategyTexts(strategyTexts);
                        CallCaseDao_Impl.this.loadStrategyPoints(strategyPoints);
                        CallCaseDao_Impl.this.loadTranscriptLines(transcriptLines);
                        CallCaseDao_Impl.this.loadSummaries(summaries);
                        CallCaseDao_Impl.this.loadSummaryItems(summaryItems);
                        CallCaseDao_Impl.this.loadDocumentDrafts(documentDrafts);
                        CallCaseDao_Impl.this.loadCaseReminders(reminders);
                        CallCaseDao_Impl.this.loadCaseContacts(contacts);
                        CallCaseDao_Impl.this.loadCaseNotes(notes);
                        // Sized to the row count because each case row yields exactly one result.
                        ArrayList<CallCaseWithDetails> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String title = cursor.getString(titleIndex);
                            // Status and category text is parsed through the same converter the
                            // upsert's bind uses.
                            CaseStatus caseStatus = CallCaseDao_Impl.this.roomConverters.caseStatus(cursor.getString(statusIndex));
                            CallCategory callCategory = CallCaseDao_Impl.this.roomConverters.callCategory(cursor.getString(categoryIndex));
                            String rawGoal = cursor.getString(rawGoalIndex);
                            String mainGoal = cursor.getString(mainGoalIndex);
                            String recommendedStrategy = cursor.getString(recommendedStrategyIndex);
                            String openingLine = cursor.getString(openingLineIndex);
                            String closingLine = cursor.getString(closingLineIndex);
                            String complianceNote = cursor.getString(complianceNoteIndex);
                            CallCaseEntity callCaseEntity = new CallCaseEntity(id, title, caseStatus, callCategory, rawGoal, mainGoal, recommendedStrategy, openingLine, closingLine, complianceNote, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                            // Each list is looked up by the case id; these are the same list
                            // objects the loaders filled in place.
                            arrayList.add(new CallCaseWithDetails(callCaseEntity, strategyTexts.get(cursor.getString(idIndex)), strategyPoints.get(cursor.getString(idIndex)), transcriptLines.get(cursor.getString(idIndex)), summaries.get(cursor.getString(idIndex)), summaryItems.get(cursor.getString(idIndex)), documentDrafts.get(cursor.getString(idIndex)), reminders.get(cursor.getString(idIndex)), contacts.get(cursor.getString(idIndex)), notes.get(cursor.getString(idIndex))));
                        }
                        // Reached only after every row mapped without an exception; an exception
                        // skips it and the transaction is rolled back.
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                        // The cursor is closed before the pooled query object is returned; the
                        // outer finally then ends the transaction.
                        statement.release();
                    }
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Loads one case by id with its nine child lists, or returns null when no row has that id.
     */
    @Override
    public Object getCase(String str, Continuation continuation) {
        // Bound before execution and released in the Callable's finally, so it belongs to this one
        // call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_cases WHERE id = ?", 1);
        statement.bindString(1, str);
        return CoroutinesRoom.execute(this.db, true, new CancellationSignal(), new Callable<CallCaseWithDetails>() {
            @Override
            public CallCaseWithDetails call() throws IOException {
                CallCaseWithDetails callCaseWithDetails;
                // The same single read transaction as getAllCases, covering the case row and its
                // nine child loads.
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(CallCaseDao_Impl.this.db, statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int rawGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawGoal");
                        int mainGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainGoal");
                        int recommendedStrategyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendedStrategy");
                        int openingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openingLine");
                        int closingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closingLine");
                        int complianceNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complianceNote");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtMillis");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtMillis");
                        IndexedMap<String, ArrayList<StrategyTextEntity>> strategyTexts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<StrategyPointEntity>> strategyPoints = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<TranscriptLineEntity>> transcriptLines = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryEntity>> summaries = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryItemEntity>> summaryItems = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<DocumentDraftEntity>> documentDrafts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseReminderEntity>> reminders = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseContactEntity>> contacts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseNoteEntity>> notes = new IndexedMap<>(0);
                        // The WHERE on id normally yields at most one row, but the key-collection
                        // loop walks all rows exactly as the list query does.
                        while (cursor.moveToNext()) {
                            String textsKey = cursor.getString(idIndex);
                            if (!strategyTexts.containsKey(textsKey)) {
                                strategyTexts.put(textsKey, new ArrayList<>());
                            }
                            String pointsKey = cursor.getString(idIndex);
                            if (!strategyPoints.containsKey(pointsKey)) {
                                strategyPoints.put(pointsKey, new ArrayList<>());
                            }
                            String transcriptKey = cursor.getString(idIndex);
                            if (!transcriptLines.containsKey(transcriptKey)) {
                                transcriptLines.put(transcriptKey, new ArrayList<>());
                            }
                            String summaryKey = cursor.getString(idIndex);
                            if (!summaries.containsKey(summaryKey)) {
                                summaries.put(summaryKey, new ArrayList<>());
                            }
                            String summaryItemsKey = cursor.getString(idIndex);
                            if (!summaryItems.containsKey(summaryItemsKey)) {
                                summaryItems.put(summaryItemsKey, new ArrayList<>());
                            }
                            String draftsKey = cursor.getString(idIndex);
                            if (!documentDrafts.containsKey(draftsKey)) {
                                documentDrafts.put(draftsKey, new ArrayList<>());
                            }
                            String remindersKey = cursor.getString(idIndex);
                            if (!reminders.containsKey(remindersKey)) {
                                reminders.put(remindersKey, new ArrayList<>());
                            }
                            String contactsKey = cursor.getString(idIndex);
                            if (!contacts.containsKey(contactsKey)) {
                                contacts.put(contactsKey, new ArrayList<>());
                            }
                            String notesKey = cursor.getString(idIndex);
                            if (!notes.containsKey(notesKey)) {
                                notes.put(notesKey, new ArrayList<>());
                            }
                        }
                        // Rewinds so moveToFirst below starts from a known position after the key
                        // pass.
                        cursor.moveToPosition(-1);
                        CallCaseDao_Impl.this.loadStrategyTexts(strategyTexts);
                        CallCaseDao_Impl.this.loadStrategyPoints(strategyPoints);
                        CallCaseDao_Impl.this.loadTranscriptLines(transcriptLines);
                        CallCaseDao_Impl.this.loadSummaries(summaries);
                        CallCaseDao_Impl.this.loadSummaryItems(summaryItems);
                        CallCaseDao_Impl.this.loadDocumentDrafts(documentDrafts);
                        CallCaseDao_Impl.this.loadCaseReminders(reminders);
                        CallCaseDao_Impl.this.loadCaseContacts(contacts);
                        CallCaseDao_Impl.this.loadCaseNotes(notes);
                        // Only the first row becomes a result; with no row the method returns
                        // null.
                        if (cursor.moveToFirst()) {
                            callCaseWithDetails = new CallCaseWithDetails(new CallCaseEntity(cursor.getString(idIndex), cursor.getString(titleIndex), CallCaseDao_Impl.this.roomConverters.caseStatus(cursor.getString(statusIndex)), CallCaseDao_Impl.this.roomConverters.callCategory(cursor.getString(categoryIndex)), cursor.getString(rawGoalIndex), cursor.getString(mainGoalIndex), cursor.getString(recommendedStrategyIndex), cursor.getString(openingLineIndex), cursor.getString(closingLineIndex), cursor.getString(complianceNoteIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)), strategyTexts.get(cursor.getString(idIndex)), strategyPoints.get(cursor.getString(idIndex)), transcriptLines.get(cursor.getString(idIndex)), summaries.get(cursor.getString(idIndex)), summaryItems.get(cursor.getString(idIndex)), documentDrafts.get(cursor.getString(idIndex)), reminders.get(cursor.getString(idIndex)), contacts.get(cursor.getString(idIndex)), notes.get(cursor.getString(idIndex)));
                        } else {
                            callCaseWithDetails = null;
                        }
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return callCaseWithDetails;
                    } finally {
                        cursor.close();
                        // The statement is released with the cursor because this Callable runs
                        // only once.
                        statement.release();
                    }
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes a batch of strategy points in one transaction: either every row lands or, if one
     * insert throws, none do. An empty list writes nothing and still commits.
     */
    @Override
    public Object insertStrategyPoints(final List<StrategyPointEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // The adapter inserts the entities one after another through its single
                    // compiled statement; an id of 0 gets a key from the database, and any other
                    // id replaces the row with that id.
                    CallCaseDao_Impl.this.strategyPointInsertionAdapter.insert(list);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes a batch of strategy texts atomically, with the same id rule as the strategy points.
     */
    @Override
    public Object insertStrategyTexts(final List<StrategyTextEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // OR REPLACE means two entities with the same nonzero id in one list leave
                    // only the later one stored.
                    CallCaseDao_Impl.this.strategyTextInsertionAdapter.insert(list);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes a batch of summary items in one transaction.
     */
    @Override
    public Object insertSummaryItems(final List<SummaryItemEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // Items with id 0 are inserted as new rows; any other id overwrites the stored
                    // item.
                    CallCaseDao_Impl.this.summaryItemInsertionAdapter.insert(list);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Appends or replaces a single transcript line in its own transaction.
     */
    @Override
    public Object insertTranscriptLine(final TranscriptLineEntity transcriptLineEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // Single-entity insert; because the id is caller-chosen, saving the same line
                    // twice leaves one row.
                    CallCaseDao_Impl.this.transcriptLineInsertionAdapter.insert(transcriptLineEntity);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that emits the case with id str, or null, and recomputes whenever any of the
     * ten listed tables changes.
     */
    @Override
    public Flow observeCase(String str) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_cases WHERE id = ?", 1);
        statement.bindString(1, str);
        // case_search_index is not in the watched list, so changes to that table alone trigger no
        // new emission.
        return CoroutinesRoom.createFlow(this.db, true, new String[]{"strategy_texts", "strategy_points", "transcript_lines", "summaries", "summary_items", "document_drafts", "case_reminders", "case_contacts", "case_notes", "call_cases"}, new Callable<CallCaseWithDetails>() {
            // The bound statement is shared by every rerun of call(), so it cannot be released
            // after one run; it is released when this Callable object is garbage-collected.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public CallCaseWithDetails call() throws IOException {
                CallCaseWithDetails callCaseWithDetails;
                // Each rerun opens its own read transaction, so the case row and its children in
                // one emission come from the same state.
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(CallCaseDao_Impl.this.db, statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int rawGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawGoal");
                        int mainGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainGoal");
                        int recommendedStrategyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendedStrategy");
                        int openingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openingLine");
                        int closingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closingLine");
                        int complianceNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complianceNote");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtMillis");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtMillis");
                        IndexedMap<String, ArrayList<StrategyTextEntity>> strategyTexts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<StrategyPointEntity>> strategyPoints = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<TranscriptLineEntity>> transcriptLines = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryEntity>> summaries = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryItemEntity>> summaryItems = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<DocumentDraftEntity>> documentDrafts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseReminderEntity>> reminders = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseContactEntity>> contacts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseNoteEntity>> notes = new IndexedMap<>(0);
                        while (cursor.moveToNext()) {
                            String textsKey = cursor.getString(idIndex);
                            if (!strategyTexts.containsKey(textsKey)) {
                                strategyTexts.put(textsKey, new ArrayList<>());
                            }
                            String pointsKey = cursor.getString(idIndex);
                            if (!strategyPoints.containsKey(pointsKey)) {
                                strategyPoints.put(pointsKey, new ArrayList<>());
                            }
                            String transcriptKey = cursor.getString(idIndex);
                            if (!transcriptLines.containsKey(transcriptKey)) {
                                transcriptLines.put(transcriptKey, new ArrayList<>());
                            }
                            String summaryKey = cursor.getString(idIndex);
                            if (!summaries.containsKey(summaryKey)) {
                                summaries.put(summaryKey, new ArrayList<>());
                            }
                            String summaryItemsKey = cursor.getString(idIndex);
                            if (!summaryItems.containsKey(summaryItemsKey)) {
                                summaryItems.put(summaryItemsKey, new ArrayList<>());
                            }
                            String draftsKey = cursor.getString(idIndex);
                            if (!documentDrafts.containsKey(draftsKey)) {
                                documentDrafts.put(draftsKey, new ArrayList<>());
                            }
                            String remindersKey = cursor.getString(idIndex);
                            if (!reminders.containsKey(remindersKey)) {
                                reminders.put(remindersKey, new ArrayList<>());
                            }
                            String contactsKey = cursor.getString(idIndex);
                            if (!contacts.containsKey(contactsKey)) {
                                contacts.put(contactsKey, new ArrayList<>());
                            }
                            String notesKey = cursor.getString(idIndex);
                            if (!notes.containsKey(notesKey)) {
                                notes.put(notesKey, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        CallCaseDao_Impl.this.loadStrategyTexts(strategyTexts);
                        CallCaseDao_Impl.this.loadStrategyPoints(strategyPoints);
                        CallCaseDao_Impl.this.loadTranscriptLines(transcriptLines);
                        CallCaseDao_Impl.this.loadSummaries(summaries);
                        CallCaseDao_Impl.this.loadSummaryItems(summaryItems);
                        CallCaseDao_Impl.this.loadDocumentDrafts(documentDrafts);
                        CallCaseDao_Impl.this.loadCaseReminders(reminders);
                        CallCaseDao_Impl.this.loadCaseContacts(contacts);
                        CallCaseDao_Impl.this.loadCaseNotes(notes);
                        // Same single-row mapping as getCase; a missing case is emitted as null
                        // rather than ending the flow.
                        if (cursor.moveToFirst()) {
                            callCaseWithDetails = new CallCaseWithDetails(new CallCaseEntity(cursor.getString(idIndex), cursor.getString(titleIndex), CallCaseDao_Impl.this.roomConverters.caseStatus(cursor.getString(statusIndex)), CallCaseDao_Impl.this.roomConverters.callCategory(cursor.getString(categoryIndex)), cursor.getString(rawGoalIndex), cursor.getString(mainGoalIndex), cursor.getString(recommendedStrategyIndex), cursor.getString(openingLineIndex), cursor.getString(closingLineIndex), cursor.getString(complianceNoteIndex), cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex)), strategyTexts.get(cursor.getString(idIndex)), strategyPoints.get(cursor.getString(idIndex)), transcriptLines.get(cursor.getString(idIndex)), summaries.get(cursor.getString(idIndex)), summaryItems.get(cursor.getString(idIndex)), documentDrafts.get(cursor.getString(idIndex)), reminders.get(cursor.getString(idIndex)), contacts.get(cursor.getString(idIndex)), notes.get(cursor.getString(idIndex)));
                        } else {
                            callCaseWithDetails = null;
                        }
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return callCaseWithDetails;
                    } finally {
                        // Only the cursor is closed here; the statement stays bound for the next
                        // emission.
                        cursor.close();
                    }
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        });
    }

    /**
     * Flow of all cases, newest first; any change to a watched table reruns the full two-pass
     * read, including every child load.
     */
    @Override
    public Flow observeCases() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM call_cases ORDER BY updatedAtMillis DESC", 0);
        // Watches the same ten tables as observeCase, so edits to any child table, not only
        // call_cases, emit a fresh list.
        return CoroutinesRoom.createFlow(this.db, true, new String[]{"strategy_texts", "strategy_points", "transcript_lines", "summaries", "summary_items", "document_drafts", "case_reminders", "case_contacts", "case_notes", "call_cases"}, new Callable<List<CallCaseWithDetails>>() {
            @Override
            public void finalize() {
                // Released only on collection of the Callable, because every emission reuses this
                // statement.
                statement.release();
            }

            @Override
            public List<CallCaseWithDetails> call() throws IOException {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(CallCaseDao_Impl.this.db, statement, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                        int rawGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawGoal");
                        int mainGoalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainGoal");
                        int recommendedStrategyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recommendedStrategy");
                        int openingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openingLine");
                        int closingLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closingLine");
                        int complianceNoteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complianceNote");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAtMillis");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtMillis");
                        IndexedMap<String, ArrayList<StrategyTextEntity>> strategyTexts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<StrategyPointEntity>> strategyPoints = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<TranscriptLineEntity>> transcriptLines = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryEntity>> summaries = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<SummaryItemEntity>> summaryItems = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<DocumentDraftEntity>> documentDrafts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseReminderEntity>> reminders = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseContactEntity>> contacts = new IndexedMap<>(0);
                        IndexedMap<String, ArrayList<CaseNoteEntity>> notes = new IndexedMap<>(0);
                        while (cursor.moveToNext()) {
                            String textsKey = cursor.getString(idIndex);
                            if (!strategyTexts.containsKey(textsKey)) {
                                strategyTexts.put(textsKey, new ArrayList<>());
                            }
                            String pointsKey = cursor.getString(idIndex);
                            if (!strategyPoints.containsKey(pointsKey)) {
                                strategyPoints.put(pointsKey, new ArrayList<>());
                            }
                            String transcriptKey = cursor.getString(idIndex);
                            if (!transcriptLines.containsKey(transcriptKey)) {
                                transcriptLines.put(transcriptKey, new ArrayList<>());
                            }
                            String summaryKey = cursor.getString(idIndex);
                            if (!summaries.containsKey(summaryKey)) {
                                summaries.put(summaryKey, new ArrayList<>());
                            }
                            String summaryItemsKey = cursor.getString(idIndex);
                            if (!summaryItems.containsKey(summaryItemsKey)) {
                                summaryItems.put(summaryItemsKey, new ArrayList<>());
                            }
                            String draftsKey = cursor.getString(idIndex);
                            if (!documentDrafts.containsKey(draftsKey)) {
                                documentDrafts.put(draftsKey, new ArrayList<>());
                            }
                            String remindersKey = cursor.getString(idIndex);
                            if (!reminders.containsKey(remindersKey)) {
                                reminders.put(remindersKey, new ArrayList<>());
                            }
                            String contactsKey = cursor.getString(idIndex);
                            if (!contacts.containsKey(contactsKey)) {
                                contacts.put(contactsKey, new ArrayList<>());
                            }
                            String notesKey = cursor.getString(idIndex);
                            if (!notes.containsKey(notesKey)) {
                                notes.put(notesKey, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        CallCaseDao_Impl.this.loadStrategyTexts(strategyTexts);
                        CallCaseDao_Impl.this.loadStrategyPoints(strategyPoints);
                        CallCaseDao_Impl.this.loadTranscriptLines(transcriptLines);
                        CallCaseDao_Impl.this.loadSummaries(summaries);
                        CallCaseDao_Impl.this.loadSummaryItems(summaryItems);
                        CallCaseDao_Impl.this.loadDocumentDrafts(documentDrafts);
                        CallCaseDao_Impl.this.loadCaseReminders(reminders);
                        CallCaseDao_Impl.this.loadCaseContacts(contacts);
                        CallCaseDao_Impl.this.loadCaseNotes(notes);
                        // A fresh list is built on each rerun, so earlier emissions are not
                        // changed in place.
                        ArrayList<CallCaseWithDetails> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(idIndex);
                            String title = cursor.getString(titleIndex);
                            CaseStatus caseStatus = CallCaseDao_Impl.this.roomConverters.caseStatus(cursor.getString(statusIndex));
                            CallCategory callCategory = CallCaseDao_Impl.this.roomConverters.callCategory(cursor.getString(categoryIndex));
                            String rawGoal = cursor.getString(rawGoalIndex);
                            String mainGoal = cursor.getString(mainGoalIndex);
                            String recommendedStrategy = cursor.getString(recommendedStrategyIndex);
                            String openingLine = cursor.getString(openingLineIndex);
                            String closingLine = cursor.getString(closingLineIndex);
                            String complianceNote = cursor.getString(complianceNoteIndex);
                            CallCaseEntity callCaseEntity = new CallCaseEntity(id, title, caseStatus, callCategory, rawGoal, mainGoal, recommendedStrategy, openingLine, closingLine, complianceNote, cursor.getLong(createdAtIndex), cursor.getLong(updatedAtIndex));
                            arrayList.add(new CallCaseWithDetails(callCaseEntity, strategyTexts.get(cursor.getString(idIndex)), strategyPoints.get(cursor.getString(idIndex)), transcriptLines.get(cursor.getString(idIndex)), summaries.get(cursor.getString(idIndex)), summaryItems.get(cursor.getString(idIndex)), documentDrafts.get(cursor.getString(idIndex)), reminders.get(cursor.getString(idIndex)), contacts.get(cursor.getString(idIndex)), notes.get(cursor.getString(idIndex))));
                        }
                        CallCaseDao_Impl.this.db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        });
    }

    /**
     * Runs the inherited replacement inside withTransaction, so all the writes that body makes
     * commit together or roll back together.
     */
    @Override
    public Object replaceStrategyOnly(final CallCaseEntity callCaseEntity, List<StrategyTextEntity> list, List<StrategyPointEntity> list2, Continuation<? super Unit> continuation) {
        RoomDatabase database = this.db;
        // The lambda receives the transaction's continuation and hands it to the super body, which
        // keeps that body's suspending DAO calls inside this transaction.
        return RoomDatabaseKt.withTransaction(database, __cont -> callSuperReplaceStrategyOnly(callCaseEntity, list, list2, __cont), continuation);
    }

    /**
     * Runs the inherited summary replacement in one transaction, so a reader never sees it half
     * applied.
     */
    @Override
    public Object replaceSummary(String str, SummaryEntity summaryEntity, List<SummaryItemEntity> list, Continuation<? super Unit> continuation) {
        RoomDatabase database = this.db;
        // Goes through callSuperReplaceSummary rather than replaceSummary so the transaction body
        // does not call this override again.
        return RoomDatabaseKt.withTransaction(database, __cont -> callSuperReplaceSummary(str, summaryEntity, list, __cont), continuation);
    }

    /**
     * Runs a caller-built query and maps each row with convertCaseSearchIndexEntity, which
     * tolerates projections that lack some columns.
     */
    @Override
    public Object searchFtsRaw(final SupportSQLiteQuery query, Continuation continuation) {
        // The false flag keeps this read off the transaction executor, and no transaction is
        // opened around it.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<CaseSearchIndexEntity>>() {
            @Override
            public List<CaseSearchIndexEntity> call() throws IOException {
                // The query object belongs to the caller and is not released here; only the cursor
                // is closed.
                Cursor cursor = DBUtil.query(CallCaseDao_Impl.this.db, query, false, null);
                try {
                    ArrayList<CaseSearchIndexEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each row is converted by column name, so the caller's SELECT may list
                        // columns in any order.
                        arrayList.add(CallCaseDao_Impl.this.convertCaseSearchIndexEntity(cursor));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }, continuation);
    }

    /**
     * Substring search over the index's title and body, newest first, capped at i rows.
     */
    @Override
    public Object searchIndex(String str, int i, Continuation continuation) {
        // '%' || ? || '%' wraps the term in wildcards inside SQL. For str "tax" and i 20, every
        // row whose title or body contains tax matches and the newest 20 are returned; a % or _
        // typed in str acts as a wildcard too.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n        SELECT * FROM case_search_index\n        WHERE title LIKE '%' || ? || '%' OR body LIKE '%' || ? || '%'\n        ORDER BY updatedAtMillis DESC\n        LIMIT ?\n        ", 3);
        // Positional placeholders are bound one by one even when they carry the same value, so str
        // goes to both position 1 and position 2.
        statement.bindString(1, str);
        statement.bindString(2, str);
        // SQLite treats a negative LIMIT as no limit, so a negative i returns every match, while 0
        // returns none.
        statement.bindLong(3, i);
        // A plain read on the query executor with no transaction, since it touches a single table.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(), new Callable<List<CaseSearchIndexEntity>>() {
            @Override
            public List<CaseSearchIndexEntity> call() throws IOException {
                Cursor cursor = DBUtil.query(CallCaseDao_Impl.this.db, statement, false, null);
                try {
                    // The OrThrow lookups fail fast if the table lacks any of the six columns,
                    // unlike the tolerant converter used by searchFtsRaw.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "caseId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtMillis");
                    ArrayList<CaseSearchIndexEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Every column is read as given; a NULL in a text column would reach the
                        // entity as null.
                        arrayList.add(new CaseSearchIndexEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.getString(columnIndex4), cursor.getString(columnIndex5), cursor.getLong(columnIndex6)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Released after the cursor closes, because this query object serves a single
                    // execution.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Saves one case row in its own transaction without touching its child tables.
     */
    @Override
    public Object upsertCase(final CallCaseEntity callCaseEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // The adapter's ON CONFLICT DO UPDATE keeps the existing row and overwrites
                    // its columns, so child rows keyed to this id stay attached.
                    CallCaseDao_Impl.this.callCaseInsertionAdapter.insert(callCaseEntity);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Saves a case and all its child collections through the inherited body inside one
     * withTransaction, so a failure partway leaves the database as it was before the call.
     */
    @Override
    public Object upsertCompleteCase(final CallCaseEntity callCaseEntity, final List<StrategyTextEntity> list, final List<StrategyPointEntity> list2, final List<TranscriptLineEntity> list3, final SummaryEntity summaryEntity, final List<SummaryItemEntity> list4, final List<DocumentDraftEntity> list5, final List<CaseReminderEntity> list6, final List<CaseContactEntity> list7, final List<CaseNoteEntity> list8, final List<CaseSearchIndexEntity> list9, Continuation<? super Unit> continuation) {
        RoomDatabase database = this.db;
        // Calls super directly inside the lambda; calling this.upsertCompleteCase there would
        // re-enter this override and nest transactions without end.
        return RoomDatabaseKt.withTransaction(database,
                transactionContinuation -> super.upsertCompleteCase(callCaseEntity, list, list2, list3, summaryEntity, list4, list5, list6, list7, list8, list9, (Continuation) transactionContinuation),
                continuation);
    }

    /**
     * Writes a batch of contacts in one transaction; each contact with an existing id replaces the
     * stored one.
     */
    @Override
    public Object upsertContacts(final List<CaseContactEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // Entities are inserted in list order, so when two share an id the later one
                    // is what remains.
                    CallCaseDao_Impl.this.caseContactInsertionAdapter.insert(list);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Saves one draft in its own transaction, replacing any draft with the same id.
     */
    @Override
    public Object upsertDocumentDraft(final DocumentDraftEntity documentDraftEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // Single-entity insert through the draft adapter, whose type column is bound
                    // through the shared converter.
                    CallCaseDao_Impl.this.documentDraftInsertionAdapter.insert(documentDraftEntity);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes a batch of notes atomically; an exception on any note rolls back the whole batch.
     */
    @Override
    public Object upsertNotes(final List<CaseNoteEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // OR REPLACE turns re-saving a note under its id into an edit rather than a
                    // second row.
                    CallCaseDao_Impl.this.caseNoteInsertionAdapter.insert(list);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes a batch of reminders atomically; marking a reminder complete is done by upserting it
     * with completed set.
     */
    @Override
    public Object upsertReminders(final List<CaseReminderEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // Each reminder's source goes through enumToStringReminderSource during bind,
                    // so a null source throws and rolls back the batch.
                    CallCaseDao_Impl.this.caseReminderInsertionAdapter.insert(list);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes search-index rows in one transaction; these rows are what searchIndex and
     * searchFtsRaw read.
     */
    @Override
    public Object upsertSearchIndex(final List<CaseSearchIndexEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // Entries with an existing id replace the old index text in full.
                    CallCaseDao_Impl.this.caseSearchIndexInsertionAdapter.insert(list);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Saves one summary row in its own transaction; its items are written separately.
     */
    @Override
    public Object upsertSummary(final SummaryEntity summaryEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                CallCaseDao_Impl.this.db.beginTransaction();
                try {
                    // OR REPLACE swaps in the new summary whenever it conflicts with a stored row
                    // under the table's key.
                    CallCaseDao_Impl.this.summaryInsertionAdapter.insert(summaryEntity);
                    CallCaseDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CallCaseDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }
}
