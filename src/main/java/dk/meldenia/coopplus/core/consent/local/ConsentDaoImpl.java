/*
 * Room data access for the Consents table, whose rows hold a consentId and a createdAt instant
 * stored as text. Writes run synchronously inside a transaction: insertAll upserts a list and
 * clearAll deletes every row. Reads are deferred. getAllConsents and getConsent bind their query
 * at once but wrap the cursor work in a Single, so the table is queried only when the Single is
 * subscribed. One DateTimeConverters instance turns createdAt into text on write and back into an
 * Instant on read.
 */
package dk.meldenia.coopplus.core.consent.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.meldenia.coopplus.core.database.converters.DateTimeConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConsentDaoImpl extends ConsentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsentEntity> __insertionAdapterOfConsentEntity;

  /**
   * The insert binding and both read paths share this converter, so the stored text format and the
   * parse must stay in step.
   */
  private final DateTimeConverters dateConverter = new DateTimeConverters();

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ConsentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row whose consentId already exists instead of raising a
    // conflict, so inserting the same list twice leaves the same rows.
    this.__insertionAdapterOfConsentEntity = new EntityInsertionAdapter<ConsentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Consents` (`consentId`,`createdAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsentEntity value) {
        if (value.getConsentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConsentId());
        }
        final String _tmp;
        _tmp = dateConverter.formatDate(value.getCreatedAt());
        // A null from the converter is stored as SQL NULL rather than being passed to bindString.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Consents";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<ConsentEntity> items) {
    // This fails fast if called inside a suspending transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsentEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The prepared DELETE is borrowed from the shared statement and released in finally, after
    // endTransaction, so later calls can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Single<List<ConsentEntity>> getAllConsents() {
    final String _sql = "SELECT * FROM Consents";
    // The query is acquired here but released only by the callable's finalize, so it lives until
    // the callable is garbage collected, not just until the Single runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ConsentEntity>>() {
      @Override
      public List<ConsentEntity> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConsentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "consentId");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<ConsentEntity> _result = new ArrayList<ConsentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConsentEntity _item;
            final String _tmpConsentId = _cursor.getString(_cursorIndexOfConsentId);
            final org.threeten.bp.Instant _tmpCreatedAt;
            final String _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            // Each row is rebuilt from its two text columns, and the cursor is closed in finally
            // even if parsing throws.
            _tmpCreatedAt = dateConverter.parseDate(_tmp);
            _item = new ConsentEntity(_tmpConsentId,_tmpCreatedAt);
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
  public Single<ConsentEntity> getConsent(final String id) {
    final String _sql = "SELECT * FROM Consents WHERE consentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Because consentId=NULL never matches in SQL, such a lookup
    // always ends in the empty-result error below.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<ConsentEntity>() {
      @Override
      public ConsentEntity call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConsentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "consentId");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final ConsentEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpConsentId = _cursor.getString(_cursorIndexOfConsentId);
            final org.threeten.bp.Instant _tmpCreatedAt;
            final String _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpCreatedAt = dateConverter.parseDate(_tmp);
            _result = new ConsentEntity(_tmpConsentId,_tmpCreatedAt);
          } else {
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException, which the Single emits as an error,
          // since a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
}
