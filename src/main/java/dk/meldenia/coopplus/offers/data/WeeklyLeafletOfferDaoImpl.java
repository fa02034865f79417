/*
 * Room-backed implementation of the weekly leaflet offer store, with rows deleted by catalogue.
 * Each WeeklyLeafletOffer is flattened into one row of fifteen columns. The first holds the
 * catalogue as a string from OfferCatalogueConverter, then seven columns hold the current week's
 * paper and seven the next week's, each prefixed with its field name. The constructor builds three
 * reusable statements: upsert, delete by catalogue and delete all. Every write runs inside a
 * transaction that commits only if the statement completes. loadAll reverses the mapping and
 * replace runs the superclass logic in one transaction.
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
import dk.meldenia.coopplus.core.store.OfferCatalogue;
import dk.meldenia.coopplus.offers.data.model.LeafletOffer;
import dk.meldenia.coopplus.offers.data.model.OfferCatalogueConverter;
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer;

import java.util.ArrayList;
import java.util.List;

public final class WeeklyLeafletOfferDaoImpl extends WeeklyLeafletOfferStore {
    /**
     * Shared by all three statements and by every transaction opened here.
     */
    private final RoomDatabase __db;

    /**
     * Used by save and saveAll; the adapter compiles its statement once and reuses it.
     */
    private final EntityInsertionAdapter<WeeklyLeafletOffer> __insertionAdapterOfWeeklyLeafletOffer;

    /**
     * Deletes by catalogue only; both delete overloads use it.
     */
    private final EntityDeletionOrUpdateAdapter<WeeklyLeafletOffer> __deletionAdapterOfWeeklyLeafletOffer;

    /**
     * Maps the OfferCatalogue to and from its stored string. The same instance serves binding and
     * reading, so stored keys round-trip.
     */
    private final OfferCatalogueConverter __offerCatalogueConverter = new OfferCatalogueConverter();

    /**
     * Converts each paper's four Instants to strings on write and back on read.
     */
    private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

    /**
     * Reusable DELETE of every row; deleteAll acquires and releases it around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WeeklyLeafletOfferDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWeeklyLeafletOffer = new EntityInsertionAdapter<WeeklyLeafletOffer>(__db) {
            @Override
            public String createQuery() {
                // Fifteen placeholders: slot 1 is the catalogue, slots 2 to 8 the current week
                // paper and 9 to 15 the next week paper. Each paper's slots run name, leafletUrl,
                // type, publicationStart, publicationEnd, validationStart, validationEnd. OR
                // REPLACE overwrites any row that conflicts on a unique key instead of failing.
                return "INSERT OR REPLACE INTO `WeeklyLeafletOffer` (`catalogue`,`currentWeekPaper_name`,`currentWeekPaper_leafletUrl`,`currentWeekPaper_type`,`currentWeekPaper_publicationStart`,`currentWeekPaper_publicationEnd`,`currentWeekPaper_validationStart`,`currentWeekPaper_validationEnd`,`nextWeekPaper_name`,`nextWeekPaper_leafletUrl`,`nextWeekPaper_type`,`nextWeekPaper_publicationStart`,`nextWeekPaper_publicationEnd`,`nextWeekPaper_validationStart`,`nextWeekPaper_validationEnd`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WeeklyLeafletOffer value) {
                final String _tmp;
                // The catalogue is stored as the converter's string; a null result is bound as
                // NULL.
                _tmp = __offerCatalogueConverter.toPrimitive(value.getCatalogue());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Read once, so the null check and all seven field reads use the same object.
                final LeafletOffer _tmpCurrentWeekPaper = value.getCurrentWeekPaper();
                if (_tmpCurrentWeekPaper != null) {
                    // Each nullable string becomes NULL because bindString rejects null.
                    if (_tmpCurrentWeekPaper.getName() == null) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindString(2, _tmpCurrentWeekPaper.getName());
                    }
                    if (_tmpCurrentWeekPaper.getLeafletUrl() == null) {
                        stmt.bindNull(3);
                    } else {
                        stmt.bindString(3, _tmpCurrentWeekPaper.getLeafletUrl());
                    }
                    if (_tmpCurrentWeekPaper.getType() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpCurrentWeekPaper.getType());
                    }
                    final String _tmp_1;
                    // Each date is bound as the converter's string; a null result is bound as
                    // NULL.
                    _tmp_1 = __dateTimeConverters.formatDate(_tmpCurrentWeekPaper.getPublicationStart());
                    if (_tmp_1 == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmp_1);
                    }
                    final String _tmp_2;
                    _tmp_2 = __dateTimeConverters.formatDate(_tmpCurrentWeekPaper.getPublicationEnd());
                    if (_tmp_2 == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmp_2);
                    }
                    final String _tmp_3;
                    _tmp_3 = __dateTimeConverters.formatDate(_tmpCurrentWeekPaper.getValidationStart());
                    if (_tmp_3 == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmp_3);
                    }
                    final String _tmp_4;
                    _tmp_4 = __dateTimeConverters.formatDate(_tmpCurrentWeekPaper.getValidationEnd());
                    if (_tmp_4 == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmp_4);
                    }
                } else {
                    // Without a current paper all seven slots are still bound. Otherwise, when
                    // saveAll reuses the statement, they would keep the previous offer's values.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                }
                // Same scheme as the current paper, shifted to slots 9 to 15.
                final LeafletOffer _tmpNextWeekPaper = value.getNextWeekPaper();
                if (_tmpNextWeekPaper != null) {
                    if (_tmpNextWeekPaper.getName() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindString(9, _tmpNextWeekPaper.getName());
                    }
                    if (_tmpNextWeekPaper.getLeafletUrl() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpNextWeekPaper.getLeafletUrl());
                    }
                    if (_tmpNextWeekPaper.getType() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpNextWeekPaper.getType());
                    }
                    final String _tmp_5;
                    _tmp_5 = __dateTimeConverters.formatDate(_tmpNextWeekPaper.getPublicationStart());
                    if (_tmp_5 == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmp_5);
                    }
                    final String _tmp_6;
                    _tmp_6 = __dateTimeConverters.formatDate(_tmpNextWeekPaper.getPublicationEnd());
                    if (_tmp_6 == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmp_6);
                    }
                    final String _tmp_7;
                    _tmp_7 = __dateTimeConverters.formatDate(_tmpNextWeekPaper.getValidationStart());
                    if (_tmp_7 == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, _tmp_7);
                    }
                    final String _tmp_8;
                    _tmp_8 = __dateTimeConverters.formatDate(_tmpNextWeekPaper.getValidationEnd());
                    if (_tmp_8 == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmp_8);
                    }
                } else {
                    // Nulls all seven next-week slots for the same statement-reuse reason as slots
                    // 2 to 8.
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                }
            }
        };
        this.__deletionAdapterOfWeeklyLeafletOffer = new EntityDeletionOrUpdateAdapter<WeeklyLeafletOffer>(__db) {
            @Override
            public String createQuery() {
                // Only the catalogue is bound. When the converter yields null, `catalogue` = NULL
                // matches no row and nothing is deleted.
                return "DELETE FROM `WeeklyLeafletOffer` WHERE `catalogue` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WeeklyLeafletOffer value) {
                final String _tmp;
                // Must convert the key exactly as the insert does, or the WHERE clause would not
                // match the stored string.
                _tmp = __offerCatalogueConverter.toPrimitive(value.getCatalogue());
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
                final String _query = "DELETE FROM WeeklyLeafletOffer";
                return _query;
            }
        };
    }

    @Override
    public void save(final WeeklyLeafletOffer offer) {
        // Room check that throws when this blocking call comes from a context inherited from a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the upsert back.
            __insertionAdapterOfWeeklyLeafletOffer.insert(offer);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final WeeklyLeafletOffer offer) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes the row whose catalogue matches this offer's; the offer's other fields play
            // no part.
            __deletionAdapterOfWeeklyLeafletOffer.handle(offer);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement returns for reuse even if the delete throws.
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
    public List<WeeklyLeafletOffer> loadAll() {
        final String _sql = "SELECT * from WeeklyLeafletOffer";
        // No placeholders, so zero arguments; the pooled query is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All fifteen column indexes are resolved by name before the loop; a missing column
            // throws at once.
            final int _cursorIndexOfCatalogue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catalogue");
            final int _cursorIndexOfCurrentWeekPaper_name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekPaper_name");
            final int _cursorIndexOfCurrentWeekPaper_leafletUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekPaper_leafletUrl");
            final int _cursorIndexOfCurrentWeekPaper_type = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekPaper_type");
            final int _cursorIndexOfCurrentWeekPaper_publicationStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekPaper_publicationStart");
            final int _cursorIndexOfCurrentWeekPaper_publicationEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekPaper_publicationEnd");
            final int _cursorIndexOfCurrentWeekPaper_validationStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekPaper_validationStart");
            final int _cursorIndexOfCurrentWeekPaper_validationEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeekPaper_validationEnd");
            final int _cursorIndexOfNextWeekPaper_name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextWeekPaper_name");
            final int _cursorIndexOfNextWeekPaper_leafletUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextWeekPaper_leafletUrl");
            final int _cursorIndexOfNextWeekPaper_type = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextWeekPaper_type");
            final int _cursorIndexOfNextWeekPaper_publicationStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextWeekPaper_publicationStart");
            final int _cursorIndexOfNextWeekPaper_publicationEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextWeekPaper_publicationEnd");
            final int _cursorIndexOfNextWeekPaper_validationStart = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextWeekPaper_validationStart");
            final int _cursorIndexOfNextWeekPaper_validationEnd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "nextWeekPaper_validationEnd");
            // Sized to the row count; an empty table yields an empty list.
            final List<WeeklyLeafletOffer> _result = new ArrayList<WeeklyLeafletOffer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WeeklyLeafletOffer _item;
                final OfferCatalogue _tmpCatalogue;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfCatalogue);
                // The stored string goes back through the same converter that wrote it.
                _tmpCatalogue = __offerCatalogueConverter.toEnum(_tmp);
                // An embedded paper is null when all of its columns are null
                final LeafletOffer _tmpCurrentWeekPaper;
                // A row with only currentWeekPaper_name set still builds a paper whose other six
                // fields are null. A paper saved with all seven values null is stored as seven
                // NULLs and comes back as null, not as an object.
                if (! (_cursor.isNull(_cursorIndexOfCurrentWeekPaper_name) && _cursor.isNull(_cursorIndexOfCurrentWeekPaper_leafletUrl) && _cursor.isNull(_cursorIndexOfCurrentWeekPaper_type) && _cursor.isNull(_cursorIndexOfCurrentWeekPaper_publicationStart) && _cursor.isNull(_cursorIndexOfCurrentWeekPaper_publicationEnd) && _cursor.isNull(_cursorIndexOfCurrentWeekPaper_validationStart) && _cursor.isNull(_cursorIndexOfCurrentWeekPaper_validationEnd))) {
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfCurrentWeekPaper_name);
                    final String _tmpLeafletUrl;
                    _tmpLeafletUrl = _cursor.getString(_cursorIndexOfCurrentWeekPaper_leafletUrl);
                    final String _tmpType;
                    _tmpType = _cursor.getString(_cursorIndexOfCurrentWeekPaper_type);
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfCurrentWeekPaper_publicationStart);
                    final org.threeten.bp.Instant _tmpPublicationStart;
                    // Each of the four dates is parsed from its stored string by the shared
                    // converter.
                    _tmpPublicationStart = __dateTimeConverters.parseDate(_tmp_1);
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfCurrentWeekPaper_publicationEnd);
                    final org.threeten.bp.Instant _tmpPublicationEnd;
                    _tmpPublicationEnd = __dateTimeConverters.parseDate(_tmp_2);
                    final String _tmp_3;
                    _tmp_3 = _cursor.getString(_cursorIndexOfCurrentWeekPaper_validationStart);
                    final org.threeten.bp.Instant _tmpValidationStart;
                    _tmpValidationStart = __dateTimeConverters.parseDate(_tmp_3);
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfCurrentWeekPaper_validationEnd);
                    final org.threeten.bp.Instant _tmpValidationEnd;
                    _tmpValidationEnd = __dateTimeConverters.parseDate(_tmp_4);
                    // Arguments are positional and must follow LeafletOffer's constructor order.
                    _tmpCurrentWeekPaper = new LeafletOffer(_tmpName,_tmpLeafletUrl,_tmpType,_tmpPublicationStart,_tmpPublicationEnd,_tmpValidationStart,_tmpValidationEnd);
                }  else  {
                    _tmpCurrentWeekPaper = null;
                }
                final LeafletOffer _tmpNextWeekPaper;
                // Same all-columns-null test for the next week paper, using its own seven indexes.
                if (! (_cursor.isNull(_cursorIndexOfNextWeekPaper_name) && _cursor.isNull(_cursorIndexOfNextWeekPaper_leafletUrl) && _cursor.isNull(_cursorIndexOfNextWeekPaper_type) && _cursor.isNull(_cursorIndexOfNextWeekPaper_publicationStart) && _cursor.isNull(_cursorIndexOfNextWeekPaper_publicationEnd) && _cursor.isNull(_cursorIndexOfNextWeekPaper_validationStart) && _cursor.isNull(_cursorIndexOfNextWeekPaper_validationEnd))) {
                    final String _tmpName_1;
                    _tmpName_1 = _cursor.getString(_cursorIndexOfNextWeekPaper_name);
                    final String _tmpLeafletUrl_1;
                    _tmpLeafletUrl_1 = _cursor.getString(_cursorIndexOfNextWeekPaper_leafletUrl);
                    final String _tmpType_1;
                    _tmpType_1 = _cursor.getString(_cursorIndexOfNextWeekPaper_type);
                    final String _tmp_5;
                    _tmp_5 = _cursor.getString(_cursorIndexOfNextWeekPaper_publicationStart);
                    final org.threeten.bp.Instant _tmpPublicationStart_1;
                    _tmpPublicationStart_1 = __dateTimeConverters.parseDate(_tmp_5);
                    final String _tmp_6;
                    _tmp_6 = _cursor.getString(_cursorIndexOfNextWeekPaper_publicationEnd);
                    final org.threeten.bp.Instant _tmpPublicationEnd_1;
                    _tmpPublicationEnd_1 = __dateTimeConverters.parseDate(_tmp_6);
                    final String _tmp_7;
                    _tmp_7 = _cursor.getString(_cursorIndexOfNextWeekPaper_validationStart);
                    final org.threeten.bp.Instant _tmpValidationStart_1;
                    _tmpValidationStart_1 = __dateTimeConverters.parseDate(_tmp_7);
                    final String _tmp_8;
                    _tmp_8 = _cursor.getString(_cursorIndexOfNextWeekPaper_validationEnd);
                    final org.threeten.bp.Instant _tmpValidationEnd_1;
                    _tmpValidationEnd_1 = __dateTimeConverters.parseDate(_tmp_8);
                    // Built only from the next-week columns held in the _1 locals, so the two
                    // papers never mix values.
                    _tmpNextWeekPaper = new LeafletOffer(_tmpName_1,_tmpLeafletUrl_1,_tmpType_1,_tmpPublicationStart_1,_tmpPublicationEnd_1,_tmpValidationStart_1,_tmpValidationEnd_1);
                }  else  {
                    _tmpNextWeekPaper = null;
                }
                // Catalogue, current paper, next paper, in constructor order; either paper may be
                // null.
                _item = new WeeklyLeafletOffer(_tmpCatalogue,_tmpCurrentWeekPaper,_tmpNextWeekPaper);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor close and query release run even if a row fails to convert.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void replace(final List<WeeklyLeafletOffer> toInsert, final List<WeeklyLeafletOffer> remove) {
        // Whatever super.replace does is kept only if it returns normally; transactions begun
        // inside it nest into this one.
        __db.beginTransaction();
        try {
            super.replace(toInsert, remove);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveAll(final List<WeeklyLeafletOffer> offers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes each offer in turn inside one transaction, so the batch is
            // all-or-nothing; an empty list commits an empty transaction.
            __insertionAdapterOfWeeklyLeafletOffer.insert(offers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final List<WeeklyLeafletOffer> offers) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the delete-by-catalogue statement once per offer; a catalogue with no row
            // deletes nothing and raises no error.
            __deletionAdapterOfWeeklyLeafletOffer.handleMultiple(offers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
