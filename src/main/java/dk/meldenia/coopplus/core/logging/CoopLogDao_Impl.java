/*
 * Maps CoopLog objects to and from rows of the CoopLog table through Room's statement helpers. The
 * constructor builds three reusable statements: an insert-or-replace over all eighteen columns, a
 * delete keyed on id, and a delete of every row. The write methods hand these the entity or list,
 * and replace delegates to the superclass. loadAll reads every row with a plain select, resolving
 * column positions by name once and then rebuilding one CoopLog per row. Timestamps and levels
 * pass through the two converter fields in both directions, so their stored text form is whatever
 * those converters produce.
 */
package dk.meldenia.coopplus.core.logging;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.meldenia.coopplus.core.database.converters.DateTimeConverter;
import dk.meldenia.coopplus.core.logging.model.CoopLog;
import dk.meldenia.coopplus.core.logging.model.CoopLogLevel;

import java.util.ArrayList;
import java.util.List;

import org.g.a.f_2;

/**
 * Room-style DAO for the `CoopLog` table. Each write runs between __db.beginTransaction() and __db.endTransaction(), and
 * __db.setTransactionSuccessful() is reached only when the work returns without throwing.
 */
public final class CoopLogDao_Impl extends CoopLogDao {
    /**
     * Binds every column of a CoopLog into the INSERT OR REPLACE statement, so when a new row
     * conflicts on a unique key the old row is removed and the new one stored instead of the
     * insert failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCoopLog;
    /**
     * Only id is bound, so deletion matches rows by id alone and every other field of the passed
     * object is ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCoopLog;
    /**
     * Parameterless statement that deleteAll acquires and releases on each call instead of
     * compiling new SQL.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final RoomDatabase __db;
    /**
     * One converter instance per DAO, used both when binding and in loadAll, so text written for a
     * timestamp is read back through the same mapping.
     */
    private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();
    private final CoopLogLevel.Converter __levelConverter = new CoopLogLevel.Converter();

