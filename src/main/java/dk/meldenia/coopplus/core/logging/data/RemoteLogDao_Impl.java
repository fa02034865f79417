/*
 * Stores remote log events in one SQLite table through Room and reads them back as RemoteLogEvent
 * objects. The constructor builds three reusable statements on the shared RoomDatabase: an
 * insert-or-replace, a delete by id, and a delete of every row. Each public write method wraps one
 * of them in a begin, set-successful, end transaction, so a thrown exception rolls the write back.
 * On the way in, level, properties and timestamp pass through converters into TEXT, and they are
 * converted back on the way out. The embedded device info and metadata are flattened into their
 * own columns and rebuilt by loadAll.
 */
package dk.meldenia.coopplus.core.logging.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.meldenia.coopplus.core.database.converters.DateTimeConverters;
import dk.meldenia.coopplus.core.database.converters.JsonConverter;
import dk.meldenia.coopplus.core.logging.RemoteLog;

import java.util.ArrayList;
import java.util.List;

public final class RemoteLogDao_Impl extends RemoteLogDao {
  private final RoomDatabase __db;

  /**
   * Shared by save and saveAll, so single and batch inserts use the same SQL and binding.
   */
  private final EntityInsertionAdapter<RemoteLogEvent> __insertionAdapterOfRemoteLogEvent;

  /**
   * Identifies a row only by its id, so the other fields of the event passed in are ignored when
   * deleting.
   */
  private final EntityDeletionOrUpdateAdapter<RemoteLogEvent> __deletionAdapterOfRemoteLogEvent;

  /**
   * Acquired and released on each deleteAll call, so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * These converter instances belong to this DAO and are used both when binding and in loadAll, so
   * stored text is parsed by the same converter that wrote it.
   */
  private final RemoteLogLevelConverter __remoteLogLevelConverter = new RemoteLogLevelConverter();

  private final JsonConverter __jsonConverter = new JsonConverter();

