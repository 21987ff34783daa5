/*
 * Room-style implementation of VoiceProfileDao over the voice_profile_metadata table. upsert,
 * markProviderEnrolled, markDeleted and deleteAll run through CoroutinesRoom.execute inside
 * explicit transactions, using statements prepared in the constructor. The reads turn cursor rows
 * into VoiceProfileEntity, converting the language column through RoomConverters. markDeleted only
 * stamps deletedAtMillis, and getProfile, observeProfiles and markProviderEnrolled skip stamped
 * rows, while deleteAll removes every row. observeProfiles returns a Flow that reruns its query
 * whenever Room reports a change to the table.
 */
package com.nortador.premium.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.nortador.premium.data.local.entity.VoiceProfileEntity;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.support.Language;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VoiceProfileDao_Impl implements VoiceProfileDao {
	private final RoomDatabase __db;

	/**
	 * Uses INSERT OR REPLACE, so upserting an existing id replaces the whole row. If the entity's
	 * deletedAtMillis is null, this also clears an earlier soft delete for that id.
	 */
	private final EntityInsertionAdapter __insertionAdapterOfVoiceProfileEntity;

	/**
	 * A single instance converts Language to its stored string on insert and back again on read.
	 */
	private final RoomConverters __roomConverters = new RoomConverters();

	/**
	 * A SharedSQLiteStatement reuses one compiled statement, so every acquire below is paired with
	 * a release in a finally block.
	 */
	private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

	private final SharedSQLiteStatement __preparedStmtOfMarkProviderEnrolled;

	private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

	@SuppressWarnings("this-escape")
	public VoiceProfileDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfVoiceProfileEntity = new EntityInsertionAdapter<VoiceProfileEntity>(__db) {
			@Override
			public String createQuery() {
				// The column list sets the order of the placeholders, and the bind indexes 1 to 15
				// below must follow it exactly.
				return "INSERT OR REPLACE INTO `voice_profile_metadata` (`id`,`displayName`,`ownerHash`,`language`,`encryptedStoragePath`,`sampleCount`,`localQualityScore`,`totalDurationMillis`,`providerName`,`providerVoiceId`,`providerEnrolledAtMillis`,`consentGrantedAtMillis`,`createdAtMillis`,`updatedAtMillis`,`deletedAtMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(SupportSQLiteStatement statement, VoiceProfileEntity entity) {
				// The NOT NULL columns are bound straight from the getters, and bindString throws
				// if it is given null.
				statement.bindString(1, entity.getId());
				statement.bindString(2, entity.getDisplayName());
				statement.bindString(3, entity.getOwnerHash());
				// language is stored as whatever string RoomConverters produces, and getProfile
				// and observeProfiles read it back through the same converter.
				statement.bindString(4, __roomConverters.supportedLanguage(entity.getLanguage()));
				statement.bindString(5, entity.getEncryptedStoragePath());
				statement.bindLong(6, entity.getSampleCount());
				statement.bindLong(7, entity.getLocalQualityScore());
				statement.bindLong(8, entity.getTotalDurationMillis());
				// Columns 9, 10, 11 and 15 are nullable, so a missing value is bound as NULL
				// instead of being passed to bindString or bindLong.
				if (entity.getProviderName() == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, entity.getProviderName());
				}
				if (entity.getProviderVoiceId() == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, entity.getProviderVoiceId());
				}
				if (entity.getProviderEnrolledAtMillis() == null) {
					statement.bindNull(11);
				} else {
					statement.bindLong(11, entity.getProviderEnrolledAtMillis());
				}
				statement.bindLong(12, entity.getConsentGrantedAtMillis());
				statement.bindLong(13, entity.getCreatedAtMillis());
				statement.bindLong(14, entity.getUpdatedAtMillis());
				if (entity.getDeletedAtMillis() == null) {
					statement.bindNull(15);
				} else {
					statement.bindLong(15, entity.getDeletedAtMillis());
				}
			}
		};
		this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// There is no deletedAtMillis filter, so marking a row that is already deleted
				// stamps both times again.
				final String query = "UPDATE voice_profile_metadata SET deletedAtMillis = ?, updatedAtMillis = ? WHERE id = ?";
				return query;
			}
		};
		this.__preparedStmtOfMarkProviderEnrolled = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// Only live rows change, so the affected-row count is 0 for an unknown or
				// soft-deleted id and 1 for a live one.
				final String query = "UPDATE voice_profile_metadata SET providerName = ?, providerVoiceId = ?, providerEnrolledAtMillis = ?, updatedAtMillis = ? WHERE id = ? AND deletedAtMillis IS NULL";
				return query;
			}
		};
		this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
			@Override
			public String createQuery() {
				// A hard delete that removes soft-deleted rows as well.
				final String query = "DELETE FROM voice_profile_metadata";
				return query;
			}
		};
	}

	@Override
	public Object upsert(final VoiceProfileEntity entity,
			final Continuation<? super Unit> $completion) {
		// The true flag makes Room run the callable as a write. If insert throws, endTransaction
		// runs without setTransactionSuccessful and the insert is rolled back.
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				__db.beginTransaction();
				try {
					__insertionAdapterOfVoiceProfileEntity.insert(entity);
					__db.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					__db.endTransaction();
				}
			}
		}, $completion);
	}

	@Override
	public Object getProfile(final String id, final Continuation<? super VoiceProfileEntity> $completion) {
		// The query has one bound argument, the id, and a soft-deleted row reads as absent.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM voice_profile_metadata WHERE id = ? AND deletedAtMillis IS NULL", 1);
		int _argIndex = 1;
		_statement.bindString(_argIndex, id);
		// The cancellation signal lets cancelling the calling coroutine abort the running query.
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoiceProfileEntity>() {
			@Override
			public VoiceProfileEntity call() throws IOException {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					// Columns are looked up by name once per query. A table that lacks a column,
					// such as localQualityScore before the last migration step, makes
					// getColumnIndexOrThrow throw IllegalArgumentException.
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
					final int _cursorIndexOfOwnerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerHash");
					final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
					final int _cursorIndexOfEncryptedStoragePath = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedStoragePath");
					final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
					final int _cursorIndexOfLocalQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "localQualityScore");
					final int _cursorIndexOfTotalDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDurationMillis");
					final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
					final int _cursorIndexOfProviderVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerVoiceId");
					final int _cursorIndexOfProviderEnrolledAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "providerEnrolledAtMillis");
					final int _cursorIndexOfConsentGrantedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "consentGrantedAtMillis");
					final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
					final int _cursorIndexOfUpdatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtMillis");
					final int _cursorIndexOfDeletedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAtMillis");
					final VoiceProfileEntity _result;
					// Only the first row is read, and the result is null when no live row matches.
					if (_cursor.moveToFirst()) {
						final String _tmpId;
						_tmpId = _cursor.getString(_cursorIndexOfId);
						final String _tmpDisplayName;
						_tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
						final String _tmpOwnerHash;
						_tmpOwnerHash = _cursor.getString(_cursorIndexOfOwnerHash);
						final Language _tmpLanguage;
						final String _tmp;
						_tmp = _cursor.getString(_cursorIndexOfLanguage);
						_tmpLanguage = __roomConverters.supportedLanguage(_tmp);
						final String _tmpEncryptedStoragePath;
						_tmpEncryptedStoragePath = _cursor.getString(_cursorIndexOfEncryptedStoragePath);
						final int _tmpSampleCount;
						_tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
						final int _tmpLocalQualityScore;
						_tmpLocalQualityScore = _cursor.getInt(_cursorIndexOfLocalQualityScore);
						final long _tmpTotalDurationMillis;
						_tmpTotalDurationMillis = _cursor.getLong(_cursorIndexOfTotalDurationMillis);
						final String _tmpProviderName;
						// getLong and getString read SQL NULL as 0 or null, so isNull keeps an
						// unenrolled or undeleted profile separate from a real value of 0.
						if (_cursor.isNull(_cursorIndexOfProviderName)) {
							_tmpProviderName = null;
						} else {
							_tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
						}
						final String _tmpProviderVoiceId;
						if (_cursor.isNull(_cursorIndexOfProviderVoiceId)) {
							_tmpProviderVoiceId = null;
						} else {
							_tmpProviderVoiceId = _cursor.getString(_cursorIndexOfProviderVoiceId);
						}
						final Long _tmpProviderEnrolledAtMillis;
						if (_cursor.isNull(_cursorIndexOfProviderEnrolledAtMillis)) {
							_tmpProviderEnrolledAtMillis = null;
						} else {
							_tmpProviderEnrolledAtMillis = _cursor.getLong(_cursorIndexOfProviderEnrolledAtMillis);
						}
						final long _tmpConsentGrantedAtMillis;
						_tmpConsentGrantedAtMillis = _cursor.getLong(_cursorIndexOfConsentGrantedAtMillis);
						final long _tmpCreatedAtMillis;
						_tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
						final long _tmpUpdatedAtMillis;
						_tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAtMillis);
						final Long _tmpDeletedAtMillis;
						if (_cursor.isNull(_cursorIndexOfDeletedAtMillis)) {
							_tmpDeletedAtMillis = null;
						} else {
							_tmpDeletedAtMillis = _cursor.getLong(_cursorIndexOfDeletedAtMillis);
						}
						_result = new VoiceProfileEntity(_tmpId,_tmpDisplayName,_tmpOwnerHash,_tmpLanguage,_tmpEncryptedStoragePath,_tmpSampleCount,_tmpLocalQualityScore,_tmpTotalDurationMillis,_tmpProviderName,_tmpProviderVoiceId,_tmpProviderEnrolledAtMillis,_tmpConsentGrantedAtMillis,_tmpCreatedAtMillis,_tmpUpdatedAtMillis,_tmpDeletedAtMillis);
					} else {
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
					// The statement is released here because this query runs once, unlike the Flow
					// query below.
					_statement.release();
				}
			}
		}, $completion);
	}

	@Override
	public Flow<List<VoiceProfileEntity>> observeProfiles() {
		// Profiles come newest-updated first, and soft-deleted rows are left out.
		final String _sql = "SELECT * FROM voice_profile_metadata WHERE deletedAtMillis IS NULL ORDER BY updatedAtMillis DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// The table-name array tells Room which table to watch; each change it reports reruns call
		// and emits a new list.
		return CoroutinesRoom.createFlow(__db, false, new String[] {"voice_profile_metadata"}, new Callable<List<VoiceProfileEntity>>() {
			@Override
			public List<VoiceProfileEntity> call() throws IOException {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
					final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
					final int _cursorIndexOfOwnerHash = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerHash");
					final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
					final int _cursorIndexOfEncryptedStoragePath = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedStoragePath");
					final int _cursorIndexOfSampleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
					final int _cursorIndexOfLocalQualityScore = CursorUtil.getColumnIndexOrThrow(_cursor, "localQualityScore");
					final int _cursorIndexOfTotalDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDurationMillis");
					final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
					final int _cursorIndexOfProviderVoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerVoiceId");
					final int _cursorIndexOfProviderEnrolledAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "providerEnrolledAtMillis");
					final int _cursorIndexOfConsentGrantedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "consentGrantedAtMillis");
					final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
					final int _cursorIndexOfUpdatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtMillis");
					final int _cursorIndexOfDeletedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAtMillis");
					// The list is sized from the cursor count, so an empty table emits an empty
					// list rather than null.
					final List<VoiceProfileEntity> _result = new ArrayList<VoiceProfileEntity>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final VoiceProfileEntity _item;
						final String _tmpId;
						_tmpId = _cursor.getString(_cursorIndexOfId);
						final String _tmpDisplayName;
						_tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
						final String _tmpOwnerHash;
						_tmpOwnerHash = _cursor.getString(_cursorIndexOfOwnerHash);
						final Language _tmpLanguage;
						final String _tmp;
						_tmp = _cursor.getString(_cursorIndexOfLanguage);
						_tmpLanguage = __roomConverters.supportedLanguage(_tmp);
						final String _tmpEncryptedStoragePath;
						_tmpEncryptedStoragePath = _cursor.getString(_cursorIndexOfEncryptedStoragePath);
						final int _tmpSampleCount;
						_tmpSampleCount = _cursor.getInt(_cursorIndexOfSampleCount);
						final int _tmpLocalQualityScore;
						_tmpLocalQualityScore = _cursor.getInt(_cursorIndexOfLocalQualityScore);
						final long _tmpTotalDurationMillis;
						_tmpTotalDurationMillis = _cursor.getLong(_cursorIndexOfTotalDurationMillis);
						final String _tmpProviderName;
						if (_cursor.isNull(_cursorIndexOfProviderName)) {
							_tmpProviderName = null;
						} else {
							_tmpProviderName = _cursor.getString(_cursorIndexOfProviderName);
						}
						final String _tmpProviderVoiceId;
						if (_cursor.isNull(_cursorIndexOfProviderVoiceId)) {
							_tmpProviderVoiceId = null;
						} else {
							_tmpProviderVoiceId = _cursor.getString(_cursorIndexOfProviderVoiceId);
						}
						final Long _tmpProviderEnrolledAtMillis;
						if (_cursor.isNull(_cursorIndexOfProviderEnrolledAtMillis)) {
							_tmpProviderEnrolledAtMillis = null;
						} else {
							_tmpProviderEnrolledAtMillis = _cursor.getLong(_cursorIndexOfProviderEnrolledAtMillis);
						}
						final long _tmpConsentGrantedAtMillis;
						_tmpConsentGrantedAtMillis = _cursor.getLong(_cursorIndexOfConsentGrantedAtMillis);
						final long _tmpCreatedAtMillis;
						_tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
						final long _tmpUpdatedAtMillis;
						_tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAtMillis);
						final Long _tmpDeletedAtMillis;
						if (_cursor.isNull(_cursorIndexOfDeletedAtMillis)) {
							_tmpDeletedAtMillis = null;
						} else {
							_tmpDeletedAtMillis = _cursor.getLong(_cursorIndexOfDeletedAtMillis);
						}
						_item = new VoiceProfileEntity(_tmpId,_tmpDisplayName,_tmpOwnerHash,_tmpLanguage,_tmpEncryptedStoragePath,_tmpSampleCount,_tmpLocalQualityScore,_tmpTotalDurationMillis,_tmpProviderName,_tmpProviderVoiceId,_tmpProviderEnrolledAtMillis,_tmpConsentGrantedAtMillis,_tmpCreatedAtMillis,_tmpUpdatedAtMillis,_tmpDeletedAtMillis);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Each run closes only its cursor, because every rerun reuses the same
					// statement.
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// The shared statement is released only when the callable is finalized, after the
				// Flow no longer needs it.
				_statement.release();
			}
		});
	}

	/**
	 * enrolledAt fills both providerEnrolledAtMillis and updatedAtMillis, and the returned count
	 * tells the caller whether a live row was found.
	 */
	@Override
	public Object markProviderEnrolled(final String id, final String providerName,
			final String providerVoiceId, final long enrolledAt,
			final Continuation<? super Integer> $completion) {
		return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				final SupportSQLiteStatement _stmt = __preparedStmtOfMarkProviderEnrolled.acquire();
				int _argIndex = 1;
				// Both provider strings go through bindString, so they must be non-null here even
				// though the columns accept NULL.
				_stmt.bindString(_argIndex, providerName);
				_argIndex = 2;
				_stmt.bindString(_argIndex, providerVoiceId);
				_argIndex = 3;
				_stmt.bindLong(_argIndex, enrolledAt);
				_argIndex = 4;
				_stmt.bindLong(_argIndex, enrolledAt);
				_argIndex = 5;
				_stmt.bindString(_argIndex, id);
				// The statement is acquired and bound before the transaction starts, and the outer
				// finally returns it to the pool even when the update throws.
				try {
					__db.beginTransaction();
					try {
						final Integer _result = _stmt.executeUpdateDelete();
						__db.setTransactionSuccessful();
						return _result;
					} finally {
						__db.endTransaction();
					}
				} finally {
					__preparedStmtOfMarkProviderEnrolled.release(_stmt);
				}
			}
		}, $completion);
	}

	/**
	 * deletedAt fills both deletedAtMillis and updatedAtMillis. The affected count is discarded,
	 * so an unknown id goes unnoticed.
	 */
	@Override
	public Object markDeleted(final String id, final long deletedAt,
			final Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
				int _argIndex = 1;
				_stmt.bindLong(_argIndex, deletedAt);
				_argIndex = 2;
				_stmt.bindLong(_argIndex, deletedAt);
				_argIndex = 3;
				_stmt.bindString(_argIndex, id);
				try {
					__db.beginTransaction();
					try {
						_stmt.executeUpdateDelete();
						__db.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						__db.endTransaction();
					}
				} finally {
					__preparedStmtOfMarkDeleted.release(_stmt);
				}
			}
		}, $completion);
	}

	/**
	 * Runs the shared DELETE in its own transaction and releases the statement in the outer
	 * finally.
	 */
	@Override
	public Object deleteAll(final Continuation<? super Unit> $completion) {
		return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
			@Override
			public Unit call() throws Exception {
				final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
				try {
					__db.beginTransaction();
					try {
						_stmt.executeUpdateDelete();
						__db.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						__db.endTransaction();
					}
				} finally {
					__preparedStmtOfDeleteAll.release(_stmt);
				}
			}
		}, $completion);
	}

	/**
	 * No converter instances need to be supplied for this DAO, because the RoomConverters field is
	 * created directly.
	 */
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
