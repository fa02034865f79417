/*
 * Defines the Room database that holds the single RemoteLogEvent table and hands out its DAO. The
 * open helper delegate creates, drops and validates that table at schema version 4 and forwards
 * lifecycle events to any registered callbacks. On open, the helper compares the existing table
 * with the expected columns, and a mismatch is reported with both descriptions. The invalidation
 * tracker watches only this table, and getLogsDao lazily builds one DAO shared by all callers.
 */
package dk.meldenia.coopplus.core.logging.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RemoteLogDatabase_Impl extends RemoteLogDatabase {
  /**
   * Declared volatile so the double-checked creation in getLogsDao publishes a fully built DAO to
   * other threads.
   */
  private volatile RemoteLogDao _logsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 4 is the schema version. RoomOpenHelper calls this delegate when the database is
    // created, migrated, validated and opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL except exception and eventId, and id autoincrements so rows
        // inserted with a null id get new ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteLogEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` TEXT NOT NULL, `message` TEXT NOT NULL, `properties` TEXT NOT NULL, `exception` TEXT, `timestamp` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `deviceManufacturer` TEXT NOT NULL, `appVersion` TEXT NOT NULL, `eventId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same string that is passed to RoomOpenHelper below, which compares the two on
        // later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21dd544197e3298e4a013eb7ce2095f6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RemoteLogEvent`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is told
        // about the destructive migration after the drop.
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
        // mDatabase is set before the invalidation tracker and the user callbacks run, so they all
        // see the opened database.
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
        // Any FTS sync triggers are dropped before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the fourth argument is the primary-key position. Only id has position 1;
        // the others are 0.
        final HashMap<String, TableInfo.Column> _columnsRemoteLogEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsRemoteLogEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRemoteLogEvent.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("exception", new TableInfo.Column("exception", "TEXT", false, 0, null, 1));
        _columnsRemoteLogEvent.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("deviceManufacturer", new TableInfo.Column("deviceManufacturer", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("appVersion", new TableInfo.Column("appVersion", "TEXT", true, 0, null, 1));
        _columnsRemoteLogEvent.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteLogEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteLogEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteLogEvent = new TableInfo("RemoteLogEvent", _columnsRemoteLogEvent, _foreignKeysRemoteLogEvent, _indicesRemoteLogEvent);
        final TableInfo _existingRemoteLogEvent = TableInfo.read(_db, "RemoteLogEvent");
        // Equality covers columns, foreign keys and indices, so any difference fails validation
        // with the expected and found descriptions.
        if (! _infoRemoteLogEvent.equals(_existingRemoteLogEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteLogEvent(dk.meldenia.coopplus.core.logging.data.RemoteLogEvent).\n"
                  + " Expected:\n" + _infoRemoteLogEvent + "\n"
                  + " Found:\n" + _existingRemoteLogEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "21dd544197e3298e4a013eb7ce2095f6", "754b843876675d7ffb678f3eadf25f49");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration opens the database file named config.name, using
    // the callback built above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so RemoteLogEvent is the only table observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RemoteLogEvent");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RemoteLogEvent`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after endTransaction so the deletes are written out of the log. VACUUM
      // is skipped while a transaction is still open, because it cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RemoteLogDao getLogsDao() {
    // Skips locking once the DAO exists. The second null check inside synchronized stops two
    // threads from each creating a DAO.
    if (_logsDao != null) {
      return _logsDao;
    } else {
      synchronized(this) {
        if(_logsDao == null) {
          _logsDao = new RemoteLogDao_Impl(this);
        }
        return _logsDao;
      }
    }
  }
}
