/*
 * Stores news-feed items in the SQLite table NewsFeedItem through Room and rebuilds them from it.
 * Each item becomes one row of 40 columns. Its optional in-app call to action, and that action's
 * optional values, are spread over columns whose names start with inAppAction_. The constructor
 * builds three statement helpers once: an INSERT OR REPLACE adapter, a delete-by-id adapter and a
 * shared delete-all statement. Every write method runs its helper inside its own transaction, so a
 * thrown exception rolls the write back. The date, feed-type and retail-group converters translate
 * typed fields to stored text and back, so bind and loadAll must agree column for column.
 */
package dk.meldenia.coopplus.newsfeed.data;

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
import dk.meldenia.coopplus.core.store.RetailGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract operations of NewsFeedDao. Every statement runs against the single
 * database passed to the constructor.
 */
public final class NewsFeedItemDaoImpl extends NewsFeedDao {
  /**
   * Each method opens and ends transactions on this instance, and all three helpers are built on
   * it. A helper's statement therefore joins whatever transaction the calling method has open.
   */
  private final RoomDatabase database;

  /**
   * Reuses one INSERT OR REPLACE statement. A new row that breaks a uniqueness constraint replaces
   * the row it conflicts with instead of raising an error, so saving an item twice updates it in
   * place.
   */
  private final EntityInsertionAdapter<NewsFeedItem> insertionAdapter;

  /**
   * Formats publishedAt and expiresAt to text in bind and parses them back in loadAll. If
   * formatDate returns null, the column is stored as SQL NULL.
   */
  private final DateTimeConverters dateConverter = new DateTimeConverters();

  /**
   * Stores the feed type as the text from toName and reads it back with fromString. The two must
   * stay inverse, or loaded items get a different feed type.
   */
  private final FeedType.FeedTypeAdapter feedTypeConverter = new FeedType.FeedTypeAdapter();

  /**
   * Converts the retail group of the action values to a string with toPrimitive and back with
   * toEnum.
   */
  private final RetailGroupConverter retailGroupConverter = new RetailGroupConverter();

  /**
   * Matches rows by id only. Every other field of the item passed in is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<NewsFeedItem> deletionAdapter;

  /**
   * A reusable statement handed out by acquire and returned by release. Each acquire must be
   * paired with a release.
   */
  private final SharedSQLiteStatement deleteAllQuery;

