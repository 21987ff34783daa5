/*
 * Stores and reads three local tables, `consent_logs`, `backup_versions` and `saved_searches`,
 * through Room. Each write method hands a callable to `CoroutinesRoom.execute` with the
 * in-transaction flag set, and that callable runs one statement inside a begin/commit/end block on
 * the shared `__db`. Inserts go through insertion adapters built once in the constructor, and
 * deletes go through reusable shared statements that must be acquired and then released. The
 * observe methods return Flows that re-run their SELECT when Room invalidates the listed table.
 * `latestBackupVersion` runs a single query and returns null when the table is empty.
 */
package com.nortador.premium.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.nortador.premium.data.local.entity.BackupVersionEntity;
import com.nortador.premium.data.local.entity.ConsentLogEntity;
import com.nortador.premium.data.local.entity.SavedSearchEntity;

import app.support.ConsentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AuditDao_Impl implements AuditDao {
  /**
   * The one database handle behind every adapter, shared statement and query in this class; all
   * transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter compiles its INSERT once and rebinds it per entity, so the order of `bind` calls
   * must match the column list in `createQuery`.
   */
  private final EntityInsertionAdapter<ConsentLogEntity> __insertionAdapterOfConsentLogEntity;

  private final EntityInsertionAdapter<BackupVersionEntity> __insertionAdapterOfBackupVersionEntity;

  private final EntityInsertionAdapter<SavedSearchEntity> __insertionAdapterOfSavedSearchEntity;

  /**
   * Shared statements are pooled by Room, and each use has to pair `acquire()` with `release()`,
   * or the compiled statement is never returned for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteConsentLogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBackupVersions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSavedSearches;

  /**
   * The constructor only wires up adapters and statements; no SQL runs until one of the DAO
   * methods is called.
   */
  public AuditDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsentLogEntity = new EntityInsertionAdapter<ConsentLogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a key conflict into a replacement of the existing row instead of a
        // failure, so writing an entity whose key already exists overwrites that row.
        return "INSERT OR REPLACE INTO `consent_logs` (`id`,`type`,`granted`,`reason`,`createdAtMillis`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ConsentLogEntity value) {
        // Bind indexes are 1-based and follow the column list above: 1 is `id` and 5 is
        // `createdAtMillis`.
        statement.bindString(1, value.getId());
        // The enum is stored as its name text, and a value with no mapping throws before anything
        // is written.
        statement.bindString(2, __ConsentType_enumToString(value.getType()));
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and reading treats
        // any nonzero value as true.
        final int _tmp = value.getGranted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // A null reason must be bound with `bindNull`, because Android's `bindString` rejects null
        // arguments.
        if (value.getReason() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getReason());
        }
        statement.bindLong(5, value.getCreatedAtMillis());
      }
    };
    this.__insertionAdapterOfBackupVersionEntity = new EntityInsertionAdapter<BackupVersionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `backup_versions` (`id`,`archivePath`,`encrypted`,`checksumSha256`,`createdAtMillis`,`restoredAtMillis`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BackupVersionEntity value) {
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getArchivePath());
        final int _tmp = value.getEncrypted() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, value.getChecksumSha256());
        statement.bindLong(5, value.getCreatedAtMillis());
        // `restoredAtMillis` is a boxed Long that can be null, which stays NULL in the column;
        // otherwise it is unboxed into `bindLong`.
        if (value.getRestoredAtMillis() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getRestoredAtMillis());
        }
      }
    };
    this.__insertionAdapterOfSavedSearchEntity = new EntityInsertionAdapter<SavedSearchEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `saved_searches` (`id`,`query`,`filters`,`sort`,`createdAtMillis`,`updatedAtMillis`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SavedSearchEntity value) {
        // Every one of the six saved-search columns is bound directly with no null branch.
        statement.bindString(1, value.getId());
        statement.bindString(2, value.getQuery());
        statement.bindString(3, value.getFilters());
        statement.bindString(4, value.getSort());
        statement.bindLong(5, value.getCreatedAtMillis());
        statement.bindLong(6, value.getUpdatedAtMillis());
      }
    };
    // Has no WHERE clause, so it empties the whole table.
    this.__preparedStmtOfDeleteConsentLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM consent_logs";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBackupVersions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM backup_versions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSavedSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the id; an id that matches no row deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM saved_searches WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSavedSearches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM saved_searches";
        return _query;
      }
    };
  }

  @Override
  public Object insertConsentLog(final ConsentLogEntity log,
      final Continuation<? super Unit> $completion) {
    // Runs the callable off the caller's thread and resumes the continuation with Unit.INSTANCE when the
    // insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside an explicit transaction, and if the adapter throws before
        // `setTransactionSuccessful`, the `endTransaction` in finally rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConsentLogEntity.insert(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertBackupVersion(final BackupVersionEntity version,
      final Continuation<? super Unit> $completion) {
    // The "upsert" behaviour comes entirely from the adapter's INSERT OR REPLACE, since this
    // method performs a plain insert call.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBackupVersionEntity.insert(version);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertSavedSearch(final SavedSearchEntity search,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSavedSearchEntity.insert(search);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteConsentLogs(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally, so it goes back to the pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConsentLogs.acquire();
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so deleting from an already empty table
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteConsentLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBackupVersions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBackupVersions.acquire();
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
          __preparedStmtOfDeleteBackupVersions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSavedSearch(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedSearch.acquire();
        // The id is bound before the transaction starts; the release in the outer finally still
        // covers this statement once the try is entered.
        int _argIndex = 1;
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
          __preparedStmtOfDeleteSavedSearch.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSavedSearches(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSavedSearches.acquire();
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
          __preparedStmtOfDeleteSavedSearches.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ConsentLogEntity>> observeConsentLogs() {
    // Newest rows come first because of the descending order on `createdAtMillis`.
    final String _sql = "SELECT * FROM consent_logs ORDER BY createdAtMillis DESC";
    // This query object is acquired once per Flow and reused on every re-run, so it is released
    // only in the callable's `finalize`, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // False means the read is not wrapped in a transaction, and the table array tells Room which
    // invalidations should trigger a new emission; any write to `consent_logs` re-runs this
    // callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"consent_logs"}, new Callable<List<ConsentLogEntity>>() {
      @Override
      public List<ConsentLogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          // The list is presized to the row count, and an empty table produces an empty list,
          // never null.
          final List<ConsentLogEntity> _result = new ArrayList<ConsentLogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConsentLogEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final ConsentType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            // A stored type string with no matching enum throws here, which fails the whole
            // emission rather than skipping that row.
            _tmpType = __ConsentType_stringToEnum(_tmp);
            final boolean _tmpGranted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfGranted);
            _tmpGranted = _tmp_1 != 0;
            final String _tmpReason;
            // The null check keeps a NULL reason distinct from text, so the entity receives null
            // rather than a converted value.
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            _item = new ConsentLogEntity(_tmpId,_tmpType,_tmpGranted,_tmpReason,_tmpCreatedAtMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally after each run, while the query object stays alive for
          // later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the collector's callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<BackupVersionEntity>> observeBackupVersions() {
    final String _sql = "SELECT * FROM backup_versions ORDER BY createdAtMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"backup_versions"}, new Callable<List<BackupVersionEntity>>() {
      @Override
      public List<BackupVersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArchivePath = CursorUtil.getColumnIndexOrThrow(_cursor, "archivePath");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfChecksumSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "checksumSha256");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfRestoredAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "restoredAtMillis");
          final List<BackupVersionEntity> _result = new ArrayList<BackupVersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackupVersionEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpArchivePath;
            _tmpArchivePath = _cursor.getString(_cursorIndexOfArchivePath);
            final boolean _tmpEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEncrypted);
            // A stored 1 gives true and 0 gives false, which reverses the binding in the backup
            // adapter.
            _tmpEncrypted = _tmp != 0;
            final String _tmpChecksumSha256;
            _tmpChecksumSha256 = _cursor.getString(_cursorIndexOfChecksumSha256);
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final Long _tmpRestoredAtMillis;
            // Without this check, `getLong` on a NULL column would yield 0, so a backup that was
            // never restored would look as if it had been restored at time 0.
            if (_cursor.isNull(_cursorIndexOfRestoredAtMillis)) {
              _tmpRestoredAtMillis = null;
            } else {
              _tmpRestoredAtMillis = _cursor.getLong(_cursorIndexOfRestoredAtMillis);
            }
            _item = new BackupVersionEntity(_tmpId,_tmpArchivePath,_tmpEncrypted,_tmpChecksumSha256,_tmpCreatedAtMillis,_tmpRestoredAtMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<SavedSearchEntity>> observeSavedSearches() {
    // Unlike the other two tables, saved searches are sorted by `updatedAtMillis`, so the most
    // recently edited search appears first even if it was created long ago.
    final String _sql = "SELECT * FROM saved_searches ORDER BY updatedAtMillis DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to `saved_searches`, including `upsertSavedSearch` and both delete methods,
    // cause this Flow to emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"saved_searches"}, new Callable<List<SavedSearchEntity>>() {
      @Override
      public List<SavedSearchEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfUpdatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtMillis");
          final List<SavedSearchEntity> _result = new ArrayList<SavedSearchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SavedSearchEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpQuery;
            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final String _tmpFilters;
            _tmpFilters = _cursor.getString(_cursorIndexOfFilters);
            final String _tmpSort;
            _tmpSort = _cursor.getString(_cursorIndexOfSort);
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final long _tmpUpdatedAtMillis;
            _tmpUpdatedAtMillis = _cursor.getLong(_cursorIndexOfUpdatedAtMillis);
            _item = new SavedSearchEntity(_tmpId,_tmpQuery,_tmpFilters,_tmpSort,_tmpCreatedAtMillis,_tmpUpdatedAtMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object latestBackupVersion(final Continuation<? super BackupVersionEntity> $completion) {
    // LIMIT 1 with a descending sort picks the newest row: with rows created at 1000 and 2000, the
    // row at 2000 is returned. The SQL does not decide which row wins when two share a timestamp.
    final String _sql = "SELECT * FROM backup_versions ORDER BY createdAtMillis DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to `execute` together with the callable; it is not handed to
    // `DBUtil.query` below, which receives null.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // False means the read runs outside a transaction; this is a one-shot read, not an observed
    // one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BackupVersionEntity>() {
      @Override
      public BackupVersionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfArchivePath = CursorUtil.getColumnIndexOrThrow(_cursor, "archivePath");
          final int _cursorIndexOfEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "encrypted");
          final int _cursorIndexOfChecksumSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "checksumSha256");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfRestoredAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "restoredAtMillis");
          final BackupVersionEntity _result;
          // `moveToFirst` returns false on an empty table, and that is the only route to a null
          // result.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpArchivePath;
            _tmpArchivePath = _cursor.getString(_cursorIndexOfArchivePath);
            final boolean _tmpEncrypted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEncrypted);
            _tmpEncrypted = _tmp != 0;
            final String _tmpChecksumSha256;
            _tmpChecksumSha256 = _cursor.getString(_cursorIndexOfChecksumSha256);
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final Long _tmpRestoredAtMillis;
            if (_cursor.isNull(_cursorIndexOfRestoredAtMillis)) {
              _tmpRestoredAtMillis = null;
            } else {
              _tmpRestoredAtMillis = _cursor.getLong(_cursorIndexOfRestoredAtMillis);
            }
            _result = new BackupVersionEntity(_tmpId,_tmpArchivePath,_tmpEncrypted,_tmpChecksumSha256,_tmpCreatedAtMillis,_tmpRestoredAtMillis);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so it is released together with the cursor here instead of
          // in a `finalize` as the Flow queries are.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because the enum mapping below is done by hand, so this DAO needs no
   * external type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps ConsentType to and from the names stored in the `type` column.
  private String __ConsentType_enumToString(final ConsentType _value) {
    // Switching on a null value throws NullPointerException, and a constant with no case here
    // reaches default and throws, so every stored type needs a case in both maps.
    switch (_value) {
      case AudioRecording: return "AudioRecording";
      case AiProcessing: return "AiProcessing";
      case VoiceProfile: return "VoiceProfile";
      case CloudSync: return "CloudSync";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The match is exact and case-sensitive: "CloudSync" maps back to its constant, while
   * "cloudsync" or any other text throws, and a null string throws NullPointerException.
   */
  private ConsentType __ConsentType_stringToEnum(final String _value) {
    switch (_value) {
      case "AudioRecording": return ConsentType.AudioRecording;
      case "AiProcessing": return ConsentType.AiProcessing;
      case "VoiceProfile": return ConsentType.VoiceProfile;
      case "CloudSync": return ConsentType.CloudSync;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
