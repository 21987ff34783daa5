/*
 * Builds and checks the SQLite schema behind AppDatabase and hands out its three DAOs.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate at schema version 6. createAllTables
 * runs for a new file, onPreMigrate and onValidateSchema bracket upgrades, and onOpen turns on
 * foreign keys and starts change tracking on every open. onValidateSchema describes each table as
 * TableInfo or FtsTableInfo and compares it with what the file really holds, so each CREATE
 * statement and its expected description must change together. createInvalidationTracker lists the
 * same sixteen tables so observers hear of writes, clearAllTables empties them in one transaction,
 * and each DAO is created on first request and reused after that.
 */
package com.nortador.premium.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.FtsTableInfo
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.nortador.premium.data.local.dao.AuditDao
import com.nortador.premium.data.local.dao.AuditDao_Impl
import com.nortador.premium.data.local.dao.CallCaseDao
import com.nortador.premium.data.local.dao.CallCaseDao_Impl

/**
 * The suppressed warnings cover deprecation, redundant projections, redundant qualifiers and
 * unchecked casts. They change no behavior.
 */
@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "UNCHECKED_CAST"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first callCaseDao() call and shared after that. Kotlin's default lazy mode
   * synchronizes creation, so two threads asking at once still get a single CallCaseDao_Impl bound
   * to this database.
   */
  private val _callCaseDao: Lazy<CallCaseDao> = lazy {
    CallCaseDao_Impl(this)
  }

  /**
   * Same once-only, synchronized creation as the case DAO. The instance is tied to this database
   * object for its whole life.
   */
  private val _voiceProfileDao: Lazy<VoiceProfileDao> = lazy {
    VoiceProfileDao_Impl(this)
  }

  /**
   * Same once-only, synchronized creation. getRequiredTypeConverters also reads the converter list
   * of this DAO's implementation class.
   */
  private val _auditDao: Lazy<AuditDao> = lazy {
    AuditDao_Impl(this)
  }

  /**
   * Room calls this when it needs a connection helper. The returned helper opens the file named in
   * config and sends create, upgrade and open events into the delegate below.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 6 is the schema version. A file with a lower user_version goes through onPreMigrate, the
    // supplied migrations, onValidateSchema and onPostMigrate. A file at version 6 has its stored
    // identity hash compared with the string passed after this delegate.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(6) {
      // Runs for a new, empty file, and again right after dropAllTables in a destructive rebuild.
      // IF NOT EXISTS keeps each statement from failing when the object is already there.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // call_cases is the root of the schema. Its TEXT id is supplied by the writer, and nine
        // other tables reference it with ON DELETE CASCADE, so removing a case removes their rows
        // too while foreign keys are enforced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `call_cases` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `category` TEXT NOT NULL, `rawGoal` TEXT NOT NULL, `mainGoal` TEXT NOT NULL, `recommendedStrategy` TEXT NOT NULL, `openingLine` TEXT NOT NULL, `closingLine` TEXT NOT NULL, `complianceNote` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // These four single-column indexes serve lookup by status or category and ordering by
        // either timestamp. Each one must also appear in the expected index set in
        // onValidateSchema, or opening fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_status` ON `call_cases` (`status`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_category` ON `call_cases` (`category`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_createdAtMillis` ON `call_cases` (`createdAtMillis`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_updatedAtMillis` ON `call_cases` (`updatedAtMillis`)")
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the highest
        // row is deleted. The caseId reference removes a case's strategy_texts rows when the case
        // is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `strategy_texts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseId` TEXT NOT NULL, `section` TEXT NOT NULL, `value` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // SQLite does not index a child key column by itself. Without this index, each cascade and
        // each per-case query would scan the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_strategy_texts_caseId` ON `strategy_texts` (`caseId`)")
        // Same parent link, cascade and AUTOINCREMENT id as strategy_texts. sortOrder is an
        // integer chosen by the writer, and no constraint here makes it unique within a case.
        db.execSQL("CREATE TABLE IF NOT EXISTS `strategy_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseId` TEXT NOT NULL, `section` TEXT NOT NULL, `title` TEXT NOT NULL, `detail` TEXT NOT NULL, `priority` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_strategy_points_caseId` ON `strategy_points` (`caseId`)")
        // Transcript lines use a TEXT primary key given by the writer. Inserting an id that
        // already exists conflicts unless the insert picks a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transcript_lines` (`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `speaker` TEXT NOT NULL, `text` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transcript_lines_caseId` ON `transcript_lines` (`caseId`)")
        // caseId is both the primary key and the foreign key, so a case has at most one summary.
        // That key also covers lookups by caseId, which is why no separate caseId index is created
        // or expected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `summaries` (`caseId` TEXT NOT NULL, `summary` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, PRIMARY KEY(`caseId`), FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Same shape as strategy_texts: an AUTOINCREMENT id, a cascading link to the case, and a
        // writer-chosen sortOrder within each section.
        db.execSQL("CREATE TABLE IF NOT EXISTS `summary_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseId` TEXT NOT NULL, `section` TEXT NOT NULL, `value` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_summary_items_caseId` ON `summary_items` (`caseId`)")
        // Drafts have a TEXT id from the writer and two timestamps. The cascade removes every
        // draft of a case when the case is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `document_drafts` (`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `type` TEXT NOT NULL, `subject` TEXT NOT NULL, `body` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_document_drafts_caseId` ON `document_drafts` (`caseId`)")
        // Voice profile rows have no foreign key to a case, so deleting cases never touches them.
        // providerName, providerVoiceId, providerEnrolledAtMillis and deletedAtMillis are the only
        // nullable columns here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voice_profile_metadata` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, `ownerHash` TEXT NOT NULL, `language` TEXT NOT NULL, `encryptedStoragePath` TEXT NOT NULL, `sampleCount` INTEGER NOT NULL, `localQualityScore` INTEGER NOT NULL, `totalDurationMillis` INTEGER NOT NULL, `providerName` TEXT, `providerVoiceId` TEXT, `providerEnrolledAtMillis` INTEGER, `consentGrantedAtMillis` INTEGER NOT NULL, `createdAtMillis` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, `deletedAtMillis` INTEGER, PRIMARY KEY(`id`))")
        // completed is an INTEGER column because SQLite has no boolean type, so a Boolean field is
        // stored here as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `case_reminders` (`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `title` TEXT NOT NULL, `dueAtMillis` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `source` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_reminders_caseId` ON `case_reminders` (`caseId`)")
        // The dueAtMillis index serves range queries and ordering by due time across all cases,
        // not only within one case.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_reminders_dueAtMillis` ON `case_reminders` (`dueAtMillis`)")
        // channel is the one nullable column of this table. Every other column, including both
        // timestamps, is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `case_contacts` (`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `role` TEXT NOT NULL, `channel` TEXT, `createdAtMillis` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_contacts_caseId` ON `case_contacts` (`caseId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `case_notes` (`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `body` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_notes_caseId` ON `case_notes` (`caseId`)")
        // consent_logs has no link to a case, so its rows outlive deleted cases. granted is stored
        // as 0 or 1, and reason may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `consent_logs` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `granted` INTEGER NOT NULL, `reason` TEXT, `createdAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_consent_logs_type` ON `consent_logs` (`type`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_consent_logs_createdAtMillis` ON `consent_logs` (`createdAtMillis`)")
        // backup_versions is also independent of cases. restoredAtMillis is nullable and stays
        // null until something writes it, and encrypted is stored as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `backup_versions` (`id` TEXT NOT NULL, `archivePath` TEXT NOT NULL, `encrypted` INTEGER NOT NULL, `checksumSha256` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, `restoredAtMillis` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_backup_versions_createdAtMillis` ON `backup_versions` (`createdAtMillis`)")
        // case_search_index has no foreign key to call_cases. Its rows, and through the triggers
        // the FTS rows, go with a deleted case through the call_cases_ad trigger (DatabaseCallback).
        db.execSQL("CREATE TABLE IF NOT EXISTS `case_search_index` (`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Serves per-case lookups and removals in case_search_index. The type index on the next
        // line serves filtering by entry kind.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_search_index_caseId` ON `case_search_index` (`caseId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_search_index_type` ON `case_search_index` (`type`)")
        // Full-text table over the same six columns as case_search_index. It has no content=
        // option, so FTS4 keeps its own copy of the text in its shadow tables, and nothing in this
        // class writes to it.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `case_search_fts` USING FTS4(`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `updatedAtMillis` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_searches` (`id` TEXT NOT NULL, `query` TEXT NOT NULL, `filters` TEXT NOT NULL, `sort` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, `updatedAtMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The query index lets a saved search be found by its exact text. It is not unique, so the
        // same query text can be saved more than once under different ids.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_searches_query` ON `saved_searches` (`query`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_searches_updatedAtMillis` ON `saved_searches` (`updatedAtMillis`)")
        // room_master_table holds one row whose identity_hash Room compares on each open with the
        // hash given to RoomOpenHelper. A mismatch means the file's schema differs from this code,
        // and the open fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under this fixed key, so running it again after a
        // destructive rebuild replaces the hash instead of adding a row. This string must equal
        // the one passed after the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d8f4f7778f6e93d73ec42d2dfa6717a')")
      }

      // Room calls this for a destructive fallback and then runs createAllTables. Dropping a table
      // also drops its indexes and triggers, so only tables are listed, and room_master_table
      // stays while its row is rewritten on recreation.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `call_cases`")
        db.execSQL("DROP TABLE IF EXISTS `strategy_texts`")
        db.execSQL("DROP TABLE IF EXISTS `strategy_points`")
        db.execSQL("DROP TABLE IF EXISTS `transcript_lines`")
        db.execSQL("DROP TABLE IF EXISTS `summaries`")
        db.execSQL("DROP TABLE IF EXISTS `summary_items`")
        db.execSQL("DROP TABLE IF EXISTS `document_drafts`")
        db.execSQL("DROP TABLE IF EXISTS `voice_profile_metadata`")
        db.execSQL("DROP TABLE IF EXISTS `case_reminders`")
        db.execSQL("DROP TABLE IF EXISTS `case_contacts`")
        db.execSQL("DROP TABLE IF EXISTS `case_notes`")
        db.execSQL("DROP TABLE IF EXISTS `consent_logs`")
        db.execSQL("DROP TABLE IF EXISTS `backup_versions`")
        db.execSQL("DROP TABLE IF EXISTS `case_search_index`")
        db.execSQL("DROP TABLE IF EXISTS `case_search_fts`")
        db.execSQL("DROP TABLE IF EXISTS `saved_searches`")
        // Callbacks hear of the wipe only after every drop, so any data they expect is already
        // gone when onDestructiveMigration runs. A null list skips notification.
        val _callbacks: List<RoomDatabase.Callback>? = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Fires only for a new file, after createAllTables has finished, so callbacks see every
      // table already in place.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or upgrade has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase must be set first, because the tracker setup and the callbacks below work
        // through this database object.
        this@AppDatabase_Impl.mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        // Prepares the invalidation tracker on this connection before any callback receives it.
        this@AppDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs once per upgrade, before the first migration step touches the schema.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drop the FTS content sync triggers before migrating
        val _triggerNames: List<String> = buildList {
          // Every trigger name is read first, and use closes the cursor before any DROP runs, so
          // the schema does not change while sqlite_master is still being iterated.
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
              add(cursor.getString(0))
            }
          }
        }
        for (triggerName: String in _triggerNames) {
          // Only triggers with this prefix are dropped. Any other trigger in the file, whatever
          // created it, survives the migration.
          if (triggerName.startsWith("room_fts_content_sync_")) {
            // IF EXISTS keeps the drop from failing if the trigger is already gone by the time the
            // loop reaches it.
            db.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
          }
        }
      }

      // Runs after the migrations and a passing schema check, and issues no statements of its own.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the tables in a fixed order and returns at the first mismatch, so the message
      // names only one table even when several differ, and Room then fails the open with that
      // text. Only a match on all sixteen reaches the final true result.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Column arguments are name, declared type, notNull, position in the primary key (0 for
        // none, 1 for the first key column), default value, and a last value shared by every
        // column here. The 12 is only the initial capacity, one slot per column.
        val _columnsCallCases: MutableMap<String, Column> = HashMap<String, Column>(12)
        _columnsCallCases.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsCallCases.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("status", Column("status", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("category", Column("category", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("rawGoal", Column("rawGoal", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("mainGoal", Column("mainGoal", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("recommendedStrategy", Column("recommendedStrategy", "TEXT", true, 0,
            null, 1))
        _columnsCallCases.put("openingLine", Column("openingLine", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("closingLine", Column("closingLine", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("complianceNote", Column("complianceNote", "TEXT", true, 0, null, 1))
        _columnsCallCases.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0, null,
            1))
        _columnsCallCases.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER", true, 0, null,
            1))
        // call_cases references no other table, so the expected foreign key set is empty. A
        // migration that adds a reference would make this check fail.
        val _foreignKeysCallCases: MutableSet<ForeignKey> = HashSet<ForeignKey>(0)
        // Index arguments are name, unique flag, columns and sort orders. All four are non-unique
        // and ascending, matching the CREATE INDEX statements, which have no UNIQUE or DESC.
        val _indicesCallCases: MutableSet<Index> = HashSet<Index>(4)
        _indicesCallCases.add(Index("index_call_cases_status", false, listOf("status"),
            listOf("ASC")))
        _indicesCallCases.add(Index("index_call_cases_category", false, listOf("category"),
            listOf("ASC")))
        _indicesCallCases.add(Index("index_call_cases_createdAtMillis", false,
            listOf("createdAtMillis"), listOf("ASC")))
        _indicesCallCases.add(Index("index_call_cases_updatedAtMillis", false,
            listOf("updatedAtMillis"), listOf("ASC")))
        // The expected TableInfo bundles the table name with its columns, foreign keys and
        // indexes. Its equals decides whether this table passes.
        val _infoCallCases: TableInfo = TableInfo("call_cases", _columnsCallCases,
            _foreignKeysCallCases, _indicesCallCases)
        val _existingCallCases: TableInfo = TableInfo.read(db, "call_cases")
        if (!_infoCallCases.equals(_existingCallCases)) {
          // The message gives the entity class and quotes both descriptions. trimMargin strips
          // everything up to the bar on each line, so only the text after it remains.
          return RoomOpenHelper.ValidationResult(false, """
              |call_cases(com.nortador.premium.data.local.entity.CallCaseEntity).
              | Expected:
              |""".trimMargin() + _infoCallCases + """
              |
              | Found:
              |""".trimMargin() + _existingCallCases)
        }
        // The same steps repeat for each table: build the expected columns, foreign keys and
        // indexes, read the real table, compare, and return on a mismatch.
        val _columnsStrategyTexts: MutableMap<String, Column> = HashMap<String, Column>(5)
        _columnsStrategyTexts.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsStrategyTexts.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsStrategyTexts.put("section", Column("section", "TEXT", true, 0, null, 1))
        _columnsStrategyTexts.put("value", Column("value", "TEXT", true, 0, null, 1))
        _columnsStrategyTexts.put("sortOrder", Column("sortOrder", "INTEGER", true, 0, null, 1))
        val _foreignKeysStrategyTexts: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, matching the REFERENCES clause in
        // createAllTables.
        _foreignKeysStrategyTexts.add(ForeignKey("call_cases", "CASCADE", "NO ACTION",
            listOf("caseId"), listOf("id")))
        val _indicesStrategyTexts: MutableSet<Index> = HashSet<Index>(1)
        _indicesStrategyTexts.add(Index("index_strategy_texts_caseId", false,
            listOf("caseId"), listOf("ASC")))
        val _infoStrategyTexts: TableInfo = TableInfo("strategy_texts", _columnsStrategyTexts,
            _foreignKeysStrategyTexts, _indicesStrategyTexts)
        val _existingStrategyTexts: TableInfo = TableInfo.read(db, "strategy_texts")
        if (!_infoStrategyTexts.equals(_existingStrategyTexts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |strategy_texts(com.nortador.premium.data.local.entity.StrategyTextEntity).
              | Expected:
              |""".trimMargin() + _infoStrategyTexts + """
              |
              | Found:
              |""".trimMargin() + _existingStrategyTexts)
        }
        // priority is a required TEXT column. A migration that stored it as INTEGER would fail
        // here even if every value fits.
        val _columnsStrategyPoints: MutableMap<String, Column> = HashMap<String, Column>(7)
        _columnsStrategyPoints.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsStrategyPoints.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsStrategyPoints.put("section", Column("section", "TEXT", true, 0, null, 1))
        _columnsStrategyPoints.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsStrategyPoints.put("detail", Column("detail", "TEXT", true, 0, null, 1))
        _columnsStrategyPoints.put("priority", Column("priority", "TEXT", true, 0, null, 1))
        _columnsStrategyPoints.put("sortOrder", Column("sortOrder", "INTEGER", true, 0, null, 1))
        val _foreignKeysStrategyPoints: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysStrategyPoints.add(ForeignKey("call_cases", "CASCADE", "NO ACTION",
            listOf("caseId"), listOf("id")))
        val _indicesStrategyPoints: MutableSet<Index> = HashSet<Index>(1)
        _indicesStrategyPoints.add(Index("index_strategy_points_caseId", false,
            listOf("caseId"), listOf("ASC")))
        val _infoStrategyPoints: TableInfo = TableInfo("strategy_points", _columnsStrategyPoints,
            _foreignKeysStrategyPoints, _indicesStrategyPoints)
        val _existingStrategyPoints: TableInfo = TableInfo.read(db, "strategy_points")
        if (!_infoStrategyPoints.equals(_existingStrategyPoints)) {
          return RoomOpenHelper.ValidationResult(false, """
              |strategy_points(com.nortador.premium.data.local.entity.StrategyPointEntity).
              | Expected:
              |""".trimMargin() + _infoStrategyPoints + """
              |
              | Found:
              |""".trimMargin() + _existingStrategyPoints)
        }
        // id is the TEXT key at primary-key position 1, unlike the INTEGER AUTOINCREMENT keys of
        // the tables that use sortOrder.
        val _columnsTranscriptLines: MutableMap<String, Column> = HashMap<String, Column>(5)
        _columnsTranscriptLines.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsTranscriptLines.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsTranscriptLines.put("speaker", Column("speaker", "TEXT", true, 0, null, 1))
        _columnsTranscriptLines.put("text", Column("text", "TEXT", true, 0, null, 1))
        _columnsTranscriptLines.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysTranscriptLines: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysTranscriptLines.add(ForeignKey("call_cases", "CASCADE", "NO ACTION",
            listOf("caseId"), listOf("id")))
        val _indicesTranscriptLines: MutableSet<Index> = HashSet<Index>(1)
        _indicesTranscriptLines.add(Index("index_transcript_lines_caseId", false,
            listOf("caseId"), listOf("ASC")))
        val _infoTranscriptLines: TableInfo = TableInfo("transcript_lines", _columnsTranscriptLines,
            _foreignKeysTranscriptLines, _indicesTranscriptLines)
        val _existingTranscriptLines: TableInfo = TableInfo.read(db, "transcript_lines")
        if (!_infoTranscriptLines.equals(_existingTranscriptLines)) {
          return RoomOpenHelper.ValidationResult(false, """
              |transcript_lines(com.nortador.premium.data.local.entity.TranscriptLineEntity).
              | Expected:
              |""".trimMargin() + _infoTranscriptLines + """
              |
              | Found:
              |""".trimMargin() + _existingTranscriptLines)
        }
        val _columnsSummaries: MutableMap<String, Column> = HashMap<String, Column>(3)
        // caseId has primary-key position 1 here, and that one column is what limits each case to
        // one summary.
        _columnsSummaries.put("caseId", Column("caseId", "TEXT", true, 1, null, 1))
        _columnsSummaries.put("summary", Column("summary", "TEXT", true, 0, null, 1))
        _columnsSummaries.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0, null,
            1))
        val _foreignKeysSummaries: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysSummaries.add(ForeignKey("call_cases", "CASCADE", "NO ACTION", listOf("caseId"),
            listOf("id")))
        // Only indexes made by CREATE INDEX are compared. The automatic index behind the TEXT
        // primary key does not count, so the expected set stays empty.
        val _indicesSummaries: MutableSet<Index> = HashSet<Index>(0)
        val _infoSummaries: TableInfo = TableInfo("summaries", _columnsSummaries,
            _foreignKeysSummaries, _indicesSummaries)
        val _existingSummaries: TableInfo = TableInfo.read(db, "summaries")
        if (!_infoSummaries.equals(_existingSummaries)) {
          return RoomOpenHelper.ValidationResult(false, """
              |summaries(com.nortador.premium.data.local.entity.SummaryEntity).
              | Expected:
              |""".trimMargin() + _infoSummaries + """
              |
              | Found:
              |""".trimMargin() + _existingSummaries)
        }
        // Mirrors strategy_texts column for column. Only the table name, the index name and the
        // entity in the message differ.
        val _columnsSummaryItems: MutableMap<String, Column> = HashMap<String, Column>(5)
        _columnsSummaryItems.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsSummaryItems.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsSummaryItems.put("section", Column("section", "TEXT", true, 0, null, 1))
        _columnsSummaryItems.put("value", Column("value", "TEXT", true, 0, null, 1))
        _columnsSummaryItems.put("sortOrder", Column("sortOrder", "INTEGER", true, 0, null, 1))
        val _foreignKeysSummaryItems: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysSummaryItems.add(ForeignKey("call_cases", "CASCADE", "NO ACTION",
            listOf("caseId"), listOf("id")))
        val _indicesSummaryItems: MutableSet<Index> = HashSet<Index>(1)
        _indicesSummaryItems.add(Index("index_summary_items_caseId", false, listOf("caseId"),
            listOf("ASC")))
        val _infoSummaryItems: TableInfo = TableInfo("summary_items", _columnsSummaryItems,
            _foreignKeysSummaryItems, _indicesSummaryItems)
        val _existingSummaryItems: TableInfo = TableInfo.read(db, "summary_items")
        if (!_infoSummaryItems.equals(_existingSummaryItems)) {
          return RoomOpenHelper.ValidationResult(false, """
              |summary_items(com.nortador.premium.data.local.entity.SummaryItemEntity).
              | Expected:
              |""".trimMargin() + _infoSummaryItems + """
              |
              | Found:
              |""".trimMargin() + _existingSummaryItems)
        }
        // Expects both timestamps as NOT NULL INTEGER columns, so a migration that adds
        // updatedAtMillis must give it a value for existing rows.
        val _columnsDocumentDrafts: MutableMap<String, Column> = HashMap<String, Column>(7)
        _columnsDocumentDrafts.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsDocumentDrafts.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsDocumentDrafts.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsDocumentDrafts.put("subject", Column("subject", "TEXT", true, 0, null, 1))
        _columnsDocumentDrafts.put("body", Column("body", "TEXT", true, 0, null, 1))
        _columnsDocumentDrafts.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0,
            null, 1))
        _columnsDocumentDrafts.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysDocumentDrafts: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysDocumentDrafts.add(ForeignKey("call_cases", "CASCADE", "NO ACTION",
            listOf("caseId"), listOf("id")))
        val _indicesDocumentDrafts: MutableSet<Index> = HashSet<Index>(1)
        _indicesDocumentDrafts.add(Index("index_document_drafts_caseId", false,
            listOf("caseId"), listOf("ASC")))
        val _infoDocumentDrafts: TableInfo = TableInfo("document_drafts", _columnsDocumentDrafts,
            _foreignKeysDocumentDrafts, _indicesDocumentDrafts)
        val _existingDocumentDrafts: TableInfo = TableInfo.read(db, "document_drafts")
        if (!_infoDocumentDrafts.equals(_existingDocumentDrafts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |document_drafts(com.nortador.premium.data.local.entity.DocumentDraftEntity).
              | Expected:
              |""".trimMargin() + _infoDocumentDrafts + """
              |
              | Found:
              |""".trimMargin() + _existingDocumentDrafts)
        }
        // The capacity of 15 matches the fifteen columns. Four of them are nullable, mirroring the
        // columns created without NOT NULL.
        val _columnsVoiceProfileMetadata: MutableMap<String, Column> = HashMap<String, Column>(15)
        _columnsVoiceProfileMetadata.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsVoiceProfileMetadata.put("displayName", Column("displayName", "TEXT", true, 0, null,
            1))
        _columnsVoiceProfileMetadata.put("ownerHash", Column("ownerHash", "TEXT", true, 0, null, 1))
        _columnsVoiceProfileMetadata.put("language", Column("language", "TEXT", true, 0, null, 1))
        _columnsVoiceProfileMetadata.put("encryptedStoragePath", Column("encryptedStoragePath",
            "TEXT", true, 0, null, 1))
        _columnsVoiceProfileMetadata.put("sampleCount", Column("sampleCount", "INTEGER", true, 0,
            null, 1))
        _columnsVoiceProfileMetadata.put("localQualityScore", Column("localQualityScore", "INTEGER",
            true, 0, null, 1))
        _columnsVoiceProfileMetadata.put("totalDurationMillis", Column("totalDurationMillis",
            "INTEGER", true, 0, null, 1))
        // providerName and the next two provider columns are expected with notNull false. Adding
        // NOT NULL to any of them in a migration fails this check.
        _columnsVoiceProfileMetadata.put("providerName", Column("providerName", "TEXT", false, 0,
            null, 1))
        _columnsVoiceProfileMetadata.put("providerVoiceId", Column("providerVoiceId", "TEXT", false,
            0, null, 1))
        _columnsVoiceProfileMetadata.put("providerEnrolledAtMillis", Column("providerEnrolledAtMillis",
            "INTEGER", false, 0, null, 1))
        _columnsVoiceProfileMetadata.put("consentGrantedAtMillis", Column("consentGrantedAtMillis",
            "INTEGER", true, 0, null, 1))
        _columnsVoiceProfileMetadata.put("createdAtMillis", Column("createdAtMillis", "INTEGER",
            true, 0, null, 1))
        _columnsVoiceProfileMetadata.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER",
            true, 0, null, 1))
        // deletedAtMillis is nullable, so a row with no value here is stored as null, not as zero.
        _columnsVoiceProfileMetadata.put("deletedAtMillis", Column("deletedAtMillis", "INTEGER",
            false, 0, null, 1))
        // No foreign keys and no indexes are expected. Adding either to voice_profile_metadata
        // also needs this description updated.
        val _foreignKeysVoiceProfileMetadata: MutableSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesVoiceProfileMetadata: MutableSet<Index> = HashSet<Index>(0)
        val _infoVoiceProfileMetadata: TableInfo = TableInfo("voice_profile_metadata",
            _columnsVoiceProfileMetadata, _foreignKeysVoiceProfileMetadata,
            _indicesVoiceProfileMetadata)
        val _existingVoiceProfileMetadata: TableInfo = TableInfo.read(db, "voice_profile_metadata")
        if (!_infoVoiceProfileMetadata.equals(_existingVoiceProfileMetadata)) {
          return RoomOpenHelper.ValidationResult(false, """
              |voice_profile_metadata(com.nortador.premium.data.local.entity.VoiceProfileEntity).
              | Expected:
              |""".trimMargin() + _infoVoiceProfileMetadata + """
              |
              | Found:
              |""".trimMargin() + _existingVoiceProfileMetadata)
        }
        val _columnsCaseReminders: MutableMap<String, Column> = HashMap<String, Column>(8)
        _columnsCaseReminders.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsCaseReminders.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsCaseReminders.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsCaseReminders.put("dueAtMillis", Column("dueAtMillis", "INTEGER", true, 0, null, 1))
        // completed is expected as INTEGER, matching the 0 or 1 storage of a boolean.
        _columnsCaseReminders.put("completed", Column("completed", "INTEGER", true, 0, null, 1))
        _columnsCaseReminders.put("source", Column("source", "TEXT", true, 0, null, 1))
        _columnsCaseReminders.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0,
            null, 1))
        _columnsCaseReminders.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysCaseReminders: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysCaseReminders.add(ForeignKey("call_cases", "CASCADE", "NO ACTION",
            listOf("caseId"), listOf("id")))
        // Two indexes are expected: caseId for per-case access and dueAtMillis for ordering by due
        // time.
        val _indicesCaseReminders: MutableSet<Index> = HashSet<Index>(2)
        _indicesCaseReminders.add(Index("index_case_reminders_caseId", false,
            listOf("caseId"), listOf("ASC")))
        _indicesCaseReminders.add(Index("index_case_reminders_dueAtMillis", false,
            listOf("dueAtMillis"), listOf("ASC")))
        val _infoCaseReminders: TableInfo = TableInfo("case_reminders", _columnsCaseReminders,
            _foreignKeysCaseReminders, _indicesCaseReminders)
        val _existingCaseReminders: TableInfo = TableInfo.read(db, "case_reminders")
        if (!_infoCaseReminders.equals(_existingCaseReminders)) {
          return RoomOpenHelper.ValidationResult(false, """
              |case_reminders(com.nortador.premium.data.local.entity.CaseReminderEntity).
              | Expected:
              |""".trimMargin() + _infoCaseReminders + """
              |
              | Found:
              |""".trimMargin() + _existingCaseReminders)
        }
        val _columnsCaseContacts: MutableMap<String, Column> = HashMap<String, Column>(7)
        _columnsCaseContacts.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsCaseContacts.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsCaseContacts.put("displayName", Column("displayName", "TEXT", true, 0, null, 1))
        _columnsCaseContacts.put("role", Column("role", "TEXT", true, 0, null, 1))
        // channel is the only column of case_contacts expected with notNull false.
        _columnsCaseContacts.put("channel", Column("channel", "TEXT", false, 0, null, 1))
        _columnsCaseContacts.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0,
            null, 1))
        _columnsCaseContacts.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysCaseContacts: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysCaseContacts.add(ForeignKey("call_cases", "CASCADE", "NO ACTION",
            listOf("caseId"), listOf("id")))
        val _indicesCaseContacts: MutableSet<Index> = HashSet<Index>(1)
        _indicesCaseContacts.add(Index("index_case_contacts_caseId", false, listOf("caseId"),
            listOf("ASC")))
        val _infoCaseContacts: TableInfo = TableInfo("case_contacts", _columnsCaseContacts,
            _foreignKeysCaseContacts, _indicesCaseContacts)
        val _existingCaseContacts: TableInfo = TableInfo.read(db, "case_contacts")
        if (!_infoCaseContacts.equals(_existingCaseContacts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |case_contacts(com.nortador.premium.data.local.entity.CaseContactEntity).
              | Expected:
              |""".trimMargin() + _infoCaseContacts + """
              |
              | Found:
              |""".trimMargin() + _existingCaseContacts)
        }
        val _columnsCaseNotes: MutableMap<String, Column> = HashMap<String, Column>(5)
        _columnsCaseNotes.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsCaseNotes.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsCaseNotes.put("body", Column("body", "TEXT", true, 0, null, 1))
        _columnsCaseNotes.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0, null,
            1))
        _columnsCaseNotes.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER", true, 0, null,
            1))
        val _foreignKeysCaseNotes: MutableSet<ForeignKey> = HashSet<ForeignKey>(1)
        _foreignKeysCaseNotes.add(ForeignKey("call_cases", "CASCADE", "NO ACTION", listOf("caseId"),
            listOf("id")))
        val _indicesCaseNotes: MutableSet<Index> = HashSet<Index>(1)
        _indicesCaseNotes.add(Index("index_case_notes_caseId", false, listOf("caseId"),
            listOf("ASC")))
        val _infoCaseNotes: TableInfo = TableInfo("case_notes", _columnsCaseNotes,
            _foreignKeysCaseNotes, _indicesCaseNotes)
        val _existingCaseNotes: TableInfo = TableInfo.read(db, "case_notes")
        if (!_infoCaseNotes.equals(_existingCaseNotes)) {
          return RoomOpenHelper.ValidationResult(false, """
              |case_notes(com.nortador.premium.data.local.entity.CaseNoteEntity).
              | Expected:
              |""".trimMargin() + _infoCaseNotes + """
              |
              | Found:
              |""".trimMargin() + _existingCaseNotes)
        }
        val _columnsConsentLogs: MutableMap<String, Column> = HashMap<String, Column>(5)
        _columnsConsentLogs.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsConsentLogs.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsConsentLogs.put("granted", Column("granted", "INTEGER", true, 0, null, 1))
        // reason is nullable, so a consent entry may carry no reason.
        _columnsConsentLogs.put("reason", Column("reason", "TEXT", false, 0, null, 1))
        _columnsConsentLogs.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysConsentLogs: MutableSet<ForeignKey> = HashSet<ForeignKey>(0)
        // Two indexes are expected, on type and on createdAtMillis. Both are non-unique, so many
        // entries may share a type or a timestamp.
        val _indicesConsentLogs: MutableSet<Index> = HashSet<Index>(2)
        _indicesConsentLogs.add(Index("index_consent_logs_type", false, listOf("type"),
            listOf("ASC")))
        _indicesConsentLogs.add(Index("index_consent_logs_createdAtMillis", false,
            listOf("createdAtMillis"), listOf("ASC")))
        val _infoConsentLogs: TableInfo = TableInfo("consent_logs", _columnsConsentLogs,
            _foreignKeysConsentLogs, _indicesConsentLogs)
        val _existingConsentLogs: TableInfo = TableInfo.read(db, "consent_logs")
        if (!_infoConsentLogs.equals(_existingConsentLogs)) {
          return RoomOpenHelper.ValidationResult(false, """
              |consent_logs(com.nortador.premium.data.local.entity.ConsentLogEntity).
              | Expected:
              |""".trimMargin() + _infoConsentLogs + """
              |
              | Found:
              |""".trimMargin() + _existingConsentLogs)
        }
        val _columnsBackupVersions: MutableMap<String, Column> = HashMap<String, Column>(6)
        _columnsBackupVersions.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsBackupVersions.put("archivePath", Column("archivePath", "TEXT", true, 0, null, 1))
        _columnsBackupVersions.put("encrypted", Column("encrypted", "INTEGER", true, 0, null, 1))
        _columnsBackupVersions.put("checksumSha256", Column("checksumSha256", "TEXT", true, 0, null,
            1))
        _columnsBackupVersions.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0,
            null, 1))
        // restoredAtMillis is the only nullable column of backup_versions.
        _columnsBackupVersions.put("restoredAtMillis", Column("restoredAtMillis", "INTEGER", false, 0,
            null, 1))
        val _foreignKeysBackupVersions: MutableSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesBackupVersions: MutableSet<Index> = HashSet<Index>(1)
        _indicesBackupVersions.add(Index("index_backup_versions_createdAtMillis", false,
            listOf("createdAtMillis"), listOf("ASC")))
        val _infoBackupVersions: TableInfo = TableInfo("backup_versions", _columnsBackupVersions,
            _foreignKeysBackupVersions, _indicesBackupVersions)
        val _existingBackupVersions: TableInfo = TableInfo.read(db, "backup_versions")
        if (!_infoBackupVersions.equals(_existingBackupVersions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |backup_versions(com.nortador.premium.data.local.entity.BackupVersionEntity).
              | Expected:
              |""".trimMargin() + _infoBackupVersions + """
              |
              | Found:
              |""".trimMargin() + _existingBackupVersions)
        }
        val _columnsCaseSearchIndex: MutableMap<String, Column> = HashMap<String, Column>(6)
        _columnsCaseSearchIndex.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsCaseSearchIndex.put("caseId", Column("caseId", "TEXT", true, 0, null, 1))
        _columnsCaseSearchIndex.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsCaseSearchIndex.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsCaseSearchIndex.put("body", Column("body", "TEXT", true, 0, null, 1))
        _columnsCaseSearchIndex.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER", true, 0,
            null, 1))
        // case_search_index is expected to have no foreign keys, so a REFERENCES clause added by a
        // migration would fail validation.
        val _foreignKeysCaseSearchIndex: MutableSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesCaseSearchIndex: MutableSet<Index> = HashSet<Index>(2)
        _indicesCaseSearchIndex.add(Index("index_case_search_index_caseId", false,
            listOf("caseId"), listOf("ASC")))
        _indicesCaseSearchIndex.add(Index("index_case_search_index_type", false, listOf("type"),
            listOf("ASC")))
        val _infoCaseSearchIndex: TableInfo = TableInfo("case_search_index", _columnsCaseSearchIndex,
            _foreignKeysCaseSearchIndex, _indicesCaseSearchIndex)
        val _existingCaseSearchIndex: TableInfo = TableInfo.read(db, "case_search_index")
        if (!_infoCaseSearchIndex.equals(_existingCaseSearchIndex)) {
          return RoomOpenHelper.ValidationResult(false, """
              |case_search_index(com.nortador.premium.data.local.entity.CaseSearchIndexEntity).
              | Expected:
              |""".trimMargin() + _infoCaseSearchIndex + """
              |
              | Found:
              |""".trimMargin() + _existingCaseSearchIndex)
        }
        // FTS tables are compared as FtsTableInfo, a set of column names plus the create
        // statement, not per-column types and nullability as for ordinary tables.
        val _columnsCaseSearchFts: MutableSet<String> = HashSet<String>(6)
        _columnsCaseSearchFts.add("id")
        _columnsCaseSearchFts.add("caseId")
        _columnsCaseSearchFts.add("type")
        _columnsCaseSearchFts.add("title")
        _columnsCaseSearchFts.add("body")
        _columnsCaseSearchFts.add("updatedAtMillis")
        // This statement must stay identical to the one in createAllTables, since the expected
        // description is taken from it.
        val _infoCaseSearchFts: FtsTableInfo = FtsTableInfo("case_search_fts", _columnsCaseSearchFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `case_search_fts` USING FTS4(`id` TEXT NOT NULL, `caseId` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `updatedAtMillis` INTEGER NOT NULL)")
        // Reads the live virtual table's columns and its create statement from the file for the
        // comparison below.
        val _existingCaseSearchFts: FtsTableInfo = FtsTableInfo.read(db, "case_search_fts")
        if (!_infoCaseSearchFts.equals(_existingCaseSearchFts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |case_search_fts(com.nortador.premium.data.local.entity.CaseSearchFtsEntity).
              | Expected:
              |""".trimMargin() + _infoCaseSearchFts + """
              |
              | Found:
              |""".trimMargin() + _existingCaseSearchFts)
        }
        // Expects query, filters and sort as required TEXT columns, so a saved search always
        // stores all three.
        val _columnsSavedSearches: MutableMap<String, Column> = HashMap<String, Column>(6)
        _columnsSavedSearches.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsSavedSearches.put("query", Column("query", "TEXT", true, 0, null, 1))
        _columnsSavedSearches.put("filters", Column("filters", "TEXT", true, 0, null, 1))
        _columnsSavedSearches.put("sort", Column("sort", "TEXT", true, 0, null, 1))
        _columnsSavedSearches.put("createdAtMillis", Column("createdAtMillis", "INTEGER", true, 0,
            null, 1))
        _columnsSavedSearches.put("updatedAtMillis", Column("updatedAtMillis", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysSavedSearches: MutableSet<ForeignKey> = HashSet<ForeignKey>(0)
        val _indicesSavedSearches: MutableSet<Index> = HashSet<Index>(2)
        _indicesSavedSearches.add(Index("index_saved_searches_query", false, listOf("query"),
            listOf("ASC")))
        _indicesSavedSearches.add(Index("index_saved_searches_updatedAtMillis", false,
            listOf("updatedAtMillis"), listOf("ASC")))
        val _infoSavedSearches: TableInfo = TableInfo("saved_searches", _columnsSavedSearches,
            _foreignKeysSavedSearches, _indicesSavedSearches)
        val _existingSavedSearches: TableInfo = TableInfo.read(db, "saved_searches")
        if (!_infoSavedSearches.equals(_existingSavedSearches)) {
          return RoomOpenHelper.ValidationResult(false, """
              |saved_searches(com.nortador.premium.data.local.entity.SavedSearchEntity).
              | Expected:
              |""".trimMargin() + _infoSavedSearches + """
              |
              | Found:
              |""".trimMargin() + _existingSavedSearches)
        }
        // Reached only when all sixteen comparisons matched. The null is the message, since there
        // is nothing to report.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3d8f4f7778f6e93d73ec42d2dfa6717a")
    // The file name comes from the configuration. A null name gives an in-memory database.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build())
  }

  /**
   * The tracker records writes per table so observable queries can run again after a change.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // SQLite cannot put triggers on a virtual table, so writes to case_search_fts are tracked
    // through the FTS4 content shadow table named here.
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(1)
    _shadowTablesMap.put("case_search_fts", "case_search_fts_content")
    // No database views exist, so the view-to-table map is empty.
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Every table created above is listed here. A table left out would still accept writes, but
    // its changes would never reach observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "call_cases", "strategy_texts",
        "strategy_points", "transcript_lines", "summaries", "summary_items", "document_drafts",
        "voice_profile_metadata", "case_reminders", "case_contacts", "case_notes", "consent_logs",
        "backup_versions", "case_search_index", "case_search_fts", "saved_searches")
  }

  /**
   * Empties every table in one transaction, keeps the schema, then shrinks the file when it can.
   */
  public override fun clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes and
    // VACUUM can take long.
    assertNotMainThread()
    // Opens or reuses the writable connection. The checkpoint and VACUUM in the finally block use
    // it directly.
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      beginTransaction()
      // Foreign key checks wait until commit, so deleting call_cases before its child tables
      // cannot fail halfway. The cascades still remove child rows as each case goes, and the later
      // DELETEs clear whatever remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `call_cases`")
      _db.execSQL("DELETE FROM `strategy_texts`")
      _db.execSQL("DELETE FROM `strategy_points`")
      _db.execSQL("DELETE FROM `transcript_lines`")
      _db.execSQL("DELETE FROM `summaries`")
      _db.execSQL("DELETE FROM `summary_items`")
      _db.execSQL("DELETE FROM `document_drafts`")
      _db.execSQL("DELETE FROM `voice_profile_metadata`")
      _db.execSQL("DELETE FROM `case_reminders`")
      _db.execSQL("DELETE FROM `case_contacts`")
      _db.execSQL("DELETE FROM `case_notes`")
      _db.execSQL("DELETE FROM `consent_logs`")
      _db.execSQL("DELETE FROM `backup_versions`")
      _db.execSQL("DELETE FROM `case_search_index`")
      // Deleting from the FTS table also clears its shadow tables, which FTS4 keeps up to date
      // itself.
      _db.execSQL("DELETE FROM `case_search_fts`")
      _db.execSQL("DELETE FROM `saved_searches`")
      // Success is marked only after all sixteen deletes. If any of them throws, endTransaction
      // rolls every table back.
      setTransactionSuccessful()
    } finally {
      // endTransaction runs even after a failure, and the checkpoint and VACUUM below run in both
      // cases.
      endTransaction()
      // A FULL checkpoint copies the write-ahead log into the main file, so the VACUUM that
      // follows can compact the emptied pages. The cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, this
      // step is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No automatic migrations are declared, so the list is always empty and upgrades to version 6
   * rely on migrations given to the builder or on the destructive fallback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Empty because no automatic migration needs a spec class.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _specsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _specsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares, so Room can
   * check when the database is built that each needed converter was supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(CallCaseDao::class.java, CallCaseDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VoiceProfileDao::class.java, VoiceProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AuditDao::class.java, AuditDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each accessor returns the single lazily created DAO, so repeated calls give the same object.
   */
  public override fun callCaseDao(): CallCaseDao = _callCaseDao.value

  public override fun voiceProfileDao(): VoiceProfileDao = _voiceProfileDao.value

  public override fun auditDao(): AuditDao = _auditDao.value
}
