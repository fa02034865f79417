/*
 * Implements the account balance DAO on a Room database: AccountBalanceData rows are written with
 * INSERT OR REPLACE, deleted by accountType, cleared with one shared DELETE statement, and read
 * back into a list. Each write method opens its own transaction on __db and marks it successful
 * only after the statement finishes, so an exception during binding or execution rolls the write
 * back. Enum columns go through the two converter fields in both directions, so stored text must
 * round-trip through toName and fromString. replace puts the inherited replace logic inside a
 * single transaction.
 */
package dk.meldenia.coopplus.accounts.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountBalanceDaoImpl extends AccountBalanceDao {
  // Database handle shared by the three statement holders and by every begin and end transaction
  // call below.
  private final RoomDatabase __db;

  // Because of OR REPLACE, a row that collides with an existing row on a key or unique constraint
  // of the table replaces that row instead of failing the insert.
  private final EntityInsertionAdapter<AccountBalanceData> __insertionAdapterOfAccountBalanceData;

  // Matches rows by accountType alone, so the other fields of the object passed to delete have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<AccountBalanceData> __deletionAdapterOfAccountBalanceData;

  // Built once, then lent out through acquire and returned through release, so deleteAll reuses
  // one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts AccountType values to stored text and back; binding and loadAll both use this
  // instance.
  private final AccountType.AccountTypeConverter __accountTypeConverter = new AccountType.AccountTypeConverter();

  // Converts BalanceState values to stored text and back, in the same way as the account type
  // converter.
  private final BalanceState.BalanceStateConverter __balanceStateConverter = new BalanceState.BalanceStateConverter();

  public AccountBalanceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountBalanceData = new EntityInsertionAdapter<AccountBalanceData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccountBalanceData` (`accountType`,`balanceState`,`balance`,`isAllowedToSpend`,`reservedBalance`,`partnerReservedBalance`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBalanceData value) {
        final String _tmp;
        // Placeholders 1 to 6 follow the column order in createQuery, so a column and its index
        // must change together; a null name binds SQL NULL instead of a string.
        _tmp = __accountTypeConverter.toName(value.getAccountType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __balanceStateConverter.toName(value.getBalanceState());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // The three amounts are bound as REAL values at placeholders 3, 5 and 6.
        stmt.bindDouble(3, value.getBalance());
        final int _tmp_2;
        // The flag is stored as an integer, 1 for true and 0 for false; loadAll reads any non-zero
        // value back as true.
        _tmp_2 = value.isAllowedToSpend() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        stmt.bindDouble(5, value.getReservedBalance());
        stmt.bindDouble(6, value.getPartnerReservedBalance());
      }
    };
    this.__deletionAdapterOfAccountBalanceData = new EntityDeletionOrUpdateAdapter<AccountBalanceData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AccountBalanceData` WHERE `accountType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBalanceData value) {
        final String _tmp;
        // Only the key column is bound; if the name is null the comparison becomes accountType =
        // NULL, which SQL never treats as true, so no row is deleted.
        _tmp = __accountTypeConverter.toName(value.getAccountType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM AccountBalanceData";
        return _query;
      }
    };
  }

  @Override
  public void delete(final AccountBalanceData data) {
    // Room's check that this blocking call is not made while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose accountType matches data, inside the surrounding transaction.
      __deletionAdapterOfAccountBalanceData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it returns to the shared holder even when execution throws.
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
  public void save(final AccountBalanceData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row goes in through the insert adapter; if a row already exists, OR REPLACE overwrites
      // it.
      __insertionAdapterOfAccountBalanceData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AccountBalanceData> loadAll() {
    final String _sql = "SELECT * from AccountBalanceData";
    // The query has no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the acquired query are both released in finally, so they are freed whether
    // reading succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if the table lacks a named column.
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfBalanceState = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceState");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfIsAllowedToSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedToSpend");
      final int _cursorIndexOfReservedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedBalance");
      final int _cursorIndexOfPartnerReservedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerReservedBalance");
      // The list is sized to the row count up front; an empty table yields an empty list, not
      // null.
      final List<AccountBalanceData> _result = new ArrayList<AccountBalanceData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountBalanceData _item;
        final AccountType _tmpAccountType;
        final String _tmp;
        // getString yields null for a NULL column, and that value is passed to fromString
        // unchanged.
        _tmp = _cursor.getString(_cursorIndexOfAccountType);
        _tmpAccountType = __accountTypeConverter.fromString(_tmp);
        final BalanceState _tmpBalanceState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfBalanceState);
        _tmpBalanceState = __balanceStateConverter.fromString(_tmp_1);
        final float _tmpBalance;
        _tmpBalance = _cursor.getFloat(_cursorIndexOfBalance);
        final boolean _tmpIsAllowedToSpend;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAllowedToSpend);
        // For example, a stored 1 becomes true and a stored 0 becomes false.
        _tmpIsAllowedToSpend = _tmp_2 != 0;
        final float _tmpReservedBalance;
        _tmpReservedBalance = _cursor.getFloat(_cursorIndexOfReservedBalance);
        final float _tmpPartnerReservedBalance;
        _tmpPartnerReservedBalance = _cursor.getFloat(_cursorIndexOfPartnerReservedBalance);
        // Arguments must follow the constructor's parameter order: type, state, balance, flag,
        // reserved, partner reserved.
        _item = new AccountBalanceData(_tmpAccountType,_tmpBalanceState,_tmpBalance,_tmpIsAllowedToSpend,_tmpReservedBalance,_tmpPartnerReservedBalance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(List<AccountBalanceData> deprecated, List<AccountBalanceData> data) {
    // All statements issued by the inherited replace commit together, or none do if it throws.
    __db.beginTransaction();
    try {
      super.replace(deprecated, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<AccountBalanceData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any element rolls back the
      // earlier ones; an empty list commits nothing.
      __insertionAdapterOfAccountBalanceData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<AccountBalanceData> deprecated) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its accountType, and all the deletes share one transaction.
      __deletionAdapterOfAccountBalanceData.handleMultiple(deprecated);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
