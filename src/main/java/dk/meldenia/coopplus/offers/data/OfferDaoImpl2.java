/*
 * Stores offers and their image URLs in a Room SQLite database, and implements the protected
 * storage hooks inherited from BaseOfferRepository. The constructor builds insert and delete
 * adapters that flatten an Offer's nested chain, prices, bonus and category into prefixed columns.
 * Each Offer reader rebuilds those nested objects from a cursor, and turns a column group that is
 * entirely NULL back into a null object. Enum and date fields pass through converter objects that
 * are used for both writes and reads, so both directions use the same text form. Writes that touch
 * both tables run in one transaction, and getOffersByType, loadAll and replace run the inherited
 * logic inside a transaction of their own.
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
import dk.meldenia.coopplus.offers.data.model.Bonus;
import dk.meldenia.coopplus.offers.data.model.Category2;
import dk.meldenia.coopplus.offers.data.model.Chain;
import dk.meldenia.coopplus.offers.data.model.ImageUrl;
import dk.meldenia.coopplus.offers.data.model.MonetaryValue;
import dk.meldenia.coopplus.offers.data.model.Offer;
import dk.meldenia.coopplus.offers.data.model.OfferType;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for offers and their image URLs.
 */
public final class OfferDaoImpl2 extends BaseOfferRepository {
    /**
     * Builds one adapter or shared statement per write operation. Each pairs an SQL string with
     * code that binds an entity's fields to that string's placeholders when the adapter runs.
     */
    public OfferDaoImpl2(RoomDatabase db) {
        // Must be assigned before anything else, because each adapter below receives __db in its
        // constructor. Reading the field before this line would hand every adapter null.
        this.__db = db;
        // Writes one Offer row per call. insertWithImages uses it inside its transaction.
        this.__insertionAdapterOfOffer = new EntityInsertionAdapter<Offer>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that clashes with an existing one on a primary key
                // or unique constraint replaces it instead of failing, so inserting the same offer
                // twice leaves one row with the newer values. The 31 placeholders match the 31
                // listed columns, and their order fixes every index used in bind below.
                return "INSERT OR REPLACE INTO `Offer` (`activityId`,`offerId`,`title`,`description`,`priceComparison`,`offerType`,`isFreeChoice`,`isAnglemark`,`isEcological`,`validFromDate`,`validToDate`,`amountDescription`,`amountLimitationsDescription`,`quantityDescription`,`chain_id`,`chain_name`,`price_value`,`price_suffix`,`price_text`,`normalPrice_value`,`normalPrice_suffix`,`normalPrice_text`,`savingsStatement_value`,`savingsStatement_suffix`,`savingsStatement_text`,`bonus_value`,`bonus_suffix`,`bonus_text`,`bonus_bonusMessage`,`category_name`,`category_sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder indexes are 1-based and follow the column list in createQuery:
            // activityId is 1, offerId 2, title 3, and so on up to category_sortOrder at 31.
            // Adding or moving a column means changing the list, the placeholder count and every
            // index after it, or values land in the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, Offer value) {
                // bindString does not accept null, so each nullable text field takes the bindNull
                // branch instead. A missing value is stored as SQL NULL, and getString returns
                // null for it when the row is read back.
                if (value.getActivityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getActivityId());
                }
                if (value.getOfferId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOfferId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescription());
                }
                if (value.getPriceComparison() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPriceComparison());
                }
                // The enum is stored as the text OfferTypeAdapter.toPrimitive produces. loadByType
                // converts its argument with the same call and the readers use toEnum on the same
                // adapter, so one enum value gives the same text on both sides. A null result from
                // the converter is stored as NULL.
                final String _tmp = __offerTypeAdapter.toPrimitive(value.getOfferType());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp);
                }
                final int _tmp_1;
                // Booleans are stored as integers: true becomes 1 and false 0. The readers treat
                // any non-zero value as true, so a row edited to hold 2 would still read as true.
                _tmp_1 = value.isFreeChoice() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isAnglemark() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isEcological() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
                final String _tmp_4;
                // Dates are stored as the text DateTimeConverters.formatTime returns, and
                // parseTime reads them back. If the converter yields null, NULL is stored and
                // parseTime later receives a null string for that column.
                _tmp_4 = __dateTimeConverters.formatTime(value.getValidFromDate());
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_4);
                }
                final String _tmp_5;
                _tmp_5 = __dateTimeConverters.formatTime(value.getValidToDate());
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_5);
                }
                if (value.getAmountDescription() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAmountDescription());
                }
                if (value.getAmountLimitationsDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAmountLimitationsDescription());
                }
                if (value.getQuantityDescription() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getQuantityDescription());
                }
                // The chain is flattened into chain_id and chain_name. A null chain writes NULL to
                // both, which is the only state the readers turn back into a null chain. A chain
                // with id 7 and no name writes 7 and NULL, and reads back as a Chain with id 7 and
                // a null name.
                final Chain _tmpChain = value.getChain();
                if (_tmpChain != null) {
                    stmt.bindLong(15, _tmpChain.getId());
                    if (_tmpChain.getName() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpChain.getName());
                    }
                } else {
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                final MonetaryValue _tmpPrice = value.getPrice();
                if (_tmpPrice != null) {
                    // Price, normal price and savings statement each use three columns: value,
                    // suffix and text. Whenever the object exists, its value is written through
                    // bindDouble and is therefore never NULL. A present MonetaryValue never leaves
                    // its group all NULL, so it reads back as non-null even when its suffix and
                    // text are null.
                    stmt.bindDouble(17, _tmpPrice.getValue());
                    if (_tmpPrice.getSuffix() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpPrice.getSuffix());
                    }
                    if (_tmpPrice.getText() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpPrice.getText());
                    }
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                }
                // Same three-column layout as price, at positions 20 to 22. A null normal price
                // writes NULL to all three.
                final MonetaryValue _tmpNormalPrice = value.getNormalPrice();
                if (_tmpNormalPrice != null) {
                    stmt.bindDouble(20, _tmpNormalPrice.getValue());
                    if (_tmpNormalPrice.getSuffix() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpNormalPrice.getSuffix());
                    }
                    if (_tmpNormalPrice.getText() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpNormalPrice.getText());
                    }
                } else {
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                }
                // Same layout again, at positions 23 to 25 for the savings statement.
                final MonetaryValue _tmpSavingsStatement = value.getSavingsStatement();
                if (_tmpSavingsStatement != null) {
                    stmt.bindDouble(23, _tmpSavingsStatement.getValue());
                    if (_tmpSavingsStatement.getSuffix() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpSavingsStatement.getSuffix());
                    }
                    if (_tmpSavingsStatement.getText() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpSavingsStatement.getText());
                    }
                } else {
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                // Bonus has a fourth column, bonus_bonusMessage, so its group spans positions 26
                // to 29. All four become NULL when the offer has no bonus.
                final Bonus _tmpBonus = value.getBonus();
                if (_tmpBonus != null) {
                    stmt.bindDouble(26, _tmpBonus.getValue());
                    if (_tmpBonus.getSuffix() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpBonus.getSuffix());
                    }
                    if (_tmpBonus.getText() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpBonus.getText());
                    }
                    if (_tmpBonus.getBonusMessage() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpBonus.getBonusMessage());
                    }
                } else {
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
                // A present category may store a NULL name, but its sortOrder is always bound as
                // an integer. Such a category never leaves both columns NULL, so it never reads
                // back as null.
                final Category2 _tmpCategory = value.getCategory();
                if (_tmpCategory != null) {
                    if (_tmpCategory.getName() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpCategory.getName());
                    }
                    stmt.bindLong(31, _tmpCategory.getSortOrder());
                } else {
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }
            }
        };
        // Writes image URL rows. insertWithImages passes a whole list, and inserting a list binds
        // and runs this statement once per element.
        this.__insertionAdapterOfImageUrl = new EntityInsertionAdapter<ImageUrl>(__db) {
            @Override
            public String createQuery() {
                // Uses the same replace-on-conflict rule as the Offer insert. Which columns count
                // as the key is set by the ImageUrl table's schema, not by this string.
                return "INSERT OR REPLACE INTO `ImageUrl` (`offerId`,`pictureType`,`url`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageUrl value) {
                if (value.getOfferId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOfferId());
                }
                // The picture type goes through PictureTypeAdapter, the same converter the delete
                // adapter and loadImageUrls use, so stored text and lookup text agree.
                final String _tmp = __pictureTypeAdapter.toPrimitive(value.getPictureType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUrl());
                }
            }
        };
        // Deletes image rows by the pair offerId and pictureType; the url column plays no part.
        // Two ImageUrl objects with the same offer and type but different URLs therefore target
        // the same row.
        this.__deletionAdapterOfImageUrl = new EntityDeletionOrUpdateAdapter<ImageUrl>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ImageUrl` WHERE `offerId` = ? AND `pictureType` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageUrl value) {
                if (value.getOfferId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getOfferId());
                }
                // A null from the converter binds NULL, and `pictureType = NULL` is never true in
                // SQL, so such an object deletes nothing.
                final String _tmp = __pictureTypeAdapter.toPrimitive(value.getPictureType());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
            }
        };
        // Deletes an offer by activityId alone; every other field of the passed Offer is ignored.
        // Passing a stale copy with the right activityId still removes the stored row.
        this.__deletionAdapterOfOffer = new EntityDeletionOrUpdateAdapter<Offer>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Offer` WHERE `activityId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Offer value) {
                // A null activityId binds NULL, which matches no row, so the delete affects zero
                // rows without an error.
                if (value.getActivityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getActivityId());
                }
            }
        };
        // A reusable compiled statement for wiping the Offer table. acquire hands out the
        // statement and release returns it, so deleteAll must pair the two calls.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the Offer table is named. This statement issues no delete against ImageUrl,
                // so image rows are removed only through deleteWithImages.
                final String _query = "DELETE FROM Offer";
                return _query;
            }
        };
    }

    /**
     * Shared by every adapter, statement and query in this class. It is also the database on which
     * all transactions here begin and end.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapters for the two tables. They are set once in the constructor and reused for
     * every write.
     */
    private final EntityInsertionAdapter<Offer> __insertionAdapterOfOffer;
    private final EntityInsertionAdapter<ImageUrl> __insertionAdapterOfImageUrl;
    /**
     * The converters are plain field initializers, which Java runs before the constructor body.
     * They already exist by the time any adapter's bind or reader uses them.
     */
    private final OfferType.OfferTypeAdapter __offerTypeAdapter = new OfferType.OfferTypeAdapter();
    private final DateTimeConverters __dateTimeConverters = new DateTimeConverters();
    /**
     * Converts ImageUrl.Type to and from stored text for both image adapters and for
     * loadImageUrls.
     */
    private final ImageUrl.Type.PictureTypeAdapter __pictureTypeAdapter = new ImageUrl.Type.PictureTypeAdapter();
    private final EntityDeletionOrUpdateAdapter<ImageUrl> __deletionAdapterOfImageUrl;
    /**
     * Removes an Offer row by activityId; deleteWithImages uses it after the image deletes.
     */
    private final EntityDeletionOrUpdateAdapter<Offer> __deletionAdapterOfOffer;
    /**
     * Backs deleteAll. The compiled statement is held here so repeated calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Runs the table-wide delete inside its own transaction, so it either removes every Offer row
     * or, if execution throws, none of them.
     */
    @Override
    public void deleteAll() {
        // Room check that throws when this blocking call is made from within a suspending
        // coroutine transaction.
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally, so it
        // goes back for reuse whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but the count is not used.
            // An already empty table simply removes zero rows.
            _stmt.executeUpdateDelete();
            // Reached only when the delete did not throw. Without this mark, endTransaction rolls
            // the work back.
            __db.setTransactionSuccessful();
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise; only then
            // is the statement released.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Writes an offer and its image URLs together. An exception from either insert skips
     * setTransactionSuccessful, and endTransaction then rolls back both.
     */
    @Override
    protected void insertWithImages(final Offer offer, final List<ImageUrl> imageUrls) {
        __db.assertNotSuspendingTransaction();
        // When a transaction is already open on __db, Android nests this one inside it. Its
        // changes become permanent only when the outermost transaction ends successfully.
        __db.beginTransaction();
        try {
            // The offer row goes in first, then each image URL in list order. With an empty list,
            // only the offer row is written.
            __insertionAdapterOfOffer.insert(offer);
            __insertionAdapterOfImageUrl.insert(imageUrls);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Parameters take the images first and then the offer, matching the order of the two deletes
     * inside.
     */
    @Override
    protected void deleteWithImages(final List<ImageUrl> imageUrls, final Offer offer) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the ImageUrl delete once per element, matching each row by
            // offerId and pictureType. The row count it returns is dropped.
            __deletionAdapterOfImageUrl.handleMultiple(imageUrls);
            // The offer is removed by activityId in the same transaction. A failure here also
            // restores the image rows deleted just before, because neither delete is committed.
            __deletionAdapterOfOffer.handle(offer);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads every Offer row and rebuilds each as an Offer with its nested objects. The query has
     * no ORDER BY, so order is whatever SQLite returns. Image URLs are not attached here;
     * loadImageUrls reads them separately.
     */
    @Override
    protected List<Offer> loadAllOffers() {
        // SELECT * depends on the table having every column looked up below. Extra columns are
        // ignored, but a missing one makes the lookup throw.
        final String _sql = "SELECT * from Offer";
        // Takes a pooled query object sized for zero bound arguments. It must go back through
        // release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for the cursor without first copying it, and null supplies no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop, so each row is then read
            // by index. getColumnIndexOrThrow throws IllegalArgumentException when a named column
            // is absent from the result.
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPriceComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "priceComparison");
            final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
            final int _cursorIndexOfIsFreeChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeChoice");
            final int _cursorIndexOfIsAnglemark = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnglemark");
            final int _cursorIndexOfIsEcological = CursorUtil.getColumnIndexOrThrow(_cursor, "isEcological");
            final int _cursorIndexOfValidFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validFromDate");
            final int _cursorIndexOfValidToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
            final int _cursorIndexOfAmountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDescription");
            final int _cursorIndexOfAmountLimitationsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "amountLimitationsDescription");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDescription");
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
            final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_name");
            final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "price_value");
            final int _cursorIndexOfPriceSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "price_suffix");
            final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "price_text");
            final int _cursorIndexOfNormalPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_value");
            final int _cursorIndexOfNormalPriceSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_suffix");
            final int _cursorIndexOfNormalPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_text");
            final int _cursorIndexOfSavingsStatementValue = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_value");
            final int _cursorIndexOfSavingsStatementSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_suffix");
            final int _cursorIndexOfSavingsStatementText = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_text");
            final int _cursorIndexOfBonusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_value");
            final int _cursorIndexOfBonusSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_suffix");
            final int _cursorIndexOfBonusText = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_text");
            final int _cursorIndexOfBonusBonusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_bonusMessage");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCategorySortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "category_sortOrder");
            // The row count only sizes the list in advance. An empty table gives an empty list,
            // never null.
            final List<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Offer _item;
                final String _tmpActivityId;
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                final String _tmpOfferId;
                _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpPriceComparison;
                _tmpPriceComparison = _cursor.getString(_cursorIndexOfPriceComparison);
                final OfferType _tmpOfferType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfOfferType);
                // The stored text goes back through toEnum, the inverse of the toPrimitive call
                // used by the insert adapter.
                _tmpOfferType = __offerTypeAdapter.toEnum(_tmp);
                final boolean _tmpIsFreeChoice;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeChoice);
                // Any non-zero integer reads as true: a stored 1 gives true and a stored 0 gives
                // false.
                _tmpIsFreeChoice = _tmp_1 != 0;
                final boolean _tmpIsAnglemark;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnglemark);
                _tmpIsAnglemark = _tmp_2 != 0;
                final boolean _tmpIsEcological;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEcological);
                _tmpIsEcological = _tmp_3 != 0;
                final org.threeten.bp.LocalDateTime _tmpValidFromDate;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfValidFromDate);
                // parseTime turns the stored text back into a LocalDateTime. A NULL column arrives
                // here as a null string.
                _tmpValidFromDate = __dateTimeConverters.parseTime(_tmp_4);
                final org.threeten.bp.LocalDateTime _tmpValidToDate;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfValidToDate);
                _tmpValidToDate = __dateTimeConverters.parseTime(_tmp_5);
                final String _tmpAmountDescription;
                _tmpAmountDescription = _cursor.getString(_cursorIndexOfAmountDescription);
                final String _tmpAmountLimitationsDescription;
                _tmpAmountLimitationsDescription = _cursor.getString(_cursorIndexOfAmountLimitationsDescription);
                final String _tmpQuantityDescription;
                _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
                final Chain _tmpChain;
                // A chain is rebuilt unless both of its columns are NULL, so one non-null column
                // is enough. chain_id 3 with a NULL name yields a Chain with id 3 and a null name,
                // while two NULLs yield no chain.
                if (!(_cursor.isNull(_cursorIndexOfChainId) && _cursor.isNull(_cursorIndexOfChainName))) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfChainId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfChainName);
                    _tmpChain = new Chain(_tmpId, _tmpName);
                } else {
                    _tmpChain = null;
                }
                final MonetaryValue _tmpPrice;
                // The three price columns follow the same all-NULL rule. Because the insert
                // adapter fills price_value whenever a price exists, a row it wrote reads back
                // with a null price only if it was saved without one.
                if (!(_cursor.isNull(_cursorIndexOfPriceValue) && _cursor.isNull(_cursorIndexOfPriceSuffix) && _cursor.isNull(_cursorIndexOfPriceText))) {
                    final double _tmpValue;
                    _tmpValue = _cursor.getDouble(_cursorIndexOfPriceValue);
                    final String _tmpSuffix;
                    _tmpSuffix = _cursor.getString(_cursorIndexOfPriceSuffix);
                    final String _tmpText;
                    _tmpText = _cursor.getString(_cursorIndexOfPriceText);
                    _tmpPrice = new MonetaryValue(_tmpValue,_tmpSuffix,_tmpText);
                } else {
                    _tmpPrice = null;
                }
                final MonetaryValue _tmpNormalPrice;
                if (!(_cursor.isNull(_cursorIndexOfNormalPriceValue) && _cursor.isNull(_cursorIndexOfNormalPriceSuffix) && _cursor.isNull(_cursorIndexOfNormalPriceText))) {
                    final double _tmpValue_1;
                    _tmpValue_1 = _cursor.getDouble(_cursorIndexOfNormalPriceValue);
                    final String _tmpSuffix_1;
                    _tmpSuffix_1 = _cursor.getString(_cursorIndexOfNormalPriceSuffix);
                    final String _tmpText_1;
                    _tmpText_1 = _cursor.getString(_cursorIndexOfNormalPriceText);
                    _tmpNormalPrice = new MonetaryValue(_tmpValue_1,_tmpSuffix_1,_tmpText_1);
                } else {
                    _tmpNormalPrice = null;
                }
                final MonetaryValue _tmpSavingsStatement;
                if (!(_cursor.isNull(_cursorIndexOfSavingsStatementValue) && _cursor.isNull(_cursorIndexOfSavingsStatementSuffix) && _cursor.isNull(_cursorIndexOfSavingsStatementText))) {
                    final double _tmpValue_2;
                    _tmpValue_2 = _cursor.getDouble(_cursorIndexOfSavingsStatementValue);
                    final String _tmpSuffix_2;
                    _tmpSuffix_2 = _cursor.getString(_cursorIndexOfSavingsStatementSuffix);
                    final String _tmpText_2;
                    _tmpText_2 = _cursor.getString(_cursorIndexOfSavingsStatementText);
                    _tmpSavingsStatement = new MonetaryValue(_tmpValue_2,_tmpSuffix_2,_tmpText_2);
                } else {
                    _tmpSavingsStatement = null;
                }
                final Bonus _tmpBonus;
                // Bonus is null only when all four of its columns are NULL, including
                // bonus_bonusMessage. A stored message alone is enough to rebuild a Bonus.
                if (!(_cursor.isNull(_cursorIndexOfBonusValue) && _cursor.isNull(_cursorIndexOfBonusSuffix) && _cursor.isNull(_cursorIndexOfBonusText) && _cursor.isNull(_cursorIndexOfBonusBonusMessage))) {
                    final double _tmpValue_3;
                    _tmpValue_3 = _cursor.getDouble(_cursorIndexOfBonusValue);
                    final String _tmpValueSuffix;
                    _tmpValueSuffix = _cursor.getString(_cursorIndexOfBonusSuffix);
                    final String _tmpText_3;
                    _tmpText_3 = _cursor.getString(_cursorIndexOfBonusText);
                    final String _tmpBonusMessage;
                    _tmpBonusMessage = _cursor.getString(_cursorIndexOfBonusBonusMessage);
                    _tmpBonus = new Bonus(_tmpValue_3,_tmpValueSuffix,_tmpText_3,_tmpBonusMessage);
                } else {
                    _tmpBonus = null;
                }
                final Category2 _tmpCategory;
                // A category is rebuilt whenever either its name or its sortOrder is non-NULL. A
                // NULL name with sortOrder 4 gives a category with a null name and order 4.
                if (!(_cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategorySortOrder))) {
                    final String _tmpName_1;
                    _tmpName_1 = _cursor.getString(_cursorIndexOfCategoryName);
                    final int _tmpSortOrder;
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfCategorySortOrder);
                    _tmpCategory = new Category2(_tmpName_1,_tmpSortOrder);
                } else {
                    _tmpCategory = null;
                }
                // Argument order follows the Offer constructor, not the column order: chain is
                // third, priceComparison ninth and offerType twelfth. Reordering the constructor's
                // parameters means reordering this call and the two like it in loadOffer and
                // loadByType.
                _item = new Offer(_tmpActivityId,_tmpOfferId,_tmpChain,_tmpTitle,_tmpDescription,_tmpPrice,_tmpNormalPrice,_tmpSavingsStatement,_tmpPriceComparison,_tmpBonus,_tmpCategory,_tmpOfferType,_tmpIsFreeChoice,_tmpIsAnglemark,_tmpIsEcological,_tmpValidFromDate,_tmpValidToDate,_tmpAmountDescription,_tmpAmountLimitationsDescription,_tmpQuantityDescription);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool even if reading a row
            // throws. Do not use either after this point.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every ImageUrl row whose offerId equals the argument, or an empty list when none
     * match. Rows come back in no guaranteed order.
     */
    @Override
    protected List<ImageUrl> loadImageUrls(String offerId) {
        final String _sql = "SELECT * from ImageUrl where offerId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null offerId binds NULL, and `offerId = NULL` is never true in SQL. The call then
        // returns an empty list, not the rows whose offerId is NULL.
        if (offerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, offerId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _cursorIndexOfPictureType = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureType");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            // Sized from the cursor's row count. Zero matching rows give an empty list.
            final List<ImageUrl> _result = new ArrayList<ImageUrl>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ImageUrl _item;
                final String _tmpOfferId;
                _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                final ImageUrl.Type _tmpPictureType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfPictureType);
                // Picture types pass through the same PictureTypeAdapter that the insert and
                // delete adapters use to write them.
                _tmpPictureType = __pictureTypeAdapter.toEnum(_tmp);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                // Arguments are offerId, pictureType and url, in the same order as the table's
                // columns.
                _item = new ImageUrl(_tmpOfferId,_tmpPictureType,_tmpUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released in finally, as in the other readers, so a failure while reading
            // does not leak the cursor or the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one offer by activityId and returns it, or null when no row matches.
     */
    @Override
    protected Offer loadOffer(String activityId) {
        final String _sql = "SELECT * FROM Offer WHERE activityId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null activityId binds NULL. That matches no row, so the method returns null.
        if (activityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, activityId);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor holds at most the rows with this activityId. Only the first is read below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPriceComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "priceComparison");
            final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
            final int _cursorIndexOfIsFreeChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeChoice");
            final int _cursorIndexOfIsAnglemark = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnglemark");
            final int _cursorIndexOfIsEcological = CursorUtil.getColumnIndexOrThrow(_cursor, "isEcological");
            final int _cursorIndexOfValidFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validFromDate");
            final int _cursorIndexOfValidToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
            final int _cursorIndexOfAmountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDescription");
            final int _cursorIndexOfAmountLimitationsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "amountLimitationsDescription");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDescription");
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
            final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_name");
            final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "price_value");
            final int _cursorIndexOfPriceSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "price_suffix");
            final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "price_text");
            final int _cursorIndexOfNormalPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_value");
            final int _cursorIndexOfNormalPriceSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_suffix");
            final int _cursorIndexOfNormalPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_text");
            final int _cursorIndexOfSavingsStatementValue = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_value");
            final int _cursorIndexOfSavingsStatementSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_suffix");
            final int _cursorIndexOfSavingsStatementText = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_text");
            final int _cursorIndexOfBonusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_value");
            final int _cursorIndexOfBonusSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_suffix");
            final int _cursorIndexOfBonusText = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_text");
            final int _cursorIndexOfBonusBonusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_bonusMessage");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCategorySortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "category_sortOrder");
            final Offer _result;
            // moveToFirst is false for an empty result, which leads to the null branch. If several
            // rows shared the activityId, only the first would be read and the rest ignored.
            if(_cursor.moveToFirst()) {
                final String _tmpActivityId;
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                final String _tmpOfferId;
                _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpPriceComparison;
                _tmpPriceComparison = _cursor.getString(_cursorIndexOfPriceComparison);
                final OfferType _tmpOfferType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfOfferType);
                _tmpOfferType = __offerTypeAdapter.toEnum(_tmp);
                final boolean _tmpIsFreeChoice;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeChoice);
                _tmpIsFreeChoice = _tmp_1 != 0;
                final boolean _tmpIsAnglemark;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsAnglemark);
                _tmpIsAnglemark = _tmp_2 != 0;
                final boolean _tmpIsEcological;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsEcological);
                _tmpIsEcological = _tmp_3 != 0;
                final org.threeten.bp.LocalDateTime _tmpValidFromDate;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfValidFromDate);
                _tmpValidFromDate = __dateTimeConverters.parseTime(_tmp_4);
                final org.threeten.bp.LocalDateTime _tmpValidToDate;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfValidToDate);
                _tmpValidToDate = __dateTimeConverters.parseTime(_tmp_5);
                final String _tmpAmountDescription;
                _tmpAmountDescription = _cursor.getString(_cursorIndexOfAmountDescription);
                final String _tmpAmountLimitationsDescription;
                _tmpAmountLimitationsDescription = _cursor.getString(_cursorIndexOfAmountLimitationsDescription);
                final String _tmpQuantityDescription;
                _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
                final Chain _tmpChain;
                // Same nullability rule as in loadAllOffers: the chain is null only when both
                // chain columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfChainId) && _cursor.isNull(_cursorIndexOfChainName))) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfChainId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfChainName);
                    _tmpChain = new Chain(_tmpId, _tmpName);
                } else {
                    _tmpChain = null;
                }
                final MonetaryValue _tmpPrice;
                if (!(_cursor.isNull(_cursorIndexOfPriceValue) && _cursor.isNull(_cursorIndexOfPriceSuffix) && _cursor.isNull(_cursorIndexOfPriceText))) {
                    final double _tmpValue;
                    _tmpValue = _cursor.getDouble(_cursorIndexOfPriceValue);
                    final String _tmpSuffix;
                    _tmpSuffix = _cursor.getString(_cursorIndexOfPriceSuffix);
                    final String _tmpText;
                    _tmpText = _cursor.getString(_cursorIndexOfPriceText);
                    _tmpPrice = new MonetaryValue(_tmpValue,_tmpSuffix,_tmpText);
                } else {
                    _tmpPrice = null;
                }
                final MonetaryValue _tmpNormalPrice;
                if (!(_cursor.isNull(_cursorIndexOfNormalPriceValue) && _cursor.isNull(_cursorIndexOfNormalPriceSuffix) && _cursor.isNull(_cursorIndexOfNormalPriceText))) {
                    final double _tmpValue_1;
                    _tmpValue_1 = _cursor.getDouble(_cursorIndexOfNormalPriceValue);
                    final String _tmpSuffix_1;
                    _tmpSuffix_1 = _cursor.getString(_cursorIndexOfNormalPriceSuffix);
                    final String _tmpText_1;
                    _tmpText_1 = _cursor.getString(_cursorIndexOfNormalPriceText);
                    _tmpNormalPrice = new MonetaryValue(_tmpValue_1,_tmpSuffix_1,_tmpText_1);
                } else {
                    _tmpNormalPrice = null;
                }
                final MonetaryValue _tmpSavingsStatement;
                if (!(_cursor.isNull(_cursorIndexOfSavingsStatementValue) && _cursor.isNull(_cursorIndexOfSavingsStatementSuffix) && _cursor.isNull(_cursorIndexOfSavingsStatementText))) {
                    final double _tmpValue_2;
                    _tmpValue_2 = _cursor.getDouble(_cursorIndexOfSavingsStatementValue);
                    final String _tmpSuffix_2;
                    _tmpSuffix_2 = _cursor.getString(_cursorIndexOfSavingsStatementSuffix);
                    final String _tmpText_2;
                    _tmpText_2 = _cursor.getString(_cursorIndexOfSavingsStatementText);
                    _tmpSavingsStatement = new MonetaryValue(_tmpValue_2,_tmpSuffix_2,_tmpText_2);
                } else {
                    _tmpSavingsStatement = null;
                }
                final Bonus _tmpBonus;
                if (!(_cursor.isNull(_cursorIndexOfBonusValue) && _cursor.isNull(_cursorIndexOfBonusSuffix) && _cursor.isNull(_cursorIndexOfBonusText) && _cursor.isNull(_cursorIndexOfBonusBonusMessage))) {
                    final double _tmpValue_3;
                    _tmpValue_3 = _cursor.getDouble(_cursorIndexOfBonusValue);
                    final String _tmpValueSuffix;
                    _tmpValueSuffix = _cursor.getString(_cursorIndexOfBonusSuffix);
                    final String _tmpText_3;
                    _tmpText_3 = _cursor.getString(_cursorIndexOfBonusText);
                    final String _tmpBonusMessage;
                    _tmpBonusMessage = _cursor.getString(_cursorIndexOfBonusBonusMessage);
                    _tmpBonus = new Bonus(_tmpValue_3,_tmpValueSuffix,_tmpText_3,_tmpBonusMessage);
                } else {
                    _tmpBonus = null;
                }
                final Category2 _tmpCategory;
                if (!(_cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategorySortOrder))) {
                    final String _tmpName_1;
                    _tmpName_1 = _cursor.getString(_cursorIndexOfCategoryName);
                    final int _tmpSortOrder;
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfCategorySortOrder);
                    _tmpCategory = new Category2(_tmpName_1,_tmpSortOrder);
                } else {
                    _tmpCategory = null;
                }
                // The Offer is built field for field as in loadAllOffers. A change to how one
                // field is stored or read must be made in all three Offer readers and in the
                // insert adapter.
                _result = new Offer(_tmpActivityId,_tmpOfferId,_tmpChain,_tmpTitle,_tmpDescription,_tmpPrice,_tmpNormalPrice,_tmpSavingsStatement,_tmpPriceComparison,_tmpBonus,_tmpCategory,_tmpOfferType,_tmpIsFreeChoice,_tmpIsAnglemark,_tmpIsEcological,_tmpValidFromDate,_tmpValidToDate,_tmpAmountDescription,_tmpAmountLimitationsDescription,_tmpQuantityDescription);
            } else {
                _result = null;
            }
            // Null here means no matching row. Callers must handle it, since no exception signals
            // the miss.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the offers whose stored offerType text equals the text made from the argument, in no
     * guaranteed order.
     */
    @Override
    protected List<Offer> loadByType(OfferType offerType) {
        final String _sql = "SELECT * from Offer WHERE offerType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The argument is converted with the same toPrimitive call the insert adapter uses, which
        // is what lets the SQL equality line up with stored rows. If the converter yields null,
        // NULL is bound and no row matches, giving an empty list.
        final String _tmp = __offerTypeAdapter.toPrimitive(offerType);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
            final int _cursorIndexOfOfferId = CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPriceComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "priceComparison");
            final int _cursorIndexOfOfferType = CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
            final int _cursorIndexOfIsFreeChoice = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeChoice");
            final int _cursorIndexOfIsAnglemark = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnglemark");
            final int _cursorIndexOfIsEcological = CursorUtil.getColumnIndexOrThrow(_cursor, "isEcological");
            final int _cursorIndexOfValidFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validFromDate");
            final int _cursorIndexOfValidToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
            final int _cursorIndexOfAmountDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "amountDescription");
            final int _cursorIndexOfAmountLimitationsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "amountLimitationsDescription");
            final int _cursorIndexOfQuantityDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDescription");
            final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
            final int _cursorIndexOfChainName = CursorUtil.getColumnIndexOrThrow(_cursor, "chain_name");
            final int _cursorIndexOfPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "price_value");
            final int _cursorIndexOfPriceSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "price_suffix");
            final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "price_text");
            final int _cursorIndexOfNormalPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_value");
            final int _cursorIndexOfNormalPriceSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_suffix");
            final int _cursorIndexOfNormalPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_text");
            final int _cursorIndexOfSavingsStatementValue = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_value");
            final int _cursorIndexOfSavingsStatementSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_suffix");
            final int _cursorIndexOfSavingsStatementText = CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_text");
            final int _cursorIndexOfBonusValue = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_value");
            final int _cursorIndexOfBonusSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_suffix");
            final int _cursorIndexOfBonusText = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_text");
            final int _cursorIndexOfBonusBonusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_bonusMessage");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfCategorySortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "category_sortOrder");
            // An empty list results when no offer has this type.
            final List<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Offer _item;
                final String _tmpActivityId;
                _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
                final String _tmpOfferId;
                _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpPriceComparison;
                _tmpPriceComparison = _cursor.getString(_cursorIndexOfPriceComparison);
                final OfferType _tmpOfferType;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfOfferType);
                // Each row's type is read back from the table itself, not copied from the
                // argument. The value then goes through toEnum like any other read.
                _tmpOfferType = __offerTypeAdapter.toEnum(_tmp_1);
                final boolean _tmpIsFreeChoice;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsFreeChoice);
                _tmpIsFreeChoice = _tmp_2 != 0;
                final boolean _tmpIsAnglemark;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAnglemark);
                _tmpIsAnglemark = _tmp_3 != 0;
                final boolean _tmpIsEcological;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsEcological);
                _tmpIsEcological = _tmp_4 != 0;
                final org.threeten.bp.LocalDateTime _tmpValidFromDate;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfValidFromDate);
                _tmpValidFromDate = __dateTimeConverters.parseTime(_tmp_5);
                final org.threeten.bp.LocalDateTime _tmpValidToDate;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfValidToDate);
                _tmpValidToDate = __dateTimeConverters.parseTime(_tmp_6);
                final String _tmpAmountDescription;
                _tmpAmountDescription = _cursor.getString(_cursorIndexOfAmountDescription);
                final String _tmpAmountLimitationsDescription;
                _tmpAmountLimitationsDescription = _cursor.getString(_cursorIndexOfAmountLimitationsDescription);
                final String _tmpQuantityDescription;
                _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
                final Chain _tmpChain;
                if (!(_cursor.isNull(_cursorIndexOfChainId) && _cursor.isNull(_cursorIndexOfChainName))) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfChainId);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfChainName);
                    _tmpChain = new Chain(_tmpId, _tmpName);
                } else {
                    _tmpChain = null;
                }
                final MonetaryValue _tmpPrice;
                if (!(_cursor.isNull(_cursorIndexOfPriceValue) && _cursor.isNull(_cursorIndexOfPriceSuffix) && _cursor.isNull(_cursorIndexOfPriceText))) {
                    final double _tmpValue;
                    _tmpValue = _cursor.getDouble(_cursorIndexOfPriceValue);
                    final String _tmpSuffix;
                    _tmpSuffix = _cursor.getString(_cursorIndexOfPriceSuffix);
                    final String _tmpText;
                    _tmpText = _cursor.getString(_cursorIndexOfPriceText);
                    _tmpPrice = new MonetaryValue(_tmpValue,_tmpSuffix,_tmpText);
                } else {
                    _tmpPrice = null;
                }
                final MonetaryValue _tmpNormalPrice;
                if (!(_cursor.isNull(_cursorIndexOfNormalPriceValue) && _cursor.isNull(_cursorIndexOfNormalPriceSuffix) && _cursor.isNull(_cursorIndexOfNormalPriceText))) {
                    final double _tmpValue_1;
                    _tmpValue_1 = _cursor.getDouble(_cursorIndexOfNormalPriceValue);
                    final String _tmpSuffix_1;
                    _tmpSuffix_1 = _cursor.getString(_cursorIndexOfNormalPriceSuffix);
                    final String _tmpText_1;
                    _tmpText_1 = _cursor.getString(_cursorIndexOfNormalPriceText);
                    _tmpNormalPrice = new MonetaryValue(_tmpValue_1,_tmpSuffix_1,_tmpText_1);
                } else {
                    _tmpNormalPrice = null;
                }
                final MonetaryValue _tmpSavingsStatement;
                if (!(_cursor.isNull(_cursorIndexOfSavingsStatementValue) && _cursor.isNull(_cursorIndexOfSavingsStatementSuffix) && _cursor.isNull(_cursorIndexOfSavingsStatementText))) {
                    final double _tmpValue_2;
                    _tmpValue_2 = _cursor.getDouble(_cursorIndexOfSavingsStatementValue);
                    final String _tmpSuffix_2;
                    _tmpSuffix_2 = _cursor.getString(_cursorIndexOfSavingsStatementSuffix);
                    final String _tmpText_2;
                    _tmpText_2 = _cursor.getString(_cursorIndexOfSavingsStatementText);
                    _tmpSavingsStatement = new MonetaryValue(_tmpValue_2,_tmpSuffix_2,_tmpText_2);
                } else {
                    _tmpSavingsStatement = null;
                }
                final Bonus _tmpBonus;
                if (!(_cursor.isNull(_cursorIndexOfBonusValue) && _cursor.isNull(_cursorIndexOfBonusSuffix) && _cursor.isNull(_cursorIndexOfBonusText) && _cursor.isNull(_cursorIndexOfBonusBonusMessage))) {
                    final double _tmpValue_3;
                    _tmpValue_3 = _cursor.getDouble(_cursorIndexOfBonusValue);
                    final String _tmpValueSuffix;
                    _tmpValueSuffix = _cursor.getString(_cursorIndexOfBonusSuffix);
                    final String _tmpText_3;
                    _tmpText_3 = _cursor.getString(_cursorIndexOfBonusText);
                    final String _tmpBonusMessage;
                    _tmpBonusMessage = _cursor.getString(_cursorIndexOfBonusBonusMessage);
                    _tmpBonus = new Bonus(_tmpValue_3,_tmpValueSuffix,_tmpText_3,_tmpBonusMessage);
                } else {
                    _tmpBonus = null;
                }
                final Category2 _tmpCategory;
                if (!(_cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategorySortOrder))) {
                    final String _tmpName_1;
                    _tmpName_1 = _cursor.getString(_cursorIndexOfCategoryName);
                    final int _tmpSortOrder;
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfCategorySortOrder);
                    _tmpCategory = new Category2(_tmpName_1,_tmpSortOrder);
                } else {
                    _tmpCategory = null;
                }
                // Built with the same argument order as the other two Offer readers.
                _item = new Offer(_tmpActivityId,_tmpOfferId,_tmpChain,_tmpTitle,_tmpDescription,_tmpPrice,_tmpNormalPrice,_tmpSavingsStatement,_tmpPriceComparison,_tmpBonus,_tmpCategory,_tmpOfferType,_tmpIsFreeChoice,_tmpIsAnglemark,_tmpIsEcological,_tmpValidFromDate,_tmpValidToDate,_tmpAmountDescription,_tmpAmountLimitationsDescription,_tmpQuantityDescription);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Released in finally, so the pooled query is returned even when reading fails.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the inherited getOffersByType between beginTransaction and endTransaction on __db. Any
     * database work it does through this object therefore belongs to that one transaction.
     */
    @Override
    public List<Offer> getOffersByType(OfferType offerType) {
        __db.beginTransaction();
        try {
            List<Offer> _result = super.getOffersByType(offerType);
            // Marked successful only after super returns. If it throws, the return is skipped,
            // endTransaction rolls back, and the exception propagates.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Wraps the inherited loadAll in one transaction on __db. Reads it makes through this object's
     * loaders run inside it.
     */
    @Override
    public List<Offer> loadAll() {
        __db.beginTransaction();
        try {
            List<Offer> _result = super.loadAll();
            // The result is returned after this mark and only becomes final when endTransaction in
            // finally runs.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the inherited replace as one transaction. If it throws partway, endTransaction rolls
     * back every write it made on this database, so the tables are left as they were before the
     * call.
     */
    @Override
    public void replace(List<Offer> existingOffers, List<Offer> newOffers) {
        __db.beginTransaction();
        try {
            super.replace(existingOffers, newOffers);
            // Reached only if super.replace returned normally. Its writes are committed when
            // endTransaction runs just after.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
