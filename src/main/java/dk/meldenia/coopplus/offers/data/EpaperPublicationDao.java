/*
 * Persists EpaperPublication rows in a Room table and rebuilds them, flattening the nested
 * branding and image objects into prefixed columns and storing the two run dates as text through
 * DateTimeConverters. Writes use an upsert adapter, a delete-by-id adapter and a shared statement
 * that clears the table, each inside its own transaction on the shared RoomDatabase. loadAll reads
 * every row back using column positions resolved by name, rebuilding the nested objects only when
 * their columns hold data. replace runs the superclass logic under a single transaction.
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

import dk.meldenia.coopplus.core.database.converters.DateTimeConverters;
import dk.meldenia.coopplus.offers.data.model.EpaperBranding;
import dk.meldenia.coopplus.offers.data.model.EpaperPublication;
import dk.meldenia.coopplus.offers.data.model.Images;

import java.util.ArrayList;
import java.util.List;

public final class EpaperPublicationDao extends EpaperPublicationStore {
    /**
     * Turns the runFrom and runTill Instants into text on write with formatDate and back on read
     * with parseDate; one instance serves both paths.
     */
    private final DateTimeConverters dateConverter = new DateTimeConverters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<EpaperPublication> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<EpaperPublication> deleteAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public EpaperPublicationDao(RoomDatabase __db) {
        this.database = __db;
        // Upserts all twelve columns; a row that collides on a key or unique column is overwritten
        // instead of raising a constraint error.
        this.insertAdapter = new EntityInsertionAdapter<EpaperPublication>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `EpaperPublication` (`id`,`ern`,`label`,`pageCount`,`offerCount`,`runFrom`,`runTill`,`branding_name`,`branding_website`,`image_view`,`image_zoom`,`image_thumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpaperPublication value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getErn() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getErn());
                }
                if (value.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabel());
                }
                // The two counts are bound as plain numbers with no null branch.
                stmt.bindLong(4, value.getPageCount());
                stmt.bindLong(5, value.getOfferCount());
                // A null text from the date converter is stored as NULL.
                String _tmp = EpaperPublicationDao.this.dateConverter.formatDate(value.getRunFrom());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                String _tmp2 = EpaperPublicationDao.this.dateConverter.formatDate(value.getRunTill());
                if (_tmp2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp2);
                }
                // Branding is flattened into branding_name and branding_website; a null branding
                // writes both as NULL, which loadAll reads back as no branding.
                EpaperBranding branding_product = value.getBranding();
                if (branding_product != null) {
                    if (branding_product.getName() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, branding_product.getName());
                    }
                    if (branding_product.getWebsite() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, branding_product.getWebsite());
                    }
                } else {
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                }
                // Images fill image_view, image_zoom and image_thumb the same way, all NULL when
                // the object is absent.
                Images image_product = value.getImages();
                if (image_product != null) {
                    if (image_product.getView() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, image_product.getView());
                    }
                    if (image_product.getZoom() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, image_product.getZoom());
                    }
                    if (image_product.getThumb() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, image_product.getThumb());
                    }
                } else {
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
            }
        };
        // Deletes match on id only; a null id binds NULL and removes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EpaperPublication>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `EpaperPublication` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EpaperPublication value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Clears every row; kept as a shared statement so the compiled form is reused between
        // calls.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM EpaperPublication";
            }
        };
    }

    @Override // dk.meldenia.coopplus.offers.data.EpaperPublicationStore
    public void delete(EpaperPublication publication) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(publication);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.EpaperPublicationStore
    public void save(EpaperPublication publication) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(publication);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.EpaperPublicationStore
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally after it ends, so the
        // statement returns to the pool even if the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call endTransaction rolls back, so a delete that throws leaves the
            // table unchanged.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.EpaperPublicationStore
    public List<EpaperPublication> loadAll() {
        // Pooled query with no arguments, returned to the pool in the finally below.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * from EpaperPublication", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _sql, false, null);
        try {
            // Positions are resolved once by name; a missing column throws rather than reading the
            // wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfErn = CursorUtil.getColumnIndexOrThrow(_cursor, "ern");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCount");
            int _cursorIndexOfOfferCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offerCount");
            int _cursorIndexOfRunFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "runFrom");
            int _cursorIndexOfRunTill = CursorUtil.getColumnIndexOrThrow(_cursor, "runTill");
            // Embedded fields are found by their prefixed column names.
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "branding_name");
            int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "branding_website");
            int _cursorIndexOfView = CursorUtil.getColumnIndexOrThrow(_cursor, "image_view");
            int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "image_zoom");
            int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "image_thumb");
            List<EpaperPublication> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpId = _cursor.getString(_cursorIndexOfId);
                String _tmpErn = _cursor.getString(_cursorIndexOfErn);
                String _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                int _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
                int _tmpOfferCount = _cursor.getInt(_cursorIndexOfOfferCount);
                String _tmp = _cursor.getString(_cursorIndexOfRunFrom);
                // parseDate turns the stored text back into an Instant.
                org.threeten.bp.Instant _tmpRunFrom = this.dateConverter.parseDate(_tmp);
                String _tmp_1 = _cursor.getString(_cursorIndexOfRunTill);
                org.threeten.bp.Instant _tmpRunTill = this.dateConverter.parseDate(_tmp_1);
                // Branding is rebuilt only when at least one of its two columns is non-null.
                // Example: saved with name "X" and website null, one column is non-null, so
                // EpaperBranding("X", null) is built; saved with both null, both columns are NULL
                // and the result has a null branding, not an empty object.
                EpaperBranding _tmpBranding = null;
                if (!_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfWebsite)) {
                    String _tmpName = _cursor.getString(_cursorIndexOfName);
                    String _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
                    _tmpBranding = new EpaperBranding(_tmpName, _tmpWebsite);
                }
                Images _tmpImages = null;
                // Same rule for images: any one of the three columns being non-null creates an
                // Images object, with the NULL columns passed as null.
                if (!_cursor.isNull(_cursorIndexOfView) || !_cursor.isNull(_cursorIndexOfZoom) || !_cursor.isNull(_cursorIndexOfThumb)) {
                    String _tmpView = _cursor.getString(_cursorIndexOfView);
                    String _tmpZoom = _cursor.getString(_cursorIndexOfZoom);
                    String _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                    _tmpImages = new Images(_tmpView, _tmpZoom, _tmpThumb);
                }
                // The constructor takes branding fourth and images last, unlike the column order.
                _result.add(new EpaperPublication(_tmpId, _tmpErn, _tmpLabel, _tmpBranding, _tmpPageCount, _tmpOfferCount, _tmpRunFrom, _tmpRunTill, _tmpImages));
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to the pool even when reading throws.
            _cursor.close();
            _sql.release();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.EpaperPublicationStore
    public void replace(List<EpaperPublication> oldValues, List<EpaperPublication> newValues) {
        this.database.beginTransaction();
        try {
            super.replace(oldValues, newValues);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.EpaperPublicationStore
    public void saveAll(List<EpaperPublication> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dk.meldenia.coopplus.offers.data.EpaperPublicationStore
    public void delete(List<EpaperPublication> items) {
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