  private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  public RemoteLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteLogEvent = new EntityInsertionAdapter<RemoteLogEvent>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose id already exists instead of failing. nullif(?,
        // 0) turns an id of 0 into NULL, which lets AUTOINCREMENT pick a new id. For example, an
        // event with id 0 gets the next free id, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `RemoteLogEvent` (`id`,`level`,`message`,`properties`,`exception`,`timestamp`,`osVersion`,`deviceModel`,`deviceManufacturer`,`appVersion`,`eventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteLogEvent value) {
        // Parameter 1 is the nullif(?, 0) slot, so an id of 0 here means "assign a new id".
        stmt.bindLong(1, value.getId());
        // The level is stored as converter text, and a null result is bound as SQL NULL rather
        // than a string.
        final String _tmp = __remoteLogLevelConverter.toPrimitive(value.getLevel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        // The properties map is stored as JSON text, and loadAll rebuilds it with fromJson.
        final String _tmp_1 = __jsonConverter.toJson(value.getProperties());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getException() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getException());
        }
        // The timestamp is stored as formatted text, and loadAll reads it back with parseDate.
        final String _tmp_2 = __dateTimeConverters.formatDate(value.getTimestamp());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        // Embedded device info columns; all bound as null when it is absent
        final DeviceInfo _tmpDeviceInfo = value.getDeviceInfo();
        if (_tmpDeviceInfo != null) {
          if (_tmpDeviceInfo.getOsVersion() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpDeviceInfo.getOsVersion());
          }
          if (_tmpDeviceInfo.getDeviceModel() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpDeviceInfo.getDeviceModel());
          }
          if (_tmpDeviceInfo.getDeviceManufacturer() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpDeviceInfo.getDeviceManufacturer());
          }
          if (_tmpDeviceInfo.getAppVersion() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDeviceInfo.getAppVersion());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // Metadata contributes only eventId to column 11. A null eventId comes back from loadAll
        // as null metadata.
        final RemoteLogMetaData _tmpMetadata = value.getMetadata();
        if (_tmpMetadata != null) {
          if (_tmpMetadata.getEventId() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpMetadata.getEventId());
          }
        } else {
          stmt.bindNull(11);
        }
      }
    };
    this.__deletionAdapterOfRemoteLogEvent = new EntityDeletionOrUpdateAdapter<RemoteLogEvent>(__db) {
      @Override
      public String createQuery() {
        // Deleting a row whose id is not in the table changes nothing and raises no error.
        return "DELETE FROM `RemoteLogEvent` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteLogEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RemoteLogEvent";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room rejects this blocking call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block even if the delete throws, so later calls can
    // still acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RemoteLogEvent> loadAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * from RemoteLogEvent";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false uses the cursor directly rather than copying it into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, and a missing column throws. The loop
      // therefore does not depend on the column order of SELECT *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "properties");
      final int _cursorIndexOfException = CursorUtil.getColumnIndexOrThrow(_cursor, "exception");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
      final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
      final int _cursorIndexOfDeviceManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceManufacturer");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      // The list is presized to the cursor's row count to avoid resizing while rows are added.
      final List<RemoteLogEvent> _result = new ArrayList<RemoteLogEvent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RemoteLogEvent _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final RemoteLog.Level _tmpLevel;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLevel);
        _tmpLevel = __remoteLogLevelConverter.toEnum(_tmp);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        final java.util.Map<String, Object> _tmpProperties;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfProperties);
        _tmpProperties = __jsonConverter.fromJson(_tmp_1);
        final String _tmpException;
        _tmpException = _cursor.getString(_cursorIndexOfException);
        final org.threeten.bp.Instant _tmpTimestamp;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTimestamp);
        _tmpTimestamp = __dateTimeConverters.parseDate(_tmp_2);
        // Device info is absent only when all of its columns are null
        final DeviceInfo _tmpDeviceInfo;
        if (_cursor.isNull(_cursorIndexOfOsVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfDeviceManufacturer) && _cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpDeviceInfo = null;
        } else {
          final String _tmpOsVersion;
          _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
          final String _tmpDeviceModel;
          _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
          final String _tmpDeviceManufacturer;
          _tmpDeviceManufacturer = _cursor.getString(_cursorIndexOfDeviceManufacturer);
          final String _tmpAppVersion;
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
          _tmpDeviceInfo = new DeviceInfo(_tmpOsVersion,_tmpDeviceModel,_tmpDeviceManufacturer,_tmpAppVersion);
        }
        final RemoteLogMetaData _tmpMetadata;
        // Metadata is built only when eventId holds a value, which mirrors how bind writes a null
        // eventId for absent metadata.
        if (!_cursor.isNull(_cursorIndexOfEventId)) {
          final String _tmpEventId;
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          _tmpMetadata = new RemoteLogMetaData(_tmpEventId);
        } else {
          _tmpMetadata = null;
        }
        // The constructor takes deviceInfo and metadata before timestamp, which is not the table's
        // column order.
        _item = new RemoteLogEvent(_tmpId,_tmpLevel,_tmpMessage,_tmpProperties,_tmpException,_tmpDeviceInfo,_tmpMetadata,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if a converter throws partway
      // through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveAll(final List<RemoteLogEvent> entries) {
    __db.assertNotSuspendingTransaction();
    // All entries are inserted in one transaction, so either the whole list is stored or nothing
    // is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteLogEvent.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RemoteLogEvent row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete is matched on id alone, inside its own transaction.
      __deletionAdapterOfRemoteLogEvent.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final RemoteLogEvent entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteLogEvent.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<RemoteLogEvent> row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each row is deleted by id within this one transaction, so a failure on one row undoes the
      // deletes of the earlier rows.
      __deletionAdapterOfRemoteLogEvent.handleMultiple(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(List<RemoteLogEvent> toDelete, List<RemoteLogEvent> toSave) {
    // Every write made by super.replace runs inside this transaction, so the deletes and saves
    // commit together or roll back together.
    __db.beginTransaction();
    try {
      super.replace(toDelete, toSave);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