  /**
   * Only builds the three helpers around the given database. Nothing is read or written until one
   * of the methods below is called.
   */
  public NewsFeedItemDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<NewsFeedItem>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 40 placeholders are positional. The indexes 1 to 40 used in bind
        // follow this order exactly, so adding or moving a column means changing this list, the
        // placeholder count and every index in bind together.
        return "INSERT OR REPLACE INTO `NewsFeedItem` (`id`,`memberNumber`,`title`,`longDescription`,`publishedAt`,`expiresAt`,`feedType`,`priority`,`imageUrl`,`videoUrl`,`videoUrlThumbnail`,`url`,`linkText`,`buttonLinkText`,`header`,`inAppAction_inAppAction`,`inAppAction_values_storeName`,`inAppAction_values_deepLinkUrl`,`inAppAction_values_priceDescription`,`inAppAction_values_price`,`inAppAction_values_kardexId`,`inAppAction_values_fromSystemId`,`inAppAction_values_receiptId`,`inAppAction_values_membershipId`,`inAppAction_values_retailGroup`,`inAppAction_values_shopName`,`inAppAction_values_transactionId`,`inAppAction_values_partnerName`,`inAppAction_values_type`,`inAppAction_values_loyaltyScheme`,`inAppAction_values_partnerLogoUrl`,`inAppAction_values_totalCashDiscount`,`inAppAction_values_earnedStamps`,`inAppAction_values_totalStamps`,`inAppAction_values_productBonus`,`inAppAction_values_fixedBonus`,`inAppAction_values_coopBankBonus`,`inAppAction_values_localBonus`,`inAppAction_values_totalBonus`,`inAppAction_values_selfCheckoutSessionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsFeedItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Bound without a null check. loadAll reads memberNumber back as a primitive int, and
        // priority is handled the same way at index 8.
        stmt.bindLong(2, value.getMemberNumber());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongDescription());
        }
        // The Instant is turned into text first, and the null check applies to the converter's
        // result rather than to the raw field.
        final String _tmp = dateConverter.formatDate(value.getPublishedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = dateConverter.formatDate(value.getExpiresAt());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // The feed type is stored by name, so the stored text depends on the converter and not on
        // any ordinal.
        final String _tmp_2 = feedTypeConverter.toName(value.getFeedType());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        stmt.bindLong(8, value.getPriority());
        if (value.getImageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImageUrl());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVideoUrl());
        }
        if (value.getVideoUrlThumbnail() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVideoUrlThumbnail());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        if (value.getLinkText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLinkText());
        }
        if (value.getButtonLinkText() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonLinkText());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHeader());
        }
        // There are three cases. With no call to action, columns 16 to 40 are all NULL. With an
        // action but no values, column 16 holds the action code and columns 17 to 40 are NULL.
        // With both, every column is bound from its field. loadAll tells these cases apart only by
        // which columns are NULL.
        final NewsFeedInAppCallToAction _tmpInAppCallToAction = value.getInAppCallToAction();
        if (_tmpInAppCallToAction != null) {
          // The action code is bound as a long and read back with getInt. It is bound whenever a
          // call to action exists, which is what loadAll relies on to detect one.
          stmt.bindLong(16, _tmpInAppCallToAction.getInAppAction());
          final InAppActionValuesImpl _tmpValues = _tmpInAppCallToAction.getValues();
          if (_tmpValues != null) {
            if (_tmpValues.getStoreName() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpValues.getStoreName());
            }
            if (_tmpValues.getDeepLinkUrl() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpValues.getDeepLinkUrl());
            }
            if (_tmpValues.getPriceDescription() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpValues.getPriceDescription());
            }
            // Bound as a double. loadAll reads this column with getFloat into a Float. The same
            // pairing holds for totalCashDiscount and the five bonus columns.
            if (_tmpValues.getPrice() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindDouble(20, _tmpValues.getPrice());
            }
            // kardexId and fromSystemId are bound as longs and read back with getInt into an
            // Integer.
            if (_tmpValues.getKardexId() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindLong(21, _tmpValues.getKardexId());
            }
            if (_tmpValues.getFromSystemId() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindLong(22, _tmpValues.getFromSystemId());
            }
            if (_tmpValues.getReceiptId() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpValues.getReceiptId());
            }
            if (_tmpValues.getMembershipId() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpValues.getMembershipId());
            }
            // The retail group goes through the converter before binding. A null result from
            // toPrimitive becomes SQL NULL.
            final String _tmp_3 = retailGroupConverter.toPrimitive(_tmpValues.getRetailGroup());
            if (_tmp_3 == null) {
              stmt.bindNull(25);
            } else {
              stmt.bindString(25, _tmp_3);
            }
            if (_tmpValues.getShopName() == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpValues.getShopName());
            }
            // transactionId is bound as a long and read back with getLong, so its full 64-bit
            // range round-trips. The integer-typed values around it are read back as int.
            if (_tmpValues.getTransactionId() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindLong(27, _tmpValues.getTransactionId());
            }
            if (_tmpValues.getPartnerName() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpValues.getPartnerName());
            }
            if (_tmpValues.getType() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpValues.getType());
            }
            if (_tmpValues.getLoyaltyScheme() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpValues.getLoyaltyScheme());
            }
            if (_tmpValues.getPartnerLogoUrl() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpValues.getPartnerLogoUrl());
            }
            if (_tmpValues.getTotalCashDiscount() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindDouble(32, _tmpValues.getTotalCashDiscount());
            }
            if (_tmpValues.getEarnedStamps() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindLong(33, _tmpValues.getEarnedStamps());
            }
            if (_tmpValues.getTotalStamps() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindLong(34, _tmpValues.getTotalStamps());
            }
            if (_tmpValues.getProductBonus() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindDouble(35, _tmpValues.getProductBonus());
            }
            if (_tmpValues.getFixedBonus() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindDouble(36, _tmpValues.getFixedBonus());
            }
            if (_tmpValues.getCoopBankBonus() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindDouble(37, _tmpValues.getCoopBankBonus());
            }
            if (_tmpValues.getLocalBonus() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindDouble(38, _tmpValues.getLocalBonus());
            }
            if (_tmpValues.getTotalBonus() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindDouble(39, _tmpValues.getTotalBonus());
            }
            if (_tmpValues.getSelfCheckoutSessionId() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindString(40, _tmpValues.getSelfCheckoutSessionId());
            }
          } else {
            // With an action but no values, every value column is still bound explicitly. The
            // statement is reused and keeps its bindings between executions, so skipping these
            // could leave values from the previously saved item.
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
            stmt.bindNull(40);
          }
        } else {
          // With no call to action, all 25 columns, the action code included, are bound to NULL.
          // loadAll then sees every one NULL and restores a null call to action.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NewsFeedItem>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the row whose id matches. The adapter binds each item's id into this
        // placeholder.
        return "DELETE FROM `NewsFeedItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsFeedItem value) {
        // A null id binds NULL. In SQL, `id = NULL` is never true, so deleting an item without an
        // id removes no row and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.deleteAllQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of the table.
        final String _query = "DELETE FROM NewsFeedItem";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room's guard that rejects this blocking call while a coroutine-based transaction is open and
    // the call is made outside it. The check comes before any work starts.
    database.assertNotSuspendingTransaction();
    // The statement is released in the finally block after endTransaction, so it goes back for
    // reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllQuery.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw. Otherwise endTransaction runs without success
      // being marked and the delete is rolled back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllQuery.release(_stmt);
    }
  }

  @Override
  public void delete(NewsFeedItem feedItem) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(feedItem);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void save(NewsFeedItem item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<NewsFeedItem> loadAll() {
    final String _sql = "SELECT * from NewsFeedItem";
    // Takes a query object with zero bind arguments. It is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Every column position is looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column makes getColumnIndexOrThrow throw before any
      // row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNumber");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
      final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "publishedAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfFeedType = CursorUtil.getColumnIndexOrThrow(_cursor, "feedType");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
      final int _cursorIndexOfVideoUrlThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrlThumbnail");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "linkText");
      final int _cursorIndexOfButtonLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonLinkText");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfInAppCallToActionInAppAction = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_inAppAction");
      final int _cursorIndexOfInAppCallToActionValuesStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_storeName");
      final int _cursorIndexOfInAppCallToActionValuesDeepLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_deepLinkUrl");
      final int _cursorIndexOfInAppCallToActionValuesPriceDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_priceDescription");
      final int _cursorIndexOfInAppCallToActionValuesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_price");
      final int _cursorIndexOfInAppCallToActionValuesKardexId = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_kardexId");
      final int _cursorIndexOfInAppCallToActionValuesFromSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_fromSystemId");
      final int _cursorIndexOfInAppCallToActionValuesReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_receiptId");
      final int _cursorIndexOfInAppCallToActionValuesMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_membershipId");
      final int _cursorIndexOfInAppCallToActionValuesRetailGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_retailGroup");
      final int _cursorIndexOfInAppCallToActionValuesShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_shopName");
      final int _cursorIndexOfInAppCallToActionValuesTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_transactionId");
      final int _cursorIndexOfInAppCallToActionValuesPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_partnerName");
      final int _cursorIndexOfInAppCallToActionValuesType = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_type");
      final int _cursorIndexOfInAppCallToActionValuesLoyaltyScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_loyaltyScheme");
      final int _cursorIndexOfInAppCallToActionValuesPartnerLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_partnerLogoUrl");
      final int _cursorIndexOfInAppCallToActionValuesTotalCashDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_totalCashDiscount");
      final int _cursorIndexOfInAppCallToActionValuesEarnedStamps = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_earnedStamps");
      final int _cursorIndexOfInAppCallToActionValuesTotalStamps = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_totalStamps");
      final int _cursorIndexOfInAppCallToActionValuesProductBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_productBonus");
      final int _cursorIndexOfInAppCallToActionValuesFixedBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_fixedBonus");
      final int _cursorIndexOfInAppCallToActionValuesCoopBankBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_coopBankBonus");
      final int _cursorIndexOfInAppCallToActionValuesLocalBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_localBonus");
      final int _cursorIndexOfInAppCallToActionValuesTotalBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_totalBonus");
      final int _cursorIndexOfInAppCallToActionValuesSelfCheckoutSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inAppAction_values_selfCheckoutSessionId");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<NewsFeedItem> _result = new ArrayList<NewsFeedItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NewsFeedItem _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpMemberNumber;
        _tmpMemberNumber = _cursor.getInt(_cursorIndexOfMemberNumber);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpLongDescription;
        _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
        final org.threeten.bp.Instant _tmpPublishedAt;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPublishedAt);
        // Reverses formatDate from bind and turns the stored text back into an Instant.
        _tmpPublishedAt = dateConverter.parseDate(_tmp);
        final org.threeten.bp.Instant _tmpExpiresAt;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExpiresAt);
        _tmpExpiresAt = dateConverter.parseDate(_tmp_1);
        final FeedType _tmpFeedType;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFeedType);
        // The stored name is turned back into a FeedType by the converter that produced it.
        _tmpFeedType = feedTypeConverter.fromString(_tmp_2);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        final String _tmpVideoUrlThumbnail;
        _tmpVideoUrlThumbnail = _cursor.getString(_cursorIndexOfVideoUrlThumbnail);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpLinkText;
        _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
        final String _tmpButtonLinkText;
        _tmpButtonLinkText = _cursor.getString(_cursorIndexOfButtonLinkText);
        final String _tmpHeader;
        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        final NewsFeedInAppCallToAction _tmpInAppCallToAction;
        final boolean _tmp_3;
        // The call to action is treated as absent only when all 25 of its columns are NULL. If
        // just the action code is stored, as bind does when values is null, it is still rebuilt,
        // with null values.
        _tmp_3 = _cursor.isNull(_cursorIndexOfInAppCallToActionInAppAction)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesStoreName)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesDeepLinkUrl)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPriceDescription)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPrice)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesKardexId)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesFromSystemId)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesReceiptId)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesMembershipId)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesRetailGroup)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesShopName)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTransactionId)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPartnerName)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesType)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesLoyaltyScheme)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPartnerLogoUrl)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalCashDiscount)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesEarnedStamps)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalStamps)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesProductBonus)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesFixedBonus)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesCoopBankBonus)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesLocalBonus)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalBonus)
                && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesSelfCheckoutSessionId);
        if (_tmp_3) {
          _tmpInAppCallToAction = null;
        } else {
          final int _tmpInAppAction;
          // Reached only when at least one of the 25 columns is non-null. bind always stores the
          // action code whenever any value column is filled.
          _tmpInAppAction = _cursor.getInt(_cursorIndexOfInAppCallToActionInAppAction);
          final InAppActionValuesImpl _tmpValues;
          final boolean _tmp_4;
          // The values are rebuilt only if at least one value column is non-null. A values object
          // whose 24 fields were all null is stored the same way as no values, so it loads back as
          // null.
          _tmp_4 = _cursor.isNull(_cursorIndexOfInAppCallToActionValuesStoreName)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesDeepLinkUrl)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPriceDescription)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPrice)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesKardexId)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesFromSystemId)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesReceiptId)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesMembershipId)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesRetailGroup)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesShopName)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTransactionId)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPartnerName)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesType)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesLoyaltyScheme)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesPartnerLogoUrl)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalCashDiscount)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesEarnedStamps)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalStamps)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesProductBonus)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesFixedBonus)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesCoopBankBonus)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesLocalBonus)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalBonus)
                  && _cursor.isNull(_cursorIndexOfInAppCallToActionValuesSelfCheckoutSessionId);
          if (_tmp_4) {
            _tmpValues = null;
          } else {
            final String _tmpStoreName;
            _tmpStoreName = _cursor.getString(_cursorIndexOfInAppCallToActionValuesStoreName);
            final String _tmpDeepLinkUrl;
            _tmpDeepLinkUrl = _cursor.getString(_cursorIndexOfInAppCallToActionValuesDeepLinkUrl);
            final String _tmpPriceDescription;
            _tmpPriceDescription = _cursor.getString(_cursorIndexOfInAppCallToActionValuesPriceDescription);
            final Float _tmpPrice;
            // Each numeric column is checked for NULL before it is read. A NULL stays null instead
            // of becoming whatever number the cursor returns for an empty column.
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesPrice)) {
              _tmpPrice = null;
            } else {
              // Reads the double stored by bind as a float.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfInAppCallToActionValuesPrice);
            }
            final Integer _tmpKardexId;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesKardexId)) {
              _tmpKardexId = null;
            } else {
              _tmpKardexId = _cursor.getInt(_cursorIndexOfInAppCallToActionValuesKardexId);
            }
            final Integer _tmpFromSystemId;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesFromSystemId)) {
              _tmpFromSystemId = null;
            } else {
              _tmpFromSystemId = _cursor.getInt(_cursorIndexOfInAppCallToActionValuesFromSystemId);
            }
            final String _tmpReceiptId;
            _tmpReceiptId = _cursor.getString(_cursorIndexOfInAppCallToActionValuesReceiptId);
            final String _tmpMembershipId;
            _tmpMembershipId = _cursor.getString(_cursorIndexOfInAppCallToActionValuesMembershipId);
            final RetailGroup _tmpRetailGroup;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfInAppCallToActionValuesRetailGroup);
            // Turns the stored text back into a RetailGroup through the same converter bind used.
            _tmpRetailGroup = retailGroupConverter.toEnum(_tmp_5);
            final String _tmpShopName;
            _tmpShopName = _cursor.getString(_cursorIndexOfInAppCallToActionValuesShopName);
            final Long _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesTransactionId)) {
              _tmpTransactionId = null;
            } else {
              // Read as a long, matching the bindLong in bind.
              _tmpTransactionId = _cursor.getLong(_cursorIndexOfInAppCallToActionValuesTransactionId);
            }
            final String _tmpPartnerName;
            _tmpPartnerName = _cursor.getString(_cursorIndexOfInAppCallToActionValuesPartnerName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfInAppCallToActionValuesType);
            final String _tmpLoyaltyScheme;
            _tmpLoyaltyScheme = _cursor.getString(_cursorIndexOfInAppCallToActionValuesLoyaltyScheme);
            final String _tmpPartnerLogoUrl;
            _tmpPartnerLogoUrl = _cursor.getString(_cursorIndexOfInAppCallToActionValuesPartnerLogoUrl);
            final Float _tmpTotalCashDiscount;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalCashDiscount)) {
              _tmpTotalCashDiscount = null;
            } else {
              _tmpTotalCashDiscount = _cursor.getFloat(_cursorIndexOfInAppCallToActionValuesTotalCashDiscount);
            }
            final Integer _tmpEarnedStamps;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesEarnedStamps)) {
              _tmpEarnedStamps = null;
            } else {
              _tmpEarnedStamps = _cursor.getInt(_cursorIndexOfInAppCallToActionValuesEarnedStamps);
            }
            final Integer _tmpTotalStamps;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalStamps)) {
              _tmpTotalStamps = null;
            } else {
              _tmpTotalStamps = _cursor.getInt(_cursorIndexOfInAppCallToActionValuesTotalStamps);
            }
            final Float _tmpProductBonus;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesProductBonus)) {
              _tmpProductBonus = null;
            } else {
              _tmpProductBonus = _cursor.getFloat(_cursorIndexOfInAppCallToActionValuesProductBonus);
            }
            final Float _tmpFixedBonus;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesFixedBonus)) {
              _tmpFixedBonus = null;
            } else {
              _tmpFixedBonus = _cursor.getFloat(_cursorIndexOfInAppCallToActionValuesFixedBonus);
            }
            final Float _tmpCoopBankBonus;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesCoopBankBonus)) {
              _tmpCoopBankBonus = null;
            } else {
              _tmpCoopBankBonus = _cursor.getFloat(_cursorIndexOfInAppCallToActionValuesCoopBankBonus);
            }
            final Float _tmpLocalBonus;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesLocalBonus)) {
              _tmpLocalBonus = null;
            } else {
              _tmpLocalBonus = _cursor.getFloat(_cursorIndexOfInAppCallToActionValuesLocalBonus);
            }
            final Float _tmpTotalBonus;
            if (_cursor.isNull(_cursorIndexOfInAppCallToActionValuesTotalBonus)) {
              _tmpTotalBonus = null;
            } else {
              _tmpTotalBonus = _cursor.getFloat(_cursorIndexOfInAppCallToActionValuesTotalBonus);
            }
            final String _tmpSelfCheckoutSessionId;
            _tmpSelfCheckoutSessionId = _cursor.getString(_cursorIndexOfInAppCallToActionValuesSelfCheckoutSessionId);
            // The constructor arguments are positional and must follow the field order of
            // InAppActionValuesImpl. Swapping two String or Float arguments compiles but puts
            // values into the wrong fields.
            _tmpValues = new InAppActionValuesImpl(_tmpStoreName,_tmpDeepLinkUrl,_tmpPriceDescription,_tmpPrice,_tmpKardexId,_tmpFromSystemId,_tmpReceiptId,_tmpMembershipId,_tmpRetailGroup,_tmpShopName,_tmpTransactionId,_tmpPartnerName,_tmpType,_tmpLoyaltyScheme,_tmpPartnerLogoUrl,_tmpTotalCashDiscount,_tmpEarnedStamps,_tmpTotalStamps,_tmpProductBonus,_tmpFixedBonus,_tmpCoopBankBonus,_tmpLocalBonus,_tmpTotalBonus,_tmpSelfCheckoutSessionId);
          }
          // Wraps the action code together with the rebuilt values, which may be null.
          _tmpInAppCallToAction = new NewsFeedInAppCallToAction(_tmpInAppAction,_tmpValues);
        }
        // The arguments are positional in the order of the NewsFeedItem constructor, which differs
        // from nothing in the SQL. A misordered argument of the same type would compile silently.
        _item = new NewsFeedItem(_tmpId,_tmpMemberNumber,_tmpTitle,_tmpLongDescription,_tmpPublishedAt,_tmpExpiresAt,_tmpFeedType,_tmpPriority,_tmpImageUrl,_tmpVideoUrl,_tmpVideoUrlThumbnail,_tmpUrl,_tmpLinkText,_tmpButtonLinkText,_tmpHeader,_tmpInAppCallToAction);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception alike, closing the cursor and returning the query object.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(final List<NewsFeedItem> remove, final List<NewsFeedItem> save) {
    database.beginTransaction();
    try {
      super.replace(remove, save);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void saveAll(List<NewsFeedItem> values) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(values);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(List<NewsFeedItem> feedItems) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handleMultiple(feedItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