    public CoopLogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCoopLog = new EntityInsertionAdapter<CoopLog>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order defines the bind indices: position 1 is id and position 18 is
                // amountOfUploadAttempts, so adding a column means changing the column list, the
                // placeholder count and the indices in bind together.
                return "INSERT OR REPLACE INTO `CoopLog`(`id`,`errorIdentifier`,`timeStamp`,`memberNumber`,`stackTrace`,`requestBody`,`requestUrl`,`message`,`tokenBearer`,`paymentId`,`storeName`,`storeId`,`kardexId`,`appVersion`,`httpCode`,`cppErrorCode`,`level`,`amountOfUploadAttempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CoopLog value) {
                // id is bound without a null check, unlike the nullable columns that follow.
                stmt.bindLong(1, value.getId());
                // Each nullable getter that returns null is written as SQL NULL through bindNull;
                // otherwise its value is bound at the matching index.
                if (value.getErrorIdentifier() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getErrorIdentifier());
                }
                // The timestamp is stored as the converter's text form; a null result from the
                // converter leaves column 3 NULL.
                String _tmp = CoopLogDao_Impl.this.__dateTimeConverter.fromTimeStamp(value.getTimeStamp());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getMemberNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    // Integer values are unboxed with intValue() and widened for bindLong, so a
                    // memberNumber of 1234 is stored as the integer 1234.
                    stmt.bindLong(4, value.getMemberNumber().intValue());
                }
                if (value.getStackTrace() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStackTrace());
                }
                if (value.getRequestBody() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getRequestBody());
                }
                if (value.getRequestUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRequestUrl());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMessage());
                }
                if (value.getTokenBearer() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTokenBearer());
                }
                if (value.getPaymentId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPaymentId());
                }
                if (value.getStoreName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStoreName());
                }
                if (value.getStoreId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStoreId());
                }
                if (value.getKardexId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getKardexId());
                }
                if (value.getAppVersion() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAppVersion());
                }
                if (value.getHttpCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getHttpCode().intValue());
                }
                if (value.getCppErrorCode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getCppErrorCode().intValue());
                }
                // The level goes in as the converter's string; loadAll turns it back with toEnum,
                // so toPrimitive and toEnum must stay inverse for levels to survive a round trip.
                String _tmp2 = CoopLogDao_Impl.this.__levelConverter.toPrimitive(value.getLevel());
                if (_tmp2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp2);
                }
                // The upload attempt count is bound unconditionally, like id.
                stmt.bindLong(18, value.getAmountOfUploadAttempts());
            }
        };
        this.__deletionAdapterOfCoopLog = new EntityDeletionOrUpdateAdapter<CoopLog>(__db) {
            @Override
            public String createQuery() {
                // Matches on id only; an entity whose id has no row deletes nothing and raises no
                // error.
                return "DELETE FROM `CoopLog` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CoopLog value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "DELETE FROM CoopLog";
            }
        };
    }

    /**
     * Inserts one entity through the insert-or-replace adapter, so saving an entity with a
     * conflicting key overwrites the stored row.
     */
    @Override
    public void save(CoopLog coopLog) {
        // __db.endTransaction() sits in finally, so it runs even when the insert throws. __db.setTransactionSuccessful() is skipped in
        // that case.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCoopLog.insert(coopLog);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * All entities are inserted in one transaction, so an exception partway through the list rolls
     * back the rows already inserted from it.
     */
    @Override
    public void saveAll(List<CoopLog> coopLogs) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCoopLog.insert(coopLogs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the row whose id matches the entity's id.
     */
    @Override
    public void delete(CoopLog coopLog) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfCoopLog.handle(coopLog);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Every entity in the list is deleted by id within the same transaction, so either all the
     * matching rows go or, if an exception is thrown, none do.
     */
    @Override
    public void delete(List<CoopLog> coopLogs) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfCoopLog.handleMultiple(coopLogs);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void replace(List<CoopLog> delete, List<CoopLog> add) {
        // Runs the base implementation inside a single transaction
        this.__db.beginTransaction();
        try {
            // Writes made on this database during super.replace are committed only if it returns
            // normally, because setTransactionSuccessful is reached only after it.
            super.replace(delete, add);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the work and released in finally after __db.endTransaction(),
        // so it is handed back even if execution throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows returned by executeUpdateDelete is discarded.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns a new list holding every row; an empty table gives an empty list, and with no ORDER
     * BY the row order is whatever SQLite returns.
     */
    @Override
    public List<CoopLog> loadAll() {
        // The query has no bind arguments, hence the count of 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from CoopLog", 0);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails
            // before any row is read, and the finally block still closes the cursor.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfErrorIdentifier = _cursor.getColumnIndexOrThrow("errorIdentifier");
            int _cursorIndexOfTimeStamp = _cursor.getColumnIndexOrThrow("timeStamp");
            int _cursorIndexOfMemberNumber = _cursor.getColumnIndexOrThrow("memberNumber");
            int _cursorIndexOfStackTrace = _cursor.getColumnIndexOrThrow("stackTrace");
            int _cursorIndexOfRequestBody = _cursor.getColumnIndexOrThrow("requestBody");
            int _cursorIndexOfRequestUrl = _cursor.getColumnIndexOrThrow("requestUrl");
            int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            int _cursorIndexOfTokenBearer = _cursor.getColumnIndexOrThrow("tokenBearer");
            int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("paymentId");
            int _cursorIndexOfStoreName = _cursor.getColumnIndexOrThrow("storeName");
            int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
            int _cursorIndexOfKardexId = _cursor.getColumnIndexOrThrow("kardexId");
            int _cursorIndexOfAppVersion = _cursor.getColumnIndexOrThrow("appVersion");
            int _cursorIndexOfHttpCode = _cursor.getColumnIndexOrThrow("httpCode");
            int _cursorIndexOfCppErrorCode = _cursor.getColumnIndexOrThrow("cppErrorCode");
            int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
            int _cursorIndexOfAmountOfUploadAttempts = _cursor.getColumnIndexOrThrow("amountOfUploadAttempts");
            // Capacity is sized to the cursor's row count so the list does not grow while rows are
            // added.
            List<CoopLog> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // id and amountOfUploadAttempts are read without an isNull check, matching how
                // bind writes them unconditionally.
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpErrorIdentifier = _cursor.getString(_cursorIndexOfErrorIdentifier);
                String _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                // The raw timestamp text, possibly null, is handed to the converter, which builds
                // the value passed to the CoopLog constructor.
                f_2 _tmp = this.__dateTimeConverter.toTimeStamp(_tmpTimeStamp);
                // Integer columns are checked with isNull first so that SQL NULL comes back as a
                // null Integer rather than a number.
                Integer _tmpMemberNumber = _cursor.isNull(_cursorIndexOfMemberNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMemberNumber));
                String _tmpStackTrace = _cursor.getString(_cursorIndexOfStackTrace);
                String _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
                String _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
                String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                String _tmpTokenBearer = _cursor.getString(_cursorIndexOfTokenBearer);
                String _tmpPaymentId = _cursor.getString(_cursorIndexOfPaymentId);
                String _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
                String _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
                String _tmpKardexId = _cursor.getString(_cursorIndexOfKardexId);
                String _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                Integer _tmpHttpCode = _cursor.isNull(_cursorIndexOfHttpCode) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfHttpCode));
                Integer _tmpCppErrorCode = _cursor.isNull(_cursorIndexOfCppErrorCode) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCppErrorCode));
                String _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                CoopLogLevel _tmp2 = this.__levelConverter.toEnum(_tmpLevel);
                int _tmpAmountOfUploadAttempts = _cursor.getInt(_cursorIndexOfAmountOfUploadAttempts);
                // Arguments follow the same column order as the insert statement; reordering the
                // CoopLog constructor parameters requires changing this call.
                _result.add(new CoopLog(_tmpId, _tmpErrorIdentifier, _tmp, _tmpMemberNumber, _tmpStackTrace, _tmpRequestBody, _tmpRequestUrl, _tmpMessage, _tmpTokenBearer, _tmpPaymentId, _tmpStoreName, _tmpStoreId, _tmpKardexId, _tmpAppVersion, _tmpHttpCode, _tmpCppErrorCode, _tmp2, _tmpAmountOfUploadAttempts));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query statement happen in finally, so both run
            // even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
