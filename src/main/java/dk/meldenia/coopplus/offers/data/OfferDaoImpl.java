/*
 * Stores offers, rewards and their image URLs in a Room-managed SQLite database and turns rows
 * back into model objects. The constructor builds one insert or delete adapter per table, each
 * pairing an SQL statement with a binder that writes an entity's fields into numbered
 * placeholders. The load methods run SELECT queries and rebuild Offer, Reward and ImageUrl objects
 * column by column. The shared converter fields are used in both directions, so whatever a
 * converter writes on save must be what it parses on load. The write methods group their
 * statements in one transaction so that a failure part-way rolls back every change in the group,
 * and loadAll and replace do the same around the superclass's logic.
 */
package dk.meldenia.coopplus.offers.data;

import android.database.Cursor;

import dk.meldenia.coopplus.core.database.converters.DateTimeConverters;
import dk.meldenia.coopplus.offers.data.model.Bonus;
import dk.meldenia.coopplus.offers.data.model.Chain;
import dk.meldenia.coopplus.offers.data.model.ImageUrl;
import dk.meldenia.coopplus.offers.data.model.MonetaryValue;
import dk.meldenia.coopplus.offers.data.model.Offer;
import dk.meldenia.coopplus.offers.data.model.Category2;
import dk.meldenia.coopplus.offers.data.model.OfferType;
import dk.meldenia.coopplus.offers.data.model.Reward;
import dk.meldenia.coopplus.offers.data.model.ValidInterval;
import dk.meldenia.coopplus.offers.data.model.ValidIntervalConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Warnings about deprecated Room calls and about try/finally blocks that could be
 * try-with-resources are silenced for the whole class.
 */
@SuppressWarnings( { "deprecation", "TryFinallyCanBeTryWithResources" } )
public final class OfferDaoImpl extends RewardStore {
  // Every query, compiled statement and transaction in this class runs on this one database, so
  // the adapters below are bound to it at construction.
  private final androidx.room.RoomDatabase database;

  // Writes a full Offer row across 31 columns, with the nested chain, price, normal price, savings
  // statement, bonus and category spread into prefixed columns.
  private final androidx.room.EntityInsertionAdapter<Offer> offerInsertionAdapter;

  // Writes a full Reward row, including its valid intervals stored as a single text column.
  private final androidx.room.EntityInsertionAdapter<Reward> rewardInsertionAdapter;

  // Writes one ImageUrl row per element when given a list, as saveImages does.
  private final androidx.room.EntityInsertionAdapter<ImageUrl> imageUrlInsertionAdapter;

  // Deletes image rows by the pair offerId and pictureType, not by url.
  private final androidx.room.EntityDeletionOrUpdateAdapter<ImageUrl> imageUrlDeletionAdapter;

  // Deletes an Offer row by activityId alone; the Offer's other fields play no part in the match.
  private final androidx.room.EntityDeletionOrUpdateAdapter<Offer> offerDeletionAdapter;

  // Deletes a Reward row by activityId alone.
  private final androidx.room.EntityDeletionOrUpdateAdapter<Reward> rewardDeletionAdapter;

  // Clears only the Reward table; Offer and ImageUrl rows are left in place.
  private final androidx.room.SharedSQLiteStatement deleteAllRewardsStatement;

  // Turns OfferType into text for the offerType column and back; used by the Offer binder and both
  // offer loaders.
  private final OfferType.OfferTypeAdapter offerTypeConverter = new OfferType.OfferTypeAdapter();

  // Formats and parses the validFromDate and validToDate text columns of both Offer and Reward
  // rows.
  private final DateTimeConverters dateConverter = new DateTimeConverters();

  // Serialises a reward's list of ValidInterval into one text column and parses it back in
  // loadReward and loadRewards.
  private final ValidIntervalConverter validIntervalConverter = new ValidIntervalConverter();

