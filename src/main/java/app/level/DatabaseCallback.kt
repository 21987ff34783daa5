/*
 * Keeps case_search_fts, an FTS4 copy of case_search_index, so text search can run against it.
 * Room calls onCreate once, for a new database file, and the migrations call createSearchIndex for
 * older databases. onOpen runs on every open and adds the trigger that ties call_cases deletes to
 * the index. Inside createSearchIndex the steps run in order: table, backfill, then triggers.
 */
package app.level

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Sets up full-text search on a new database: the FTS table over case_search_index, its backfill
 * and the triggers that keep the two in step. Every statement uses IF NOT EXISTS or a guard, so
 * running it again leaves one FTS table and one set of triggers.
 */
class DatabaseCallback : RoomDatabase.Callback() {
    /**
     * Runs only when Room first creates the database file, not on later opens.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        createSearchIndex(db)
    }

    /**
     * case_search_index has no foreign key to call_cases, so a deleted case takes its search rows
     * (and through case_search_index_ad its FTS rows) with it here. Made on every open, so
     * databases from any earlier version get it too.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS turns this into a no-op on later opens, and a trigger already stored under
        // this name keeps its body.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS `call_cases_ad`\nAFTER DELETE ON `call_cases`\nBEGIN\n    DELETE FROM `case_search_index` WHERE `caseId` = old.`id`;\nEND")
    }

    companion object {
        /** Also run by the migrations that bring older databases up to the search index. */
        @JvmStatic
        fun createSearchIndex(db: SupportSQLiteDatabase) {
            // IF NOT EXISTS leaves an existing FTS table with its columns as they are. The six
            // columns here are the ones all three INSERTs below name, in the same order, so a new
            // index column has to be added in every one of those places together.
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `case_search_fts`\nUSING fts4(\n    `id`,\n    `caseId`,\n    `type`,\n    `title`,\n    `body`,\n    `updatedAtMillis`\n)")
            // The WHERE NOT EXISTS guard copies rows from case_search_index only while
            // case_search_fts is still empty. Running this again over a table that already has
            // rows therefore adds no duplicates. For example, 3 index rows and an empty FTS table
            // give 3 FTS rows, and a second pass adds 0.
            db.execSQL("INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\nSELECT `id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`\nFROM `case_search_index`\nWHERE NOT EXISTS (SELECT 1 FROM `case_search_fts` LIMIT 1)")
            // The old triggers are dropped first so the CREATE TRIGGER IF NOT EXISTS statements
            // below replace any existing trigger bodies rather than silently keeping them.
            db.execSQL("DROP TRIGGER IF EXISTS `case_search_index_ai`")
            // Only the three index triggers are dropped and rebuilt; call_cases_ad from onOpen is
            // not touched here.
            db.execSQL("DROP TRIGGER IF EXISTS `case_search_index_au`")
            db.execSQL("DROP TRIGGER IF EXISTS `case_search_index_ad`")
            // After an insert into case_search_index, any FTS row with the same id is deleted
            // before the new one is inserted. This keeps case_search_fts at one row per id. FTS4
            // does not enforce the id primary key, so without the delete a re-inserted id would be
            // matched twice.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS `case_search_index_ai`\nAFTER INSERT ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = new.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
            // Updates delete by old.id but insert new.id. If a row's id changes, the entry under
            // the previous id is removed instead of being left behind.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS `case_search_index_au`\nAFTER UPDATE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
            // Deleting from case_search_index removes the matching FTS row, so search never
            // returns entries whose source row is gone.
            db.execSQL("CREATE TRIGGER IF NOT EXISTS `case_search_index_ad`\nAFTER DELETE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\nEND")
        }
    }
}
