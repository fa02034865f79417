/*
 * Room-backed implementation of the LocalOffer DAO. The constructor builds three reusable
 * statements: upsert, delete by id and delete all. Each write runs its statement inside a database
 * transaction that commits only when the statement finishes without throwing. LocalOffer fields
 * map one-to-one onto nine columns, and the two dates pass through DateTimeConverters as strings
 * on the way in and are parsed back on the way out. loadAll is the only read path, and replace
 * runs the superclass logic inside one transaction.
 */
package dk.meldenia.coopplus.offers.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.meldenia.coopplus.core.database.converters.DateTimeConverters;
import dk.meldenia.coopplus.offers.data.model.LocalOffer;

import java.util.ArrayList;
import java.util.List;

public final class LocalOfferDaoImpl extends LocalOfferDao {
    private final RoomDatabase __db;

    /**
     * Shared by save and saveAll; the adapter reuses its compiled statement between calls.
     */
    private final EntityInsertionAdapter<LocalOffer> __insertionAdapterOfLocalOffer;

    private final EntityDeletionOrUpdateAdapter<LocalOffer> __deletionAdapterOfLocalOffer;

    /**
     * One converter instance serves both binding and loadAll, so the stored date string format
     * round-trips.
     */
    private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

    /**
     * Compiled on first use and reused; deleteAll must release it after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LocalOfferDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalOffer = new EntityInsertionAdapter<LocalOffer>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites any row that conflicts on a unique key instead of failing.
                // Placeholders 1 to 9 follow the column order listed here, which bind must match.
                return "INSERT OR REPLACE INTO `LocalOffer` (`id`,`title`,`startDate`,`endDate`,`imageUrl`,`longDescription`,`toStoreKardex`,`price`,`priceDescription`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalOffer value) {
                // Nullable strings are bound as SQL NULL because bindString rejects null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                final String _tmp;
                // Whatever string the converter returns is stored; a null result is bound as NULL.
                _tmp = __dateTimeConverters.formatDate(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = __dateTimeConverters.formatDate(value.getEndDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUrl());
                }
                if (value.getLongDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLongDescription());
                }
                // Bound directly as long and double with no NULL branch, so these two columns
                // always receive a number.
                stmt.bindLong(7, value.getToStoreKardex());
                stmt.bindDouble(8, value.getPrice());
                if (value.getPriceDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPriceDescription());
                }
            }
        };
        this.__deletionAdapterOfLocalOffer = new EntityDeletionOrUpdateAdapter<LocalOffer>(__db) {
            @Override
            public String createQuery() {
                // Only the id is bound. For an offer with a null id, `id` = NULL matches no row,
                // so nothing is deleted.
                return "DELETE FROM `LocalOffer` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalOffer value) {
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
                final String _query = "DELETE FROM LocalOffer";
                return _query;
            }
        };
    }

    @Override
    public void save(final LocalOffer offer) {
        // Room check that throws when this blocking call comes from a context inherited from a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the upsert back.
        try {
            __insertionAdapterOfLocalOffer.insert(offer);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LocalOffer offer) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfLocalOffer.handle(offer);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement returns for reuse even when the delete throws.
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
    public List<LocalOffer> loadAll() {
        final String _sql = "SELECT * from LocalOffer";
        // Zero bind arguments, since the query has no placeholders; the pooled query is released
        // in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once before the loop; a missing column throws
            // instead of silently reading the wrong field.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final int _cursorIndexOfLongDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
            final int _cursorIndexOfToStoreKardex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "toStoreKardex");
            final int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPriceDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceDescription");
            // Sized from the row count so the list never grows while filling; an empty table gives
            // an empty list.
            final List<LocalOffer> _result = new ArrayList<LocalOffer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LocalOffer _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStartDate);
                final org.threeten.bp.Instant _tmpStartDate;
                _tmpStartDate = __dateTimeConverters.parseDate(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                final org.threeten.bp.Instant _tmpEndDate;
                _tmpEndDate = __dateTimeConverters.parseDate(_tmp_1);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                final String _tmpLongDescription;
                _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
                final long _tmpToStoreKardex;
                _tmpToStoreKardex = _cursor.getLong(_cursorIndexOfToStoreKardex);
                final double _tmpPrice;
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
                final String _tmpPriceDescription;
                _tmpPriceDescription = _cursor.getString(_cursorIndexOfPriceDescription);
                // The nine values are passed positionally, so their order must match LocalOffer's
                // constructor.
                _item = new LocalOffer(_tmpId,_tmpTitle,_tmpStartDate,_tmpEndDate,_tmpImageUrl,_tmpLongDescription,_tmpToStoreKardex,_tmpPrice,_tmpPriceDescription);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor close and query release happen even if converting a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replace(final List<LocalOffer> toInsert, final List<LocalOffer> remove) {
        // Whatever super.replace does commits or rolls back as one unit; transactions begun inside
        // it nest into this one.
        __db.beginTransaction();
        try {
            super.replace(toInsert, remove);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveAll(final List<LocalOffer> offers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes each offer in turn inside one transaction, so the batch is
            // all-or-nothing; an empty list commits nothing.
            __insertionAdapterOfLocalOffer.insert(offers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<LocalOffer> offers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each offer by id in turn. The surrounding transaction makes the whole batch
            // all-or-nothing.
            __deletionAdapterOfLocalOffer.handleMultiple(offers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
