/*
 * A Room migration whose migrate body is a switch on index. Step 0 creates the reminder, contact,
 * note, consent, backup and search-index tables with their indexes. Step 1 adds saved searches,
 * step 2 indexes call_cases, step 3 only rebuilds the search index through DatabaseCallback, and
 * any other index adds columns to voice_profile_metadata. Room selects an instance by its start
 * and end versions and runs migrate on the open database. The CREATE statements use IF NOT EXISTS,
 * so they succeed even when the object is already there.
 */
package app.level;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * An immutable set of code, sequence and index. The constructor takes the index last.
 * As a migration it moves the schema from version code to version sequence; index picks the step.
 */
public final class IndexedCode extends Migration {
	/**
	 * index alone chooses the switch branch and is not checked against code or sequence, so
	 * pairing an index with the wrong versions runs the wrong SQL for that step.
	 */
	public final int index;
	public final int code;
	public final int sequence;

	/**
	 * The arguments go to Migration as start version = code and end version = sequence; for
	 * example, new IndexedCode(1, 2, 0) moves version 1 to 2 by running step 0.
	 */
	public IndexedCode(int code, int sequence, int p_index) {
		super(code, sequence);
		this.index = p_index;
		this.code = code;
		this.sequence = sequence;
	}

	@Override
	public void migrate(SupportSQLiteDatabase db) {
		switch (index) {
			case 0:
				// After migrating, Room compares the tables with the entity schema, so the column
				// types, NOT NULL flags and index names written here have to agree with the
				// entities or opening the database fails.
				db.execSQL("CREATE TABLE IF NOT EXISTS `case_reminders` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `title` TEXT NOT NULL,\n    `dueAtMillis` INTEGER NOT NULL,\n    `completed` INTEGER NOT NULL,\n    `source` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_reminders_caseId` ON `case_reminders` (`caseId`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_reminders_dueAtMillis` ON `case_reminders` (`dueAtMillis`)");
				// Reminders, contacts and notes each reference call_cases with ON DELETE CASCADE,
				// so while SQLite enforces foreign keys, deleting a case also deletes these child
				// rows.
				db.execSQL("CREATE TABLE IF NOT EXISTS `case_contacts` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `displayName` TEXT NOT NULL,\n    `role` TEXT NOT NULL,\n    `channel` TEXT,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_contacts_caseId` ON `case_contacts` (`caseId`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `case_notes` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `body` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`),\n    FOREIGN KEY(`caseId`) REFERENCES `call_cases`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE\n)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_notes_caseId` ON `case_notes` (`caseId`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `consent_logs` (\n    `id` TEXT NOT NULL,\n    `type` TEXT NOT NULL,\n    `granted` INTEGER NOT NULL,\n    `reason` TEXT,\n    `createdAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_consent_logs_type` ON `consent_logs` (`type`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_consent_logs_createdAtMillis` ON `consent_logs` (`createdAtMillis`)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `backup_versions` (\n    `id` TEXT NOT NULL,\n    `archivePath` TEXT NOT NULL,\n    `encrypted` INTEGER NOT NULL,\n    `checksumSha256` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `restoredAtMillis` INTEGER,\n    PRIMARY KEY(`id`)\n)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_backup_versions_createdAtMillis` ON `backup_versions` (`createdAtMillis`)");
				// case_search_index has no foreign key, so deleting a case leaves its search rows
				// in place.
				db.execSQL("CREATE TABLE IF NOT EXISTS `case_search_index` (\n    `id` TEXT NOT NULL,\n    `caseId` TEXT NOT NULL,\n    `type` TEXT NOT NULL,\n    `title` TEXT NOT NULL,\n    `body` TEXT NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_search_index_caseId` ON `case_search_index` (`caseId`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_case_search_index_type` ON `case_search_index` (`type`)");
				break;
			case 1:
				db.execSQL("CREATE TABLE IF NOT EXISTS `saved_searches` (\n    `id` TEXT NOT NULL,\n    `query` TEXT NOT NULL,\n    `filters` TEXT NOT NULL,\n    `sort` TEXT NOT NULL,\n    `createdAtMillis` INTEGER NOT NULL,\n    `updatedAtMillis` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_searches_query` ON `saved_searches` (`query`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_searches_updatedAtMillis` ON `saved_searches` (`updatedAtMillis`)");
				// Steps 1, 2 and 3 all call createSearchIndex, so a database upgraded from version
				// 2 to 5 runs it three times in a row.
				DatabaseCallback.createSearchIndex(db);
				break;
			case 2:
				// These indexes assume call_cases already has the status, category,
				// createdAtMillis and updatedAtMillis columns; none of the steps here creates that
				// table.
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_status` ON `call_cases` (`status`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_category` ON `call_cases` (`category`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_createdAtMillis` ON `call_cases` (`createdAtMillis`)");
				db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_cases_updatedAtMillis` ON `call_cases` (`updatedAtMillis`)");
				DatabaseCallback.createSearchIndex(db);
				break;
			case 3:
				// Step 3 makes no schema change of its own; it only reruns the search-index setup.
				DatabaseCallback.createSearchIndex(db);
				break;
			// The default branch serves index 4 and any value outside 0 to 3.
			default:
				// Existing rows get 0 for the NOT NULL columns.
				db.execSQL("ALTER TABLE `voice_profile_metadata` ADD COLUMN `localQualityScore` INTEGER NOT NULL DEFAULT 0");
				db.execSQL("ALTER TABLE `voice_profile_metadata` ADD COLUMN `totalDurationMillis` INTEGER NOT NULL DEFAULT 0");
				// The provider columns are nullable and have no default, so existing rows read
				// them as NULL. Unlike the CREATE statements, an ALTER fails if its column already
				// exists, so this branch can succeed only once per database.
				db.execSQL("ALTER TABLE `voice_profile_metadata` ADD COLUMN `providerName` TEXT");
				db.execSQL("ALTER TABLE `voice_profile_metadata` ADD COLUMN `providerVoiceId` TEXT");
				db.execSQL("ALTER TABLE `voice_profile_metadata` ADD COLUMN `providerEnrolledAtMillis` INTEGER");
				break;
		}
	}
}
