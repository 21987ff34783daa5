/*
 * Runs Room's open, create and migrate steps for one SQLite schema, and also serves several
 * unrelated roles inside the same class. Field a records which constructor built the instance, and
 * fields b, c and d hold different data for each role. In the database role, g runs on a fresh
 * file, h runs on every open, and i walks a version graph of migrations, falling back to
 * drop-and-recreate. In the interval role, a appends contiguous intervals and e finds the interval
 * holding an index. The range constructor visits those intervals to fill a key map read by b(o),
 * and f renders a "$"-rooted path when a is 2.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import java.io.File
import java.io.IOException
import java.util.TreeMap

class y_2 : t.s_2 {

    // Selects which role this instance plays: 0 opens and migrates the database,
    // 2 renders a JSON path, 4 holds an interval list, 5 maps keys to indices.
    @JvmField
    var a: Int = 0

    /**
     * Role data: the configuration in the database role, the interval vector in role 4, the key
     * map in role 5, the path element array for f, or the u1.l2_2 value in role 1.
     */
    @JvmField
    var c: Any? = null

    /**
     * The schema version in the database role, the total covered size in role 4, the range's lower
     * bound in role 5, and the index of the deepest path element for f.
     */
    @JvmField
    var b: Int = 0

    /**
     * The delegate in the database role, the last interval found by e in role 4, a result array
     * sized to the range in role 5, and the per-element IntArray of indices for f.
     */
    @JvmField
    var d: Any? = null

    /**
     * The marker byte is ignored; only a is set, so b stays 0 and c and d stay null until a caller
     * fills them.
     */
    constructor(marker: Byte, kind: Int) {
        a = kind
    }

    companion object {
        /**
         * Names equal to ":memory:" in any case, and names that trim to empty, are skipped because
         * no file backs them; "  " trims to "" and returns. A failed delete is logged and
         * swallowed, so callers never see the exception.
         */
        @JvmStatic
        fun d(fileName: String) {
            if (fileName.equals(":memory:", ignoreCase = true) || fileName.trim { it <= ' ' }.isEmpty()) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            try {
                SQLiteDatabase.deleteDatabase(File(fileName))
            } catch (x: Exception) {
                Log.w("SupportSQLite", "delete failed: ", x)
            }
        }
    }

    /**
     * Appends an interval that starts at the current end b, so intervals stay contiguous and
     * ordered by start. For example, with b = 10, a(5, v) adds start 10, size 5, and b becomes 15.
     * Size 0 adds nothing, and a negative size throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(intervalSize: Int, value: c4.e_2) {
        require(intervalSize >= 0) { "size should be >=0, but was $intervalSize" }
        if (intervalSize == 0) {
            return
        }
        // The start is read before b is advanced; swapping these two lines would leave a gap of
        // intervalSize before each interval.
        val interval = t.h_2(b, intervalSize, value)
        b += intervalSize
        (c as k0.d_2<t.h_2>).b(interval)
    }

    /**
     * Role 5 lookup: map.c(o) gives a non-negative slot for a stored key, and the int at that slot
     * of map.c is returned. Keys that are absent give -1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(o: Any): Int {
        val map = this.c as j.w_2<Any>
        val slot = map.c(o)
        if (slot >= 0) {
            return map.c[slot]
        }
        return -1
    }

    /**
     * Valid indices are 0 through b - 1; with b = 15, index 15 or -1 throws
     * IndexOutOfBoundsException.
     */
    fun c(index: Int) {
        if (index < 0 || index >= b) {
            throw IndexOutOfBoundsException("Index $index, size $b")
        }
    }

    /**
     * Returns the interval holding index. A cached interval is a hit when start <= index < start +
     * size; a cached interval with start 10 and size 5 answers 10 through 14. On a miss, the
     * position comes from r6.b0_2.w over the vector, and the interval there replaces the cache.
     */
    @Suppress("UNCHECKED_CAST")
    fun e(index: Int): t.h_2 {
        c(index)
        // The last found interval is cached in d
        val lastInterval = this.d as t.h_2?
        if (lastInterval != null) {
            val start = lastInterval.a
            if (index < lastInterval.b + start && start <= index) {
                return lastInterval
            }
        }
        val vector = this.c as k0.d_2<t.h_2>
        val position = r6.b0_2.w(index, vector)
        val interval = vector.a[position] as t.h_2
        this.d = interval
        return interval
    }

    /**
     * Walks elements 0 through b, so b is the index of the deepest element, not a count. A d8.f_2
     * of kind d8.j_2.l adds "[n]", another d8.f_2 adds "." plus its g(n), h8.m_2.a adds nothing,
     * and any other object adds "['x']". For example, with c = [a list-kind element, "name"], d =
     * [2, …] and b = 1, the result is "$[2]['name']".
     */
    fun f(): String {
        val stringBuilder = StringBuilder("\$")
        val depth = b + 1
        for (pathIndex in 0 until depth) {
            val currentPathElement: Any? = (c as Array<*>)[pathIndex]
            if (currentPathElement is d8.f_2) {
                if (currentPathElement.e() == d8.j_2.l) {
                    // Array element; -1 means no element yet
                    if ((d as IntArray)[pathIndex] != -1) {
                        stringBuilder.append("[")
                        stringBuilder.append((d as IntArray)[pathIndex])
                        stringBuilder.append("]")
                    }
                } else {
                    // A negative index means no named member yet, so this element adds nothing to
                    // the path.
                    val elementIndex = (d as IntArray)[pathIndex]
                    if (elementIndex >= 0) {
                        stringBuilder.append(".")
                        stringBuilder.append(currentPathElement.g(elementIndex))
                    }
                }
            } else if (currentPathElement !== h8.m_2.a) {
                // Map key
                stringBuilder.append("['")
                // Uses the element's toString, so any key type is accepted.
                stringBuilder.append(currentPathElement)
                stringBuilder.append("']")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Creation path. The table count must run before createAllTables; afterwards the database
     * would never look empty. If the count query returns no row, isEmptyBeforeInit is false and
     * schema validation runs.
     */
    @Throws(IOException::class)
    fun g(connection: n4.a_2) {
        val delegate = this.d as w_2
        val database = connection as o4.b_2
        val isEmptyBeforeInit =
            database.m("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")
                .use { cursor -> cursor.moveToFirst() && cursor.getInt(0) == 0 }
        delegate.createAllTables(connection)
        if (!isEmptyBeforeInit) {
            // The database came with content, so its schema has to be validated.
            val verifyResult = delegate.onValidateSchema(connection)
            if (!verifyResult.a) {
                throw IllegalStateException("Pre-packaged database has an invalid schema: " + verifyResult.b)
            }
        }
        // The row written here is what h compares on later opens; onCreate runs only after it is
        // in place.
        database.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        database.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d8f4f7778f6e93d73ec42d2dfa6717a')")
        delegate.onCreate(connection)
    }

    /**
     * Open path. With a master table, the stored hash must equal one of two accepted values, and a
     * missing row gives null, which also throws. Without a master table, the schema is validated,
     * post-migrate hooks run, and the master row is written before onOpen.
     */
    @Throws(IOException::class)
    fun h(connection: n4.a_2) {
        val delegate = this.d as w_2
        val database = connection as o4.b_2
        val hasRoomMasterTable =
            database.m("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'")
                .use { cursor -> cursor.moveToFirst() && cursor.getInt(0) != 0 }
        if (hasRoomMasterTable) {
            val identityHash: String? =
                database.w(d_2("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"))
                    .use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            // Either stored hash is accepted, but the message names only the first one as
            // expected.
            if ("3d8f4f7778f6e93d73ec42d2dfa6717a" != identityHash && "02950d7e4507f39d66ed5dd5949feb5a" != identityHash) {
                throw IllegalStateException(
                    "Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: 3d8f4f7778f6e93d73ec42d2dfa6717a, found: $identityHash")
            }
        } else {
            // No room_master_table, this might be a pre-packaged DB so we will validate it.
            val verifyResult = delegate.onValidateSchema(connection)
            if (!verifyResult.a) {
                throw IllegalStateException("Pre-packaged database has an invalid schema: " + verifyResult.b)
            }
            delegate.onPostMigrate(connection)
            database.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            database.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d8f4f7778f6e93d73ec42d2dfa6717a')")
        }
        delegate.onOpen(connection)
        c = null
    }

    /**
     * Migration path. A chain is searched first; when none is found or c is null, control falls to
     * the destructive fallback at the end. Equal versions give an empty chain, so no step runs but
     * validation and the master row still happen.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun i(connection: n4.a_2, oldVersion: Int, newVersion: Int) {
        val delegate = this.d as w_2
        val config = this.c as h_2?
        if (config != null) {
            val container = config.b
            // Chain of migrations from oldVersion to newVersion, or null when there is no path.
            val migrations: List<c5.b_2>? = run findPath@{
                if (oldVersion == newVersion) {
                    return@findPath emptyList<c5.b_2>()
                }
                // Each pass picks the farthest in-range target from current. When upgrading, keys
                // are tried largest first within (current, newVersion]; when downgrading, smallest
                // first within [newVersion, current). For old 1 and new 4 with targets {2, 4}, the
                // search jumps straight to 4. With targets {2, 5}, 5 is out of range, so it goes
                // to 2 and continues from there.
                val upgrade = newVersion > oldVersion
                val path = ArrayList<c5.b_2>()
                var current = oldVersion
                while (if (upgrade) current < newVersion else current > newVersion) {
                    // A version with no registered targets ends the search with null, as does a
                    // version whose targets are all out of range.
                    val targets = container.a[current] as TreeMap<Int, c5.b_2>? ?: return@findPath null
                    val targetVersions: Iterable<Int> = if (upgrade) targets.descendingKeySet() else targets.keys
                    var stepFound = false
                    for (targetVersion in targetVersions) {
                        val inRange =
                            if (upgrade) current + 1 <= targetVersion && targetVersion <= newVersion
                            else newVersion <= targetVersion && targetVersion < current
                        if (!inRange) {
                            continue
                        }
                        path.add(targets[targetVersion]!!)
                        current = targetVersion
                        stepFound = true
                        break
                    }
                    if (!stepFound) {
                        return@findPath null
                    }
                }
                path
            }
            // Order: onPreMigrate, every step in chain order, schema validation, onPostMigrate,
            // then the master row; the method returns before the fallback code.
            if (migrations != null) {
                delegate.onPreMigrate(connection)
                for (migration in migrations) {
                    val database = connection as o4.b_2
                    // Each migration step is identified by its id
                    when (migration.c) {
                        // Creates the reminder, contact, note, consent, backup and search-index
                        // tables with their indexes; IF NOT EXISTS lets a repeated run pass over
                        // objects already present.
                        0 -> {
                            database.c("CREATE TABLE IF NOT EXISTS `case_reminders` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `title` TEXT NOT NULL,\n    `dueAtMillis` INTEGER NOT NULL,\n    `completed` INTEGER NOT NULL,\n    `source` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_case_reminders_caseId` ON `case_reminders` (`caseId`)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_case_reminders_dueAtMillis` ON `case_reminders` (`dueAtMillis`)")
                            database.c("CREATE TABLE IF NOT EXISTS `case_contacts` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `displayName` TEXT NOT NULL,\n    `role` TEXT NOT NULL,\n    `channel` TEXT,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_case_contacts_caseId` ON `case_contacts` (`caseId`)")
                            database.c("CREATE TABLE IF NOT EXISTS `case_notes` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `body` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_case_notes_caseId` ON `case_notes` (`caseId`)")
                            database.c("CREATE TABLE IF NOT EXISTS `consent_logs` (\n    `id` TEXT NOT NULL,\n    `type` TEXT NOT NULL,\n    `granted` INTEGER NOT NULL,\n    `reason` TEXT,\n    `createdAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_consent_logs_type` ON `consent_logs` (`type`)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_consent_logs_createdAtMillis` ON `consent_logs` (`createdAtMillis`)")
                            database.c("CREATE TABLE IF NOT EXISTS `backup_versions` (\n    `id` TEXT NOT NULL,\n    `archivePath` TEXT NOT NULL,\n    `encrypted` INTEGER NOT NULL,\n    `checksumSha256` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `restoredAtMillis` INTEGER,\n    PRIMARY KEY(`id`)\n)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_backup_versions_createdAtMillis` ON `backup_versions` (`createdAtMillis`)")
                            database.c("CREATE TABLE IF NOT EXISTS `case_search_index` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `type` TEXT NOT NULL,\n    `title` TEXT NOT NULL,\n    `body` TEXT NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_case_search_index_caseId` ON `case_search_index` (`caseId`)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_case_search_index_type` ON `case_search_index` (`type`)")
                        }
                        // Adds saved_searches, then builds the FTS4 copy of case_search_index and
                        // the triggers that keep it in step.
                        1 -> {
                            database.c("CREATE TABLE IF NOT EXISTS `saved_searches` (\n    `id` TEXT NOT NULL,\n    `query` TEXT NOT NULL,\n    `filters` TEXT NOT NULL,\n    `sort` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_saved_searches_query` ON `saved_searches` (`query`)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_saved_searches_updatedAtMillis` ON `saved_searches` (`updatedAtMillis`)")
                            database.c("CREATE VIRTUAL TABLE IF NOT EXISTS `case_search_fts`\nUSING fts4(\n    `id`,\n    `caseId`,\n    `type`,\n    `title`,\n    `body`,\n    `updatedAtMillis`\n)")
                            // Copies rows only while the FTS table is empty, so running this step
                            // twice does not duplicate rows.
                            database.c("INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\nSELECT `id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`\nFROM `case_search_index`\nWHERE NOT EXISTS (SELECT 1 FROM `case_search_fts` LIMIT 1)")
                            // Triggers are dropped before being created so that any existing
                            // trigger is replaced with this body; CREATE TRIGGER IF NOT EXISTS
                            // alone would keep the old definition.
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_ai`")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_au`")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_ad`")
                            // Insert deletes any FTS row with the same id before inserting, update
                            // removes the old id and inserts the new values, and delete removes
                            // the old id.
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_ai`\nAFTER INSERT ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = new.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_au`\nAFTER UPDATE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_ad`\nAFTER DELETE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\nEND")
                        }
                        // Adds four call_cases indexes, then repeats the FTS table, backfill and
                        // trigger setup of step 1.
                        2 -> {
                            database.c("CREATE INDEX IF NOT EXISTS `index_call_cases_status` ON `call_cases` (`status`)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_call_cases_category` ON `call_cases` (`category`)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_call_cases_createdAtMillis` ON `call_cases` (`createdAtMillis`)")
                            database.c("CREATE INDEX IF NOT EXISTS `index_call_cases_updatedAtMillis` ON `call_cases` (`updatedAtMillis`)")
                            database.c("CREATE VIRTUAL TABLE IF NOT EXISTS `case_search_fts`\nUSING fts4(\n    `id`,\n    `caseId`,\n    `type`,\n    `title`,\n    `body`,\n    `updatedAtMillis`\n)")
                            database.c("INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\nSELECT `id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`\nFROM `case_search_index`\nWHERE NOT EXISTS (SELECT 1 FROM `case_search_fts` LIMIT 1)")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_ai`")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_au`")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_ad`")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_ai`\nAFTER INSERT ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = new.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_au`\nAFTER UPDATE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_ad`\nAFTER DELETE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\nEND")
                        }
                        // Only the FTS table, backfill and trigger setup, the same SQL as steps 1
                        // and 2.
                        3 -> {
                            database.c("CREATE VIRTUAL TABLE IF NOT EXISTS `case_search_fts`\nUSING fts4(\n    `id`,\n    `caseId`,\n    `type`,\n    `title`,\n    `body`,\n    `updatedAtMillis`\n)")
                            database.c("INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\nSELECT `id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`\nFROM `case_search_index`\nWHERE NOT EXISTS (SELECT 1 FROM `case_search_fts` LIMIT 1)")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_ai`")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_au`")
                            database.c("DROP TRIGGER IF EXISTS `case_search_index_ad`")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_ai`\nAFTER INSERT ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = new.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_au`\nAFTER UPDATE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\n    INSERT INTO `case_search_fts` (`id`, `caseId`, `type`, `title`, `body`, `updatedAtMillis`)\n    VALUES (new.`id`, new.`caseId`, new.`type`, new.`title`, new.`body`, new.`updatedAtMillis`);\nEND")
                            database.c("CREATE TRIGGER IF NOT EXISTS `case_search_index_ad`\nAFTER DELETE ON `case_search_index`\nBEGIN\n    DELETE FROM `case_search_fts` WHERE `id` = old.`id`;\nEND")
                        }
                        else -> {
                            // NOT NULL columns need a default, so existing rows get 0; the three
                            // nullable columns start as NULL. These statements carry no IF NOT
                            // EXISTS guard, so in SQLite they fail when the column already exists.
                            database.c("ALTER TABLE `voice_profile_metadata` ADD COLUMN `localQualityScore` INTEGER NOT NULL DEFAULT 0")
                            database.c("ALTER TABLE `voice_profile_metadata` ADD COLUMN `totalDurationMillis` INTEGER NOT NULL DEFAULT 0")
                            database.c("ALTER TABLE `voice_profile_metadata` ADD COLUMN `providerName` TEXT")
                            database.c("ALTER TABLE `voice_profile_metadata` ADD COLUMN `providerVoiceId` TEXT")
                            database.c("ALTER TABLE `voice_profile_metadata` ADD COLUMN `providerEnrolledAtMillis` INTEGER")
                        }
                    }
                }
                // Runs once after all steps, so the message covers the combined effect of the
                // chain.
                val verifyResult = delegate.onValidateSchema(connection)
                if (!verifyResult.a) {
                    throw IllegalStateException("Migration didn't properly handle: " + verifyResult.b)
                }
                delegate.onPostMigrate(connection)
                val database = connection as o4.b_2
                database.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                database.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d8f4f7778f6e93d73ec42d2dfa6717a')")
                return
            }
        }
        // Reached when c is null or no chain was found. Drop-and-recreate is allowed only when
        // oldVersion is in the configuration's e set; otherwise the method throws.
        val fallbackConfig = this.c as h_2?
        if (fallbackConfig == null || !fallbackConfig.e.contains(oldVersion)) {
            throw IllegalStateException(
                "A migration from $oldVersion to $newVersion was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.")
        }
        delegate.dropAllTables(connection)
        delegate.createAllTables(connection)
    }

    /**
     * Only role 2 renders a path through f; every other role uses the default Any.toString.
     */
    override fun toString(): String {
        return when (a) {
            2 -> f()
            else -> super.toString()
        }
    }

    /**
     * Database role: b records the delegate's version, and c and d keep the configuration and
     * delegate that g, h and i cast back.
     */
    constructor(configuration: h_2, delegate: w_2) {
        a = 0
        val version = delegate.version
        a = 0
        b = version
        this.c = configuration
        this.d = delegate
    }

    /**
     * Role 5. The upper bound is clamped to the last valid index: nearestRange 3 to 100 over a
     * total size of 20 gives 3 to 19 and resultSize 17. A negative lower bound throws. An empty
     * range stores j.e0_2.a, an empty array and b = 0.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(nearestRange: j7.g_2, content: s.f_2) {
        this.a = 5
        val intervals = content.a
        val lowerBound = nearestRange.a
        if (lowerBound < 0) {
            throw IllegalStateException("negative nearestRange.first")
        }
        val upperBound = Math.min(nearestRange.b, intervals.b - 1)
        if (upperBound < lowerBound) {
            this.c = j.e0_2.a
            d = arrayOfNulls<Any>(0)
            b = 0
        } else {
            val resultSize = upperBound - lowerBound + 1
            d = arrayOfNulls<Any>(resultSize)
            // b keeps the range start as the offset for this range.
            b = lowerBound
            val keyMap = j.w_2<Any>(resultSize)
            // l.f_2 receives the bounds, the map and this instance, and is invoked once for each
            // interval visited below.
            val fillKeys = l.f_2(lowerBound, upperBound, keyMap, this)
            val vector = intervals.c as k0.d_2<t.h_2>
            // Both ends go through the interval list's bounds check, so an end outside 0 to size -
            // 1 throws IndexOutOfBoundsException.
            intervals.c(lowerBound)
            intervals.c(upperBound)
            if (upperBound < lowerBound) {
                throw IllegalArgumentException(
                    "toIndex ($upperBound) should be not smaller than fromIndex ($lowerBound)")
            }
            // Visit every interval overlapping the range
            var position = r6.b0_2.w(lowerBound, vector)
            var start = (vector.a[position] as t.h_2).a
            while (start <= upperBound) {
                val interval = vector.a[position] as t.h_2
                fillKeys.invoke(interval)
                start += interval.b
                position++
            }
            this.c = keyMap
        }
    }

    /**
     * Role 4: an empty interval list backed by a 16-slot array, with b = 0 and no cached interval.
     */
    constructor() {
        a = 4
        c = k0.d_2(arrayOfNulls<t.h_2>(16))
    }

    /**
     * Role 1 only stores its value in c; no method shown here reads it in this role.
     */
    constructor(value: u1.l2_2) {
        a = 1
        this.c = value
    }
}
