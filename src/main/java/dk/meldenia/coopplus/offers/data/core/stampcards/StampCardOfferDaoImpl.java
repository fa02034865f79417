/*
 * Persists stamp card offers in the StampCardOffer table through Room, flattening each offer's
 * optional campaign details into campaignDetails_ columns. save upserts one row, delete removes
 * one row by id, deleteAll empties the table, and loadAll reads every row back and rebuilds the
 * nested details object. Chain ids are stored as a string through ListConverter and dates as
 * strings through DateTimeConverters, so the same converters serve writing and reading. save,
 * delete and deleteAll each run in their own transaction. replace wraps the inherited replace
 * logic in one transaction so that its writes commit or roll back together.
 */
package dk.meldenia.coopplus.offers.data.core.stampcards;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import dk.meldenia.coopplus.core.database.converters.DateTimeConverters;
import dk.meldenia.coopplus.core.database.converters.ListConverter;
import dk.meldenia.coopplus.offers.data.model.StampCardCampaignDetailsEntity;
import dk.meldenia.coopplus.offers.data.model.StampCardOfferEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StampCardOfferDaoImpl extends StampCardOfferEntityDao {
  /**
   * Owns the transactions and compiled statements; each adapter and shared statement below is
   * bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter used by save. Its column list and its bind indices must stay in step with each
   * other.
   */
  private final androidx.room.EntityInsertionAdapter<StampCardOfferEntity> __insertionAdapterOfStampCardOfferEntity;

  private final androidx.room.EntityDeletionOrUpdateAdapter<StampCardOfferEntity> __deletionAdapterOfStampCardOfferEntity;

  /**
   * Reusable compiled DELETE used by deleteAll, acquired before each use and released after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converts the campaign's chain id list to and from the string held in campaignDetails_chainIds.
   */
  private final ListConverter chainIdsConverter = new ListConverter();

  /**
   * Converts the campaign's start and end LocalDateTime values to and from the strings held in the
   * date columns.
   */
  private final DateTimeConverters dateConverter = new DateTimeConverters();

  public StampCardOfferDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStampCardOfferEntity = new androidx.room.EntityInsertionAdapter<StampCardOfferEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes save an upsert: a row whose id already exists is replaced, so
        // saving a changed offer overwrites it instead of failing on the key.
        return "INSERT OR REPLACE INTO `StampCardOffer` (`id`,`isActive`,`collectedStamps`,`campaignDetails_id`,`campaignDetails_name`,`campaignDetails_details`,`campaignDetails_image`,`campaignDetails_termsAndConditions`,`campaignDetails_chainIds`,`campaignDetails_requiredStamps`,`campaignDetails_cardActivatedCount`,`campaignDetails_cardActivationLimit`,`campaignDetails_startDate`,`campaignDetails_endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StampCardOfferEntity value) {
        // Placeholders are 1-based and follow the column list in createQuery: 1 is id, 2 is
        // isActive, 3 is collectedStamps, and 4 to 14 are the campaign details.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so isActive is stored as 1 or 0; loadAll reads any nonzero
        // value back as true.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getCollectedStamps());
        // A null details object binds NULL to all eleven details columns, which is the exact
        // pattern loadAll maps back to null details.
        final StampCardCampaignDetailsEntity _tmpCampaignDetails = value.getCampaignDetails();
        if (_tmpCampaignDetails != null) {
          if (_tmpCampaignDetails.getId() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpCampaignDetails.getId());
          }
          if (_tmpCampaignDetails.getName() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpCampaignDetails.getName());
          }
          if (_tmpCampaignDetails.getDetails() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpCampaignDetails.getDetails());
          }
          if (_tmpCampaignDetails.getImage() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCampaignDetails.getImage());
          }
          if (_tmpCampaignDetails.getTermsAndConditions() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCampaignDetails.getTermsAndConditions());
          }
          // A null result from the converter binds NULL; on load, the stored string goes back
          // through fromJson.
          final String _tmp_1 = chainIdsConverter.toJson(_tmpCampaignDetails.getChainIds());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
          // The three counts are always bound as numbers when details exist, so a present details
          // object never leaves all eleven columns NULL.
          stmt.bindLong(10, _tmpCampaignDetails.getRequiredStamps());
          stmt.bindLong(11, _tmpCampaignDetails.getCardActivatedCount());
          stmt.bindLong(12, _tmpCampaignDetails.getCardActivationLimit());
          // Dates are stored as text produced by formatTime, and a null result leaves the column
          // NULL.
          final String _tmp_2 = dateConverter.formatTime(_tmpCampaignDetails.getStartDate());
          if (_tmp_2 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmp_2);
          }
          final String _tmp_3 = dateConverter.formatTime(_tmpCampaignDetails.getEndDate());
          if (_tmp_3 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_3);
          }
        } else {
          // Every details column, the counts included, becomes NULL here, so the row reads back
          // with no details.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
      }
    };
    this.__deletionAdapterOfStampCardOfferEntity = new androidx.room.EntityDeletionOrUpdateAdapter<StampCardOfferEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches only on the primary key, so an entity whose id has no row deletes nothing.
        return "DELETE FROM `StampCardOffer` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StampCardOfferEntity value) {
        // Only the id is bound; the entity's other fields play no part in the delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every stamp card offer row is removed.
        final String _query = "DELETE FROM StampCardOffer";
        return _query;
      }
    };
  }

  @Override
  public void delete(final StampCardOfferEntity stampCardOfferEntity) {
    // Room's guard against running this blocking call inside a suspending transaction.
    // endTransaction in finally rolls the delete back if handle throws before
    // setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStampCardOfferEntity.handle(stampCardOfferEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final StampCardOfferEntity stampCardOfferEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the INSERT OR REPLACE statement, so an existing id is overwritten rather than
      // rejected.
      __insertionAdapterOfStampCardOfferEntity.insert(stampCardOfferEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared pool even if the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
  public List<StampCardOfferEntity> loadAll() {
    // No ORDER BY clause, so rows come back in whatever order SQLite yields; an empty table gives
    // an empty list.
    final String _sql = "SELECT * FROM StampCardOffer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null turn off cursor copying and cancellation for this read.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, so a missing column throws here
      // rather than partway through reading.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfCollectedStamps = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "collectedStamps");
      final int _cursorIndexOfCampaignDetailsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_id");
      final int _cursorIndexOfCampaignDetailsName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_name");
      final int _cursorIndexOfCampaignDetailsDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_details");
      final int _cursorIndexOfCampaignDetailsImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_image");
      final int _cursorIndexOfCampaignDetailsTermsAndConditions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_termsAndConditions");
      final int _cursorIndexOfCampaignDetailsChainIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_chainIds");
      final int _cursorIndexOfCampaignDetailsRequiredStamps = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_requiredStamps");
      final int _cursorIndexOfCampaignDetailsCardActivatedCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_cardActivatedCount");
      final int _cursorIndexOfCampaignDetailsCardActivationLimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_cardActivationLimit");
      final int _cursorIndexOfCampaignDetailsStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_startDate");
      final int _cursorIndexOfCampaignDetailsEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignDetails_endDate");
      // Sized from the cursor's row count so the list does not regrow while filling.
      final List<StampCardOfferEntity> _result = new ArrayList<StampCardOfferEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StampCardOfferEntity _item;
        final Integer _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpCollectedStamps;
        _tmpCollectedStamps = _cursor.getInt(_cursorIndexOfCollectedStamps);
        final StampCardCampaignDetailsEntity _tmpCampaignDetails;
        // Details are null only when all eleven columns are NULL; if even one holds a value, a
        // details object is built. Example: a row with only campaignDetails_name set yields
        // details carrying that name, with a null id, image and terms.
        if (_cursor.isNull(_cursorIndexOfCampaignDetailsId) && _cursor.isNull(_cursorIndexOfCampaignDetailsName) && _cursor.isNull(_cursorIndexOfCampaignDetailsDetails) && _cursor.isNull(_cursorIndexOfCampaignDetailsImage) && _cursor.isNull(_cursorIndexOfCampaignDetailsTermsAndConditions) && _cursor.isNull(_cursorIndexOfCampaignDetailsChainIds) && _cursor.isNull(_cursorIndexOfCampaignDetailsRequiredStamps) && _cursor.isNull(_cursorIndexOfCampaignDetailsCardActivatedCount) && _cursor.isNull(_cursorIndexOfCampaignDetailsCardActivationLimit) && _cursor.isNull(_cursorIndexOfCampaignDetailsStartDate) && _cursor.isNull(_cursorIndexOfCampaignDetailsEndDate)) {
          _tmpCampaignDetails = null;
        } else {
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfCampaignDetailsId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfCampaignDetailsId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfCampaignDetailsName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfCampaignDetailsName);
          }
          final String _tmpDetails;
          if (_cursor.isNull(_cursorIndexOfCampaignDetailsDetails)) {
            _tmpDetails = null;
          } else {
            _tmpDetails = _cursor.getString(_cursorIndexOfCampaignDetailsDetails);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfCampaignDetailsImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfCampaignDetailsImage);
          }
          final String _tmpTermsAndConditions;
          if (_cursor.isNull(_cursorIndexOfCampaignDetailsTermsAndConditions)) {
            _tmpTermsAndConditions = null;
          } else {
            _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfCampaignDetailsTermsAndConditions);
          }
          final List<String> _tmpChainIds;
          final String _tmp_1;
          // Unlike the text columns above, chain ids and dates are read without an isNull check,
          // so a NULL column reaches the converter as null and the converter decides the result.
          _tmp_1 = _cursor.getString(_cursorIndexOfCampaignDetailsChainIds);
          _tmpChainIds = chainIdsConverter.fromJson(_tmp_1);
          final int _tmpRequiredStamps;
          _tmpRequiredStamps = _cursor.getInt(_cursorIndexOfCampaignDetailsRequiredStamps);
          final int _tmpCardActivatedCount;
          _tmpCardActivatedCount = _cursor.getInt(_cursorIndexOfCampaignDetailsCardActivatedCount);
          final int _tmpCardActivationLimit;
          _tmpCardActivationLimit = _cursor.getInt(_cursorIndexOfCampaignDetailsCardActivationLimit);
          final org.threeten.bp.LocalDateTime _tmpStartDate;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfCampaignDetailsStartDate);
          _tmpStartDate = dateConverter.parseTime(_tmp_2);
          final org.threeten.bp.LocalDateTime _tmpEndDate;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfCampaignDetailsEndDate);
          _tmpEndDate = dateConverter.parseTime(_tmp_3);
          // Arguments run id, name, details, image, terms, chain ids, the three counts, start,
          // end, matching the order of the columns read above.
          _tmpCampaignDetails = new StampCardCampaignDetailsEntity(_tmpId_1,_tmpName,_tmpDetails,_tmpImage,_tmpTermsAndConditions,_tmpChainIds,_tmpRequiredStamps,_tmpCardActivatedCount,_tmpCardActivationLimit,_tmpStartDate,_tmpEndDate);
        }
        // The details object comes first in this constructor, ahead of id, isActive and
        // collectedStamps.
        _item = new StampCardOfferEntity(_tmpCampaignDetails,_tmpId,_tmpIsActive,_tmpCollectedStamps);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released in finally, so a converter exception partway through
      // the loop still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replace(final List<StampCardOfferEntity> newData,
      final List<StampCardOfferEntity> oldData) {
    // One transaction spans the inherited replace: its writes commit together, or all roll back if
    // it throws. Any save or delete it calls opens a nested transaction that joins this outer one.
    __db.beginTransaction();
    try {
      super.replace(newData, oldData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
