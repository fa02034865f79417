/*
 * Persists SurveyModel rows with Room, each holding an id, an integer rating and two flags,
 * feedbackProvided and isPending. The constructor prepares an insert-or-replace adapter, a
 * delete-by-id adapter and a shared statement that clears the table. Each write method wraps its
 * work in a transaction that commits only after setTransactionSuccessful. loadAll maps every row
 * back into a SurveyModel, and replace runs the inherited replace logic inside a single
 * transaction.
 */
package dk.meldenia.coopplus.survey.data;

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

public final class SurveyDaoImpl extends SurveyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SurveyModel> __insertionAdapterOfSurveyModel;

  private final EntityDeletionOrUpdateAdapter<SurveyModel> __deletionAdapterOfSurveyModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SurveyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSurveyModel = new EntityInsertionAdapter<SurveyModel>(__db) {
      @Override
      public String createQuery() {
        // Saving an id that is already stored overwrites that row rather than adding a second one.
        return "INSERT OR REPLACE INTO `SurveyModel` (`id`,`rating`,`feedbackProvided`,`isPending`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getRating());
        final int _tmp;
        // SQLite has no boolean column type, so flags are stored as integers: true becomes 1 and
        // false becomes 0.
        _tmp = value.getFeedbackProvided() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPending() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
      }
    };
    this.__deletionAdapterOfSurveyModel = new EntityDeletionOrUpdateAdapter<SurveyModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the rating and flags of the passed model do not affect which
        // row is removed.
        return "DELETE FROM `SurveyModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SurveyModel value) {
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
        final String _query = "DELETE FROM SurveyModel";
        return _query;
      }
    };
  }

  @Override
  public void delete(final SurveyModel item) {
    // Fails fast if the call is made while a suspending Room transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSurveyModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final SurveyModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSurveyModel.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so the shared
    // compiled statement is returned even when the delete throws.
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
  public List<SurveyModel> loadAll() {
    // There is no ORDER BY, so row order in the result is whatever the database returns.
    final String _sql = "SELECT * from SurveyModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfFeedbackProvided = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackProvided");
      final int _cursorIndexOfIsPending = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
      final List<SurveyModel> _result = new ArrayList<SurveyModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SurveyModel _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        final boolean _tmpFeedbackProvided;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeedbackProvided);
        // Any nonzero stored value reads as true, so a value of 2 written by other code would load
        // as true.
        _tmpFeedbackProvided = _tmp != 0;
        final boolean _tmpIsPending;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
        _tmpIsPending = _tmp_1 != 0;
        _item = new SurveyModel(_tmpId,_tmpRating,_tmpFeedbackProvided,_tmpIsPending);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if building a SurveyModel throws, so the cursor never stays open and the
      // query returns to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(final List<SurveyModel> oldItems, final List<SurveyModel> newItems) {
    __db.beginTransaction();
    try {
      // The inherited replace handles both lists inside this one transaction, so a partial failure
      // leaves the table as it was.
      super.replace(oldItems, newItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<SurveyModel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One commit covers the whole list; an empty list commits without writing anything.
      __insertionAdapterOfSurveyModel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<SurveyModel> oldItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes item by item by id inside one transaction, so either all listed rows go or none
      // do.
      __deletionAdapterOfSurveyModel.handleMultiple(oldItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
