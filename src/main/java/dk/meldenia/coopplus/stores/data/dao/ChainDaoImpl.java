/*
 * Stores Chain rows in a Room database and reads them back as ChainEntity objects. The constructor
 * builds three reusable pieces: an insert-or-replace adapter for saves, a delete-by-id adapter for
 * removals and a shared statement that empties the table. Each write method commits only if
 * setTransactionSuccessful is reached, so a failure part way rolls back. replace wraps the
 * inherited logic in one transaction.
 */
package dk.meldenia.coopplus.stores.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ChainDaoImpl extends ChainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChainEntity> __insertionAdapterOfChainEntity;

  private final EntityDeletionOrUpdateAdapter<ChainEntity> __deletionAdapterOfChainEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChainDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChainEntity = new EntityInsertionAdapter<ChainEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key matches an existing one overwrites it, so save doubles
        // as update; placeholders 1 to 7 follow the column order bound in bind.
        return "INSERT OR REPLACE INTO `Chain` (`id`,`name`,`color`,`logoUrl`,`logoWhiteUrl`,`pinIconUrl`,`rank`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChainEntity value) {
        // Nullable strings go through bindNull, because bindString does not accept null; the same
        // pattern repeats for each text column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColor());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getLogoWhiteUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogoWhiteUrl());
        }
        if (value.getPinIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinIconUrl());
        }
        // rank is a primitive int, so it is never null and is widened to long; for example, 3 is
        // stored as 3.
        stmt.bindLong(7, value.getRank());
      }
    };
    this.__deletionAdapterOfChainEntity = new EntityDeletionOrUpdateAdapter<ChainEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches by id only, so the other fields of the passed entity play no part in the delete.
        return "DELETE FROM `Chain` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChainEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Chain";
        return _query;
      }
    };
  }

  @Override
  public void delete(final ChainEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChainEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when the delete throws;
      // without the success mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void save(final ChainEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChainEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed from the shared holder and must be released in finally so
    // later calls can reuse it.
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
  public List<ChainEntity> loadAll() {
    // Rows come back ordered by rank, lowest first; rows with equal rank have no guaranteed order
    // among themselves.
    final String _sql = "SELECT * from Chain ORDER BY rank ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs outside a transaction; an empty table yields an empty list, not null.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfLogoWhiteUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logoWhiteUrl");
      final int _cursorIndexOfPinIconUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinIconUrl");
      final int _cursorIndexOfRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final List<ChainEntity> _result = new ArrayList<ChainEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChainEntity _item;
        final String _tmpId;
        // getString returns null for a NULL column, so nullable text survives the round trip
        // unchanged.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpLogoUrl;
        _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmpLogoWhiteUrl;
        _tmpLogoWhiteUrl = _cursor.getString(_cursorIndexOfLogoWhiteUrl);
        final String _tmpPinIconUrl;
        _tmpPinIconUrl = _cursor.getString(_cursorIndexOfPinIconUrl);
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        _item = new ChainEntity(_tmpId,_tmpName,_tmpColor,_tmpLogoUrl,_tmpLogoWhiteUrl,_tmpPinIconUrl,_tmpRank);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(final List<ChainEntity> oldItems, final List<ChainEntity> newItems) {
    __db.beginTransaction();
    try {
      // Whatever the inherited replace does with oldItems and newItems runs in this one
      // transaction, so a failure rolls back both.
      super.replace(oldItems, newItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<ChainEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted under one commit; if any insert fails, none of the batch is kept.
      __insertionAdapterOfChainEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ChainEntity> oldItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item's id is bound and deleted in turn; ids with no matching row simply delete
      // nothing.
      __deletionAdapterOfChainEntity.handleMultiple(oldItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
