/*
 * Stores ActivatedOffer rows in the Room table ActivatedOffer and reads them back. Writes go
 * through an insert adapter that upserts all eleven columns, a delete adapter that matches on
 * activityId, and a shared statement that empties the table; each write opens and closes its own
 * transaction on the shared RoomDatabase. Reads acquire a pooled query, find column positions by
 * name, and rebuild each row with the same two converter instances the insert path uses for status
 * and couponType. replace wraps the superclass logic in one transaction.
 */
package dk.meldenia.coopplus.offers.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dk.meldenia.coopplus.offers.data.model.ActivatedOffer;
import dk.meldenia.coopplus.offers.data.model.OfferType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the ActivatedOfferStore operations as SQL calls, each of which blocks the calling
 * thread until the database returns.
 */
public final class ActivatedOfferDao extends ActivatedOfferStore {
    /**
     * Turns Status into its stored text with toName on write and back with fromString on read; one
     * instance serves the insert binder and both read loops.
     */
    private final ActivatedOffer.Status.StatusAdapter statusConverter = new ActivatedOffer.Status.StatusAdapter();
    /**
     * Turns OfferType into the couponType text and back; findActivatedOffers also uses it to bind
     * its filter, so the filter is written in the same form as stored rows.
     */
    private final OfferType.NullableOfferTypeAdapter offerTypeConverter = new OfferType.NullableOfferTypeAdapter();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ActivatedOffer> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<ActivatedOffer> deleteAdapter;
    /**
     * Compiled once and reused by deleteAll; each use must be paired as acquire then release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public ActivatedOfferDao(RoomDatabase __db) {
        this.database = __db;
        // Upsert: with INSERT OR REPLACE, a row that collides on a key or unique column is
        // overwritten instead of raising a constraint error, so saving an offer whose key already
        // exists replaces that row.
        this.insertAdapter = new EntityInsertionAdapter<ActivatedOffer>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ActivatedOffer` (`activityId`,`membershipNumber`,`promotionId`,`activationTime`,`status`,`usagesMax`,`usagesRemaining`,`validToDate`,`couponType`,`errorMessage`,`errorTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivatedOffer value) {
                if (value.getActivityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getActivityId());
                }
                if (value.getMembershipNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMembershipNumber());
                }
                // promotionId, usagesMax and usagesRemaining are bound as numbers with no null
                // branch.
                stmt.bindLong(3, value.getPromotionId());
                if (value.getActivationTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getActivationTime());
                }
                // Status is stored as the text from toName; a null from the converter is stored as
                // NULL.
                String _tmp = ActivatedOfferDao.this.statusConverter.toName(value.getStatus());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                stmt.bindLong(6, value.getUsagesMax());
                stmt.bindLong(7, value.getUsagesRemaining());
                if (value.getValidToDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getValidToDate());
                }
                // couponType is stored as the converter's text form, or NULL when the converter
                // returns null.
                String _tmp2 = ActivatedOfferDao.this.offerTypeConverter.toPrimitive(value.getCouponType());
                if (_tmp2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp2);
                }
                if (value.getErrorMessage() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getErrorMessage());
                }
                if (value.getErrorTime() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getErrorTime());
                }
            }
        };
        // Deletes match only on activityId, so every other field of the passed offer is ignored; a
        // null activityId binds NULL, which the equality never matches, so nothing is removed.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ActivatedOffer>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ActivatedOffer` WHERE `activityId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ActivatedOffer value) {
                if (value.getActivityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getActivityId());
                }
            }
        };
        // Clears the whole table, since the statement has no WHERE clause.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ActivatedOffer";
            }
        };
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public List<ActivatedOffer> findActivatedOffers(OfferType type) {
        // Pooled query with one argument slot; it is released in the finally below so the pool
        // gets it back.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from ActivatedOffer WHERE couponType = ?", 1);
        String _tmp = this.offerTypeConverter.toPrimitive(type);
        // A null from the converter is bound as NULL, and because couponType = NULL is never true
        // in SQL, the result is then an empty list, not the rows whose couponType is NULL.
        if (_tmp == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, _tmp);
        }
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // instead of reading the wrong field, so the column order of SELECT * does not matter.
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfMembershipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipNumber");
            int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
            int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activationTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfUsagesMax = CursorUtil.getColumnIndexOrThrow(_cursor, "usagesMax");
            int _cursorIndexOfUsagesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "usagesRemaining");
            int _cursorIndexOfValidToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
            int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
            int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            int _cursorIndexOfErrorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "errorTime");
            // Presized from the row count; no matching row gives an empty list, not null.
            List<ActivatedOffer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                String _tmpMembershipNumber = _cursor.getString(_cursorIndexOfMembershipNumber);
                long _tmpPromotionId = _cursor.getLong(_cursorIndexOfPromotionId);
                String _tmpActivationTime = _cursor.getString(_cursorIndexOfActivationTime);
                String _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
                // Decoded by the same converter instance the insert path used to encode it.
                ActivatedOffer.Status _tmpStatus = this.statusConverter.fromString(_tmp_1);
                long _tmpUsagesMax = _cursor.getLong(_cursorIndexOfUsagesMax);
                long _tmpUsagesRemaining = _cursor.getLong(_cursorIndexOfUsagesRemaining);
                String _tmpValidToDate = _cursor.getString(_cursorIndexOfValidToDate);
                String _tmp_2 = _cursor.getString(_cursorIndexOfCouponType);
                OfferType _tmpCouponType = this.offerTypeConverter.toEnum(_tmp_2);
                String _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                String _tmpErrorTime = _cursor.getString(_cursorIndexOfErrorTime);
                // Constructor arguments follow the table's column order.
                _result.add(new ActivatedOffer(_tmpActivityId, _tmpMembershipNumber, _tmpPromotionId, _tmpActivationTime, _tmpStatus, _tmpUsagesMax, _tmpUsagesRemaining, _tmpValidToDate, _tmpCouponType, _tmpErrorMessage, _tmpErrorTime));
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public void deleteAll() {
        // The shared statement is taken before the transaction opens and handed back only after it
        // ends, so it returns to the pool even if the delete throws.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only when the delete succeeds; without it endTransaction rolls the change
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public void delete(ActivatedOffer offer) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(offer);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public void save(ActivatedOffer offer) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the upsert adapter, so an existing row with the same key is replaced.
            this.insertAdapter.insert(offer);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public List<ActivatedOffer> loadAll() {
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from ActivatedOffer", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
        try {
            int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            int _cursorIndexOfMembershipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipNumber");
            int _cursorIndexOfPromotionId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionId");
            int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activationTime");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfUsagesMax = CursorUtil.getColumnIndexOrThrow(_cursor, "usagesMax");
            int _cursorIndexOfUsagesRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "usagesRemaining");
            int _cursorIndexOfValidToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
            int _cursorIndexOfCouponType = CursorUtil.getColumnIndexOrThrow(_cursor, "couponType");
            int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            int _cursorIndexOfErrorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "errorTime");
            List<ActivatedOffer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                String _tmpMembershipNumber = _cursor.getString(_cursorIndexOfMembershipNumber);
                long _tmpPromotionId = _cursor.getLong(_cursorIndexOfPromotionId);
                String _tmpActivationTime = _cursor.getString(_cursorIndexOfActivationTime);
                String _tmp = _cursor.getString(_cursorIndexOfStatus);
                ActivatedOffer.Status _tmpStatus = this.statusConverter.fromString(_tmp);
                long _tmpUsagesMax = _cursor.getLong(_cursorIndexOfUsagesMax);
                long _tmpUsagesRemaining = _cursor.getLong(_cursorIndexOfUsagesRemaining);
                String _tmpValidToDate = _cursor.getString(_cursorIndexOfValidToDate);
                String _tmp_1 = _cursor.getString(_cursorIndexOfCouponType);
                OfferType _tmpCouponType = this.offerTypeConverter.toEnum(_tmp_1);
                String _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                String _tmpErrorTime = _cursor.getString(_cursorIndexOfErrorTime);
                _result.add(new ActivatedOffer(_tmpActivityId, _tmpMembershipNumber, _tmpPromotionId, _tmpActivationTime, _tmpStatus, _tmpUsagesMax, _tmpUsagesRemaining, _tmpValidToDate, _tmpCouponType, _tmpErrorMessage, _tmpErrorTime));
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public void replace(List<ActivatedOffer> oldValues, List<ActivatedOffer> newValues) {
        this.database.beginTransaction();
        try {
            super.replace(oldValues, newValues);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public void saveAll(List<ActivatedOffer> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.ActivatedOfferStore
    public void delete(List<ActivatedOffer> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