  // Converts ImageUrl.Type to text; the same form is used for inserting and for the delete key, so
  // a stored row can be matched again.
  private final ImageUrl.Type.PictureTypeAdapter pictureTypeConverter = new ImageUrl.Type.PictureTypeAdapter();

  // Only builds the adapters and the shared statement around the given database; the statements
  // are not run here.
  public OfferDaoImpl(androidx.room.RoomDatabase __db) {
    this.database = __db;
    // Each insert adapter pairs its SQL from createQuery with a bind method that fills the
    // placeholders in column order.
    this.offerInsertionAdapter = new androidx.room.EntityInsertionAdapter<Offer>(__db) {
      @Override
      public String createQuery() {
        // The column list, the 31 placeholders and the indexes 1 to 31 in bind must stay in the
        // same order; adding a column means changing all three plus both offer loaders. With
        // INSERT OR REPLACE, saving an offer that clashes with an existing row's key replaces that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `Offer` (`activityId`,`offerId`,`title`,`description`,`priceComparison`,`offerType`,`isFreeChoice`,`isAnglemark`,`isEcological`,`validFromDate`,`validToDate`,`amountDescription`,`amountLimitationsDescription`,`quantityDescription`,`chain_id`,`chain_name`,`price_value`,`price_suffix`,`price_text`,`normalPrice_value`,`normalPrice_suffix`,`normalPrice_text`,`savingsStatement_value`,`savingsStatement_suffix`,`savingsStatement_text`,`bonus_value`,`bonus_suffix`,`bonus_text`,`bonus_bonusMessage`,`category_name`,`category_sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Offer value) {
        // Each nullable string is bound as SQL NULL when absent, so the column reads back as null
        // and the getter's null survives the round trip.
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
        // The enum is stored through the converter's text form; a null result from the converter
        // is kept as NULL rather than an empty string.
        final String _tmp = offerTypeConverter.toPrimitive(value.getOfferType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, and the loaders treat
        // any nonzero value as true.
        final int _tmp_1 = value.isFreeChoice() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isAnglemark() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isEcological() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // Dates are stored as text produced by dateConverter. parseTime on the load side must
        // accept whatever formatTime writes here.
        final String _tmp_4 = dateConverter.formatTime(value.getValidFromDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5 = dateConverter.formatTime(value.getValidToDate());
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
        // The chain is flattened into chain_id and chain_name. A present chain always writes its
        // id as a number, so chain_id is non-null for it; a null chain writes NULL to both, which
        // is the only state the loaders turn back into a null chain.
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
        // A present price always binds its value as a double at 17, so only a null price leaves
        // all of 17 to 19 NULL. For example a price of 12.5 with no suffix stores 12.5, NULL and
        // its text.
        final MonetaryValue _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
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
        // Same layout as the price, shifted to indexes 20 to 22.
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
        // Same layout again at indexes 23 to 25.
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
        // The bonus has a fourth field, bonusMessage, so it takes indexes 26 to 29 and a null
        // bonus must null all four.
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
        // The category name is nullable but its sort order is a primitive bound as an integer; a
        // null category nulls both 30 and 31.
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
    // Reward rows use the same replace-on-conflict insert, so saving a reward with an existing key
    // overwrites it.
    this.rewardInsertionAdapter = new androidx.room.EntityInsertionAdapter<Reward>(__db) {
      @Override
      public String createQuery() {
        // Seven columns and seven placeholders; bind indexes 1 to 7 follow this order.
        return "INSERT OR REPLACE INTO `Reward` (`activityId`,`type`,`usagesMax`,`usagesRemaining`,`validFromDate`,`validToDate`,`validIntervals`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Reward value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // The usage counts come from primitive getters and are bound directly, so these two
        // columns never receive NULL from this binder.
        stmt.bindLong(3, value.getUsagesMax());
        stmt.bindLong(4, value.getUsagesRemaining());
        final String _tmp = dateConverter.formatTime(value.getValidFromDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = dateConverter.formatTime(value.getValidToDate());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // The whole interval list becomes one text value; parseValidIntervals on the load side has
        // to accept exactly what toJson writes here.
        final String _tmp_2 = validIntervalConverter.toJson(value.getValidIntervals());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
      }
    };
    this.imageUrlInsertionAdapter = new androidx.room.EntityInsertionAdapter<ImageUrl>(__db) {
      @Override
      public String createQuery() {
        // Three columns; the url is stored as given, with the picture type in the converter's text
        // form.
        return "INSERT OR REPLACE INTO `ImageUrl` (`offerId`,`pictureType`,`url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ImageUrl value) {
        if (value.getOfferId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOfferId());
        }
        // The picture type text written here is also what the delete adapter binds as its key,
        // which is why both use the same converter.
        final String _tmp = pictureTypeConverter.toPrimitive(value.getPictureType());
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
    this.imageUrlDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ImageUrl>(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so deleting an ImageUrl removes only that offer's image of
        // that picture type; other picture types of the same offer stay.
        return "DELETE FROM `ImageUrl` WHERE `offerId` = ? AND `pictureType` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ImageUrl value) {
        // The binder reads only the two key fields, so an ImageUrl with a different url still
        // deletes the stored row.
        if (value.getOfferId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOfferId());
        }
        final String _tmp = pictureTypeConverter.toPrimitive(value.getPictureType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.offerDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Offer>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound from the Offer's activityId below.
        return "DELETE FROM `Offer` WHERE `activityId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Offer value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
      }
    };
    this.rewardDeletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<Reward>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound from the Reward's activityId below.
        return "DELETE FROM `Reward` WHERE `activityId` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Reward value) {
        if (value.getActivityId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityId());
        }
      }
    };
    // One compiled statement is shared across calls; deleteAll acquires it and hands it back in
    // its finally block.
    this.deleteAllRewardsStatement = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Reward";
        return _query;
      }
    };
  }

