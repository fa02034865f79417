/*
 * Room database implementation for a single RemoteLogEvent table at schema version 3.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates or drops the table, forwards
 * lifecycle events to registered callbacks, and checks the on-disk layout against the expected
 * columns, while the helper compares the stored identity hash with the one passed here. The
 * invalidation tracker watches only RemoteLogEvent, and the DAO is created lazily once and then
 * shared.
 */
package dk.meldenia.coopplus.core.logging;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dk.meldenia.coopplus.core.logging.data.RemoteLogDao;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class RemoteLogDatabase_Impl extends RemoteLogDatabase {
  /**
   * volatile so a DAO published by one thread in getLogsDao is seen fully built by others.
   */
  private volatile RemoteLogDao logsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares this version with the one stored in the file to decide whether a migration
    // must run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id autoincrements; only stackTrace and eventId accept NULL, and onValidateSchema below
        // must list exactly these columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteLogEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `properties` TEXT NOT NULL, `stackTrace` TEXT, `timestamp` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceManufacturer` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `eventId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper checks this stored hash on later opens to detect a schema change that
        // came without a migration.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3ac4af5132f0701bb65817db11422769')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, each registered callback is told about the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `RemoteLogEvent`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialized before user callbacks run, so
        // callbacks can already use both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // One entry per column, 11 in all; arguments are name, type affinity, NOT NULL, primary
        // key position (1 for id, 0 otherwise) and default value.
        final HashMap<String, TableInfo.Column> _columnsRemoteLogEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsRemoteLogEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("stackTrace", new TableInfo.Column("stackTrace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("deviceManufacturer", new TableInfo.Column("deviceManufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteLogEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteLogEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteLogEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteLogEvent = new TableInfo("RemoteLogEvent", _columnsRemoteLogEvent, _foreignKeysRemoteLogEvent, _indicesRemoteLogEvent);
        // Reads the real layout from the open database; any difference in columns, foreign keys or
        // indices fails with both layouts in the message, which Room reports as a failed
        // migration.
        final TableInfo _existingRemoteLogEvent = TableInfo.read(_db, "RemoteLogEvent");
        if (! _infoRemoteLogEvent.equals(_existingRemoteLogEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteLogEvent(dk.meldenia.coopplus.core.logging.data.RemoteLogEvent).\n"
                  + " Expected:\n" + _infoRemoteLogEvent + "\n"
                  + " Found:\n" + _existingRemoteLogEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3ac4af5132f0701bb65817db11422769", "f455bcc0e766f6953fbe402f7ea57df7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, only writes to RemoteLogEvent notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RemoteLogEvent");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed in the configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RemoteLogEvent`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if DELETE throws; the full WAL checkpoint then moves logged pages
      // into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so space from the deleted rows is reclaimed
      // only when no outer transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RemoteLogDao getLogsDao() {
    // The fast path reads the volatile field without a lock; the second null check under
    // synchronized ensures only one RemoteLogDao_Impl is created.
    if (logsDao != null) {
      return logsDao;
    } else {
      synchronized(this) {
        if(logsDao == null) {
          logsDao = new RemoteLogDao_Impl(this);
        }
        return logsDao;
      }
    }
  }
}
