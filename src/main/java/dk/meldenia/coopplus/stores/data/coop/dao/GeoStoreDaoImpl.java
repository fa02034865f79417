/*
 * Room DAO for the GeoStore table, whose rows hold a store id in kardexNumber, a name, a longitude
 * and a latitude. save, saveAll and both delete methods each wrap their adapter call in their own
 * transaction; inserts use INSERT OR REPLACE, and deletes match only on kardexNumber. replace runs
 * the inherited replace inside one transaction, so its writes commit or roll back together.
 */
package dk.meldenia.coopplus.stores.data.coop.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class GeoStoreDaoImpl extends GeoStoreDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GeoStoreEntity> insertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<GeoStoreEntity> deletionAdapter;

    public GeoStoreDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // With OR REPLACE, a row that clashes with an existing one on a unique constraint replaces
        // that row instead of making the insert fail.
        this.insertionAdapter = new EntityInsertionAdapter<GeoStoreEntity>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GeoStore` (`kardexNumber`,`storeName`,`longitude`,`latitude`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, GeoStoreEntity value) {
                // Parameter positions follow the column list: id, name, getLng into longitude,
                // getLat into latitude; a null title is bound as SQL NULL.
                stmt.bindLong(1, value.getStoreId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                stmt.bindDouble(3, value.getLng());
                stmt.bindDouble(4, value.getLat());
            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<GeoStoreEntity>(__db) {
            public String createQuery() {
                return "DELETE FROM `GeoStore` WHERE `kardexNumber` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, GeoStoreEntity value) {
                // Only the id is bound, so a delete removes the row with that kardexNumber
                // whatever the entity's other fields hold.
                stmt.bindLong(1, value.getStoreId());
            }
        };
        new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "DELETE FROM GeoStore";
            }
        };
    }

    public void delete(GeoStoreEntity store) {
        this.database.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the transaction back.
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(store);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void save(GeoStoreEntity store) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(store);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public List<GeoStoreEntity> loadAll() {
        RoomDatabase __db = this.database;
        // The query takes no arguments; it comes from a shared pool and must be released, which
        // the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from GeoStore", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop, and a missing column
            // throws instead of reading the wrong data.
            int _cursorIndexOfKardexNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "kardexNumber");
            int _cursorIndexOfStoreName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
            int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            // An empty table gives an empty list, never null; the list is sized from the cursor's
            // row count.
            List<GeoStoreEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                GeoStoreEntity _item = new GeoStoreEntity(_cursor.getLong(_cursorIndexOfKardexNumber), _cursor.getString(_cursorIndexOfStoreName), _cursor.getDouble(_cursorIndexOfLng), _cursor.getDouble(_cursorIndexOfLat));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement here happens even if reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    public void replace(List<GeoStoreEntity> deleteList, List<GeoStoreEntity> storesInfo) {
        this.database.beginTransaction();
        try {
            // Whatever writes the inherited replace makes share this transaction, so if it throws,
            // nothing it did is committed.
            super.replace(deleteList, storesInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void saveAll(List<GeoStoreEntity> stores) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows go in one transaction, so one failing row leaves none of the list saved.
            this.insertionAdapter.insert(stores);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void delete(List<GeoStoreEntity> stores) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(stores);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