  // Returns the offer whose activityId matches, or null when none does. A null activityId is bound
  // as NULL, and since `= NULL` never matches in SQL the result is then null.
  @Override
  protected Offer loadOffer(String activityId) {
    final String _sql = "SELECT * FROM Offer WHERE activityId = ?";
    // The query object comes from Room's pool sized for one argument and must be released, which
    // the finally block does.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    // Room throws here if the call is made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading, and the lookup throws if a
      // column is missing, so a table that lacks a column fails at this point rather than during
      // row reading.
      final int _cursorIndexOfActivityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfOfferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriceComparison = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceComparison");
      final int _cursorIndexOfOfferType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
      final int _cursorIndexOfIsFreeChoice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeChoice");
      final int _cursorIndexOfIsAnglemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAnglemark");
      final int _cursorIndexOfIsEcological = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEcological");
      final int _cursorIndexOfValidFromDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validFromDate");
      final int _cursorIndexOfValidToDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
      final int _cursorIndexOfAmountDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amountDescription");
      final int _cursorIndexOfAmountLimitationsDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amountLimitationsDescription");
      final int _cursorIndexOfQuantityDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDescription");
      // The numbered suffixes follow the embedded groups: plain names belong to chain and price,
      // _1 to normalPrice, _2 to savingsStatement, _3 to bonus, and _1 on Name to category. For
      // example _cursorIndexOfValue_1 is normalPrice_value.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chain_name");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_value");
      final int _cursorIndexOfSuffix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_suffix");
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_text");
      final int _cursorIndexOfValue_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_value");
      final int _cursorIndexOfSuffix_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_suffix");
      final int _cursorIndexOfText_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_text");
      final int _cursorIndexOfValue_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_value");
      final int _cursorIndexOfSuffix_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_suffix");
      final int _cursorIndexOfText_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_text");
      final int _cursorIndexOfValue_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_value");
      final int _cursorIndexOfSuffix_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_suffix");
      final int _cursorIndexOfText_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_text");
      final int _cursorIndexOfBonusMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_bonusMessage");
      final int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfSortOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_sortOrder");
      final Offer _result;
      // Only the first row is read; an empty result gives null.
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
        // The stored text goes back through the same converter that wrote it.
        _tmpOfferType = offerTypeConverter.toEnum(_tmp);
        final boolean _tmpIsFreeChoice;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFreeChoice);
        // Any nonzero integer counts as true, so a stored 1 reads back as true and 0 as false.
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
        // Parses the text written by formatTime; a NULL column reaches parseTime as a null string.
        _tmpValidFromDate = dateConverter.parseTime(_tmp_4);
        final org.threeten.bp.LocalDateTime _tmpValidToDate;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfValidToDate);
        _tmpValidToDate = dateConverter.parseTime(_tmp_5);
        final String _tmpAmountDescription;
        _tmpAmountDescription = _cursor.getString(_cursorIndexOfAmountDescription);
        final String _tmpAmountLimitationsDescription;
        _tmpAmountLimitationsDescription = _cursor.getString(_cursorIndexOfAmountLimitationsDescription);
        final String _tmpQuantityDescription;
        _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
        final Chain _tmpChain;
        // The chain is rebuilt unless both of its columns are NULL, so a stored chain with a null
        // name still comes back as a Chain.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpChain = new Chain(_tmpId,_tmpName);
        }  else  {
          _tmpChain = null;
        }
        final MonetaryValue _tmpPrice;
        // A price is rebuilt when any of its three columns is non-null, so partly filled columns
        // still yield a MonetaryValue with nulls in the missing text fields.
        if (! (_cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfSuffix) && _cursor.isNull(_cursorIndexOfText))) {
          final double _tmpValue;
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          final String _tmpSuffix;
          _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
          final String _tmpText;
          _tmpText = _cursor.getString(_cursorIndexOfText);
          _tmpPrice = new MonetaryValue(_tmpValue,_tmpSuffix,_tmpText);
        }  else  {
          _tmpPrice = null;
        }
        final MonetaryValue _tmpNormalPrice;
        if (! (_cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfSuffix_1) && _cursor.isNull(_cursorIndexOfText_1))) {
          final double _tmpValue_1;
          _tmpValue_1 = _cursor.getDouble(_cursorIndexOfValue_1);
          final String _tmpSuffix_1;
          _tmpSuffix_1 = _cursor.getString(_cursorIndexOfSuffix_1);
          final String _tmpText_1;
          _tmpText_1 = _cursor.getString(_cursorIndexOfText_1);
          _tmpNormalPrice = new MonetaryValue(_tmpValue_1,_tmpSuffix_1,_tmpText_1);
        }  else  {
          _tmpNormalPrice = null;
        }
        final MonetaryValue _tmpSavingsStatement;
        if (! (_cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfSuffix_2) && _cursor.isNull(_cursorIndexOfText_2))) {
          final double _tmpValue_2;
          _tmpValue_2 = _cursor.getDouble(_cursorIndexOfValue_2);
          final String _tmpSuffix_2;
          _tmpSuffix_2 = _cursor.getString(_cursorIndexOfSuffix_2);
          final String _tmpText_2;
          _tmpText_2 = _cursor.getString(_cursorIndexOfText_2);
          _tmpSavingsStatement = new MonetaryValue(_tmpValue_2,_tmpSuffix_2,_tmpText_2);
        }  else  {
          _tmpSavingsStatement = null;
        }
        final Bonus _tmpBonus;
        // All four bonus columns must be NULL for the bonus to be null; any one non-null value
        // brings the Bonus back.
        if (! (_cursor.isNull(_cursorIndexOfValue_3) && _cursor.isNull(_cursorIndexOfSuffix_3) && _cursor.isNull(_cursorIndexOfText_3) && _cursor.isNull(_cursorIndexOfBonusMessage))) {
          final double _tmpValue_3;
          _tmpValue_3 = _cursor.getDouble(_cursorIndexOfValue_3);
          final String _tmpSuffix_3;
          _tmpSuffix_3 = _cursor.getString(_cursorIndexOfSuffix_3);
          final String _tmpText_3;
          _tmpText_3 = _cursor.getString(_cursorIndexOfText_3);
          final String _tmpBonusMessage;
          _tmpBonusMessage = _cursor.getString(_cursorIndexOfBonusMessage);
          _tmpBonus = new Bonus(_tmpValue_3,_tmpSuffix_3,_tmpText_3,_tmpBonusMessage);
        }  else  {
          _tmpBonus = null;
        }
        final Category2 _tmpCategory;
        // A present Category2 always writes category_sortOrder as a number, so only a category
        // that was null on save reads back as null.
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSortOrder))) {
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          _tmpCategory = new Category2(_tmpName_1,_tmpSortOrder);
        }  else  {
          _tmpCategory = null;
        }
        // The Offer constructor takes its fields in its own order, not the column order (chain
        // comes third, category after bonus), so a new field has to be placed by the constructor's
        // signature.
        _result = new Offer(_tmpActivityId,_tmpOfferId,_tmpChain,_tmpTitle,_tmpDescription,_tmpPrice,_tmpNormalPrice,_tmpSavingsStatement,_tmpPriceComparison,_tmpBonus,_tmpCategory,_tmpOfferType,_tmpIsFreeChoice,_tmpIsAnglemark,_tmpIsEcological,_tmpValidFromDate,_tmpValidToDate,_tmpAmountDescription,_tmpAmountLimitationsDescription,_tmpQuantityDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are freed in finally, so a thrown lookup or converter error still closes
      // the cursor and returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every offer row mapped the same way as loadOffer; an empty table gives an empty list,
  // never null.
  @Override
  protected List<Offer> loadAllOffers() {
    final String _sql = "SELECT * from Offer";
    // No arguments, so the pooled query is acquired for zero placeholders.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfOfferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPriceComparison = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "priceComparison");
      final int _cursorIndexOfOfferType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerType");
      final int _cursorIndexOfIsFreeChoice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeChoice");
      final int _cursorIndexOfIsAnglemark = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAnglemark");
      final int _cursorIndexOfIsEcological = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEcological");
      final int _cursorIndexOfValidFromDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validFromDate");
      final int _cursorIndexOfValidToDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
      final int _cursorIndexOfAmountDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amountDescription");
      final int _cursorIndexOfAmountLimitationsDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "amountLimitationsDescription");
      final int _cursorIndexOfQuantityDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quantityDescription");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chain_id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chain_name");
      final int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_value");
      final int _cursorIndexOfSuffix = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_suffix");
      final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price_text");
      final int _cursorIndexOfValue_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_value");
      final int _cursorIndexOfSuffix_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_suffix");
      final int _cursorIndexOfText_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "normalPrice_text");
      final int _cursorIndexOfValue_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_value");
      final int _cursorIndexOfSuffix_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_suffix");
      final int _cursorIndexOfText_2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "savingsStatement_text");
      final int _cursorIndexOfValue_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_value");
      final int _cursorIndexOfSuffix_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_suffix");
      final int _cursorIndexOfText_3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_text");
      final int _cursorIndexOfBonusMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bonus_bonusMessage");
      final int _cursorIndexOfName_1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfSortOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_sortOrder");
      // The list is sized to the row count up front, so adding rows does not grow it.
      final List<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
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
        _tmpOfferType = offerTypeConverter.toEnum(_tmp);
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
        _tmpValidFromDate = dateConverter.parseTime(_tmp_4);
        final org.threeten.bp.LocalDateTime _tmpValidToDate;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfValidToDate);
        _tmpValidToDate = dateConverter.parseTime(_tmp_5);
        final String _tmpAmountDescription;
        _tmpAmountDescription = _cursor.getString(_cursorIndexOfAmountDescription);
        final String _tmpAmountLimitationsDescription;
        _tmpAmountLimitationsDescription = _cursor.getString(_cursorIndexOfAmountLimitationsDescription);
        final String _tmpQuantityDescription;
        _tmpQuantityDescription = _cursor.getString(_cursorIndexOfQuantityDescription);
        final Chain _tmpChain;
        // Null rules for the embedded groups match loadOffer: a group is null only when all of its
        // columns are NULL.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpChain = new Chain(_tmpId,_tmpName);
        }  else  {
          _tmpChain = null;
        }
        final MonetaryValue _tmpPrice;
        if (! (_cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfSuffix) && _cursor.isNull(_cursorIndexOfText))) {
          final double _tmpValue;
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
          final String _tmpSuffix;
          _tmpSuffix = _cursor.getString(_cursorIndexOfSuffix);
          final String _tmpText;
          _tmpText = _cursor.getString(_cursorIndexOfText);
          _tmpPrice = new MonetaryValue(_tmpValue,_tmpSuffix,_tmpText);
        }  else  {
          _tmpPrice = null;
        }
        final MonetaryValue _tmpNormalPrice;
        if (! (_cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfSuffix_1) && _cursor.isNull(_cursorIndexOfText_1))) {
          final double _tmpValue_1;
          _tmpValue_1 = _cursor.getDouble(_cursorIndexOfValue_1);
          final String _tmpSuffix_1;
          _tmpSuffix_1 = _cursor.getString(_cursorIndexOfSuffix_1);
          final String _tmpText_1;
          _tmpText_1 = _cursor.getString(_cursorIndexOfText_1);
          _tmpNormalPrice = new MonetaryValue(_tmpValue_1,_tmpSuffix_1,_tmpText_1);
        }  else  {
          _tmpNormalPrice = null;
        }
        final MonetaryValue _tmpSavingsStatement;
        if (! (_cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfSuffix_2) && _cursor.isNull(_cursorIndexOfText_2))) {
          final double _tmpValue_2;
          _tmpValue_2 = _cursor.getDouble(_cursorIndexOfValue_2);
          final String _tmpSuffix_2;
          _tmpSuffix_2 = _cursor.getString(_cursorIndexOfSuffix_2);
          final String _tmpText_2;
          _tmpText_2 = _cursor.getString(_cursorIndexOfText_2);
          _tmpSavingsStatement = new MonetaryValue(_tmpValue_2,_tmpSuffix_2,_tmpText_2);
        }  else  {
          _tmpSavingsStatement = null;
        }
        final Bonus _tmpBonus;
        if (! (_cursor.isNull(_cursorIndexOfValue_3) && _cursor.isNull(_cursorIndexOfSuffix_3) && _cursor.isNull(_cursorIndexOfText_3) && _cursor.isNull(_cursorIndexOfBonusMessage))) {
          final double _tmpValue_3;
          _tmpValue_3 = _cursor.getDouble(_cursorIndexOfValue_3);
          final String _tmpSuffix_3;
          _tmpSuffix_3 = _cursor.getString(_cursorIndexOfSuffix_3);
          final String _tmpText_3;
          _tmpText_3 = _cursor.getString(_cursorIndexOfText_3);
          final String _tmpBonusMessage;
          _tmpBonusMessage = _cursor.getString(_cursorIndexOfBonusMessage);
          _tmpBonus = new Bonus(_tmpValue_3,_tmpSuffix_3,_tmpText_3,_tmpBonusMessage);
        }  else  {
          _tmpBonus = null;
        }
        final Category2 _tmpCategory;
        if (! (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSortOrder))) {
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final int _tmpSortOrder;
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
          _tmpCategory = new Category2(_tmpName_1,_tmpSortOrder);
        }  else  {
          _tmpCategory = null;
        }
        // Each row is built with the same constructor order as in loadOffer.
        _item = new Offer(_tmpActivityId,_tmpOfferId,_tmpChain,_tmpTitle,_tmpDescription,_tmpPrice,_tmpNormalPrice,_tmpSavingsStatement,_tmpPriceComparison,_tmpBonus,_tmpCategory,_tmpOfferType,_tmpIsFreeChoice,_tmpIsAnglemark,_tmpIsEcological,_tmpValidFromDate,_tmpValidToDate,_tmpAmountDescription,_tmpAmountLimitationsDescription,_tmpQuantityDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every image row for one offer, one entry per stored picture type; a null offerId
  // matches nothing and gives an empty list.
  @Override
  protected List<ImageUrl> loadImageUrls(String offerId) {
    final String _sql = "SELECT * from ImageUrl where offerId = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (offerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, offerId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfOfferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
      final int _cursorIndexOfPictureType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pictureType");
      final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized from the row count; no rows gives an empty list.
      final List<ImageUrl> _result = new ArrayList<ImageUrl>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImageUrl _item;
        final String _tmpOfferId;
        _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
        final ImageUrl.Type _tmpPictureType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfPictureType);
        // The picture type text is turned back into ImageUrl.Type through the converter that wrote
        // it.
        _tmpPictureType = pictureTypeConverter.toEnum(_tmp);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item = new ImageUrl(_tmpOfferId,_tmpPictureType,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the Reward table in one transaction through the shared statement.
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released only after
    // endTransaction, so it is not handed back while still in use.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllRewardsStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is not used; success is marked only when the statement returns
      // without throwing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      // Without setTransactionSuccessful, endTransaction rolls the delete back.
      database.endTransaction();
      deleteAllRewardsStatement.release(_stmt);
    }
  }

  // Deletes the given images, the offer and the reward as one unit; if any delete throws, none of
  // them takes effect.
  @Override
  protected void deleteImages(List<ImageUrl> imageUrls, Offer offer, Reward reward) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the image delete once per element of the list.
      imageUrlDeletionAdapter.handleMultiple(imageUrls);
      // The offer and reward are matched by activityId only, through their delete adapters.
      offerDeletionAdapter.handle(offer);
      rewardDeletionAdapter.handle(reward);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Removes every reward whose activityId is not in ids.
  @Override
  public void deleteByIds(List<String> ids) {
    // Checked before building the SQL, so a call from a suspending transaction fails before any
    // work.
    database.assertNotSuspendingTransaction();
    // The SQL is built per call because the placeholder count follows the list size; ids of "a"
    // and "b" give DELETE FROM Reward WHERE activityId NOT IN (?,?).
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Reward WHERE activityId NOT IN (");
    final int _argCount = ids.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _argCount);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh each call instead of coming from a shared pool.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Binds each id in list order to placeholders starting at 1. If any id is null, NOT IN yields
    // NULL rather than true for rows that match no id, so under standard SQL those rows are not
    // deleted.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs in its own transaction and is committed only when it completes without
    // throwing.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Returns the reward with the given activityId, or null when none matches; a null activityId
  // matches nothing.
  @Override
  protected Reward loadReward(String activityId) {
    final String _sql = "SELECT * FROM Reward WHERE activityId = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (activityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityId);
    }
    // The assertion comes after binding but before any database work.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUsagesMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usagesMax");
      final int _cursorIndexOfUsagesRemaining = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usagesRemaining");
      final int _cursorIndexOfValidFromDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validFromDate");
      final int _cursorIndexOfValidToDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
      final int _cursorIndexOfValidIntervals = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validIntervals");
      final Reward _result;
      // Only the first row is used; no row gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpActivityId;
        _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpUsagesMax;
        // Usage counts are read as ints and passed straight to the constructor.
        _tmpUsagesMax = _cursor.getInt(_cursorIndexOfUsagesMax);
        final int _tmpUsagesRemaining;
        _tmpUsagesRemaining = _cursor.getInt(_cursorIndexOfUsagesRemaining);
        final org.threeten.bp.LocalDateTime _tmpValidFromDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfValidFromDate);
        _tmpValidFromDate = dateConverter.parseTime(_tmp);
        final org.threeten.bp.LocalDateTime _tmpValidToDate;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfValidToDate);
        _tmpValidToDate = dateConverter.parseTime(_tmp_1);
        final List<ValidInterval> _tmpValidIntervals;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfValidIntervals);
        // Rebuilds the interval list from the single text column written by toJson.
        _tmpValidIntervals = validIntervalConverter.parseValidIntervals(_tmp_2);
        // The Reward constructor order here matches the column order of the Reward insert.
        _result = new Reward(_tmpActivityId,_tmpType,_tmpUsagesMax,_tmpUsagesRemaining,_tmpValidFromDate,_tmpValidToDate,_tmpValidIntervals);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all stored rewards, each mapped as in loadReward; an empty table gives an empty list.
  @Override
  protected List<Reward> loadRewards() {
    final String _sql = "SELECT * from Reward";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUsagesMax = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usagesMax");
      final int _cursorIndexOfUsagesRemaining = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usagesRemaining");
      final int _cursorIndexOfValidFromDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validFromDate");
      final int _cursorIndexOfValidToDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validToDate");
      final int _cursorIndexOfValidIntervals = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validIntervals");
      // Sized from the row count before reading.
      final List<Reward> _result = new ArrayList<Reward>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reward _item;
        final String _tmpActivityId;
        _tmpActivityId = _cursor.getString(_cursorIndexOfActivityId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final int _tmpUsagesMax;
        _tmpUsagesMax = _cursor.getInt(_cursorIndexOfUsagesMax);
        final int _tmpUsagesRemaining;
        _tmpUsagesRemaining = _cursor.getInt(_cursorIndexOfUsagesRemaining);
        final org.threeten.bp.LocalDateTime _tmpValidFromDate;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfValidFromDate);
        _tmpValidFromDate = dateConverter.parseTime(_tmp);
        final org.threeten.bp.LocalDateTime _tmpValidToDate;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfValidToDate);
        _tmpValidToDate = dateConverter.parseTime(_tmp_1);
        final List<ValidInterval> _tmpValidIntervals;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfValidIntervals);
        _tmpValidIntervals = validIntervalConverter.parseValidIntervals(_tmp_2);
        _item = new Reward(_tmpActivityId,_tmpType,_tmpUsagesMax,_tmpUsagesRemaining,_tmpValidFromDate,_tmpValidToDate,_tmpValidIntervals);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the offer, its reward and its images together; a failure in any insert rolls back all
  // three.
  @Override
  protected void saveImages(Offer offer, Reward reward, List<ImageUrl> images) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The offer goes first, then the reward, then the images, each with replace-on-conflict.
      offerInsertionAdapter.insert(offer);
      rewardInsertionAdapter.insert(reward);
      // Inserts each ImageUrl in the list as its own row.
      imageUrlInsertionAdapter.insert(images);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Runs the superclass's loadAll inside one transaction; the result is returned only after the
  // transaction is marked successful.
  @Override
  public List<Reward> loadAll() {
    database.beginTransaction();
    try {
      // Any exception from the superclass skips setTransactionSuccessful, so endTransaction rolls
      // back whatever ran.
      List<Reward> _result = super.loadAll();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Runs the superclass's replace with both lists inside one transaction, so all of its changes
  // commit together or none do.
  @Override
  public void replace(List<Reward> itemsToSave, List<Reward> itemsToRemove) {
    database.beginTransaction();
    try {
      // An exception here leaves the transaction unmarked, so endTransaction in finally rolls back
      // every change made during the call.
      super.replace(itemsToSave, itemsToRemove);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
