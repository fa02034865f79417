/*
 * Implements the abstract database class for Room by building the SQLite open helper, describing
 * 25 tables at schema version 57, and handing out sixteen DAO objects. Room calls createOpenHelper
 * once. The RoomOpenHelper delegate built there creates every table on a fresh file and checks the
 * live schema against the expected one after creation or migration. On each open it switches on
 * foreign keys and starts the invalidation tracker. Each DAO getter builds its implementation on
 * first use and passes this database, so all DAOs share one helper and one tracker. The same 25
 * table names appear in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables
 * and onValidateSchema, so a table that is added or renamed must change in all five.
 */
package dk.meldenia.coopplus.core.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dk.meldenia.coopplus.accounts.data.AccountBalanceDao;
import dk.meldenia.coopplus.accounts.data.AccountBalanceDaoImpl;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.consent.local.ConsentDaoImpl;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedDao;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedItemDaoImpl;
import dk.meldenia.coopplus.offers.data.ActivatedOfferDao;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dk.meldenia.coopplus.offers.data.EpaperPublicationDao;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.LocalOfferDaoImpl;
import dk.meldenia.coopplus.offers.data.OfferDaoImpl;
import dk.meldenia.coopplus.offers.data.OfferDaoImpl2;
import dk.meldenia.coopplus.offers.data.RewardStore;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferDaoImpl;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferDaoImpl;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dk.meldenia.coopplus.partners.data.PartnerDao;
import dk.meldenia.coopplus.partners.data.PartnerDaoImpl;
import dk.meldenia.coopplus.prime.data.PrimeDaoImpl;
import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao_Impl;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDaoImpl;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dk.meldenia.coopplus.stores.data.dao.ChainDaoImpl;
import dk.meldenia.coopplus.survey.data.SurveyDao;
import dk.meldenia.coopplus.survey.data.SurveyDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds one lazily built instance per DAO interface in volatile fields. Every getter publishes its
 * instance while holding the monitor of this object, so all sixteen getters share a single lock. A
 * thread building one DAO for the first time can briefly block another thread building a different
 * one, but once a field is set its getter never takes the lock again. The unchecked and
 * deprecation warnings are suppressed for the whole class body.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoopDatabase_Impl extends CoopDatabase {
  // Cached ChainDao, built as ChainDaoImpl by getStoreDao and null until that first call. It is
  // volatile so a thread reading it outside the lock never sees a reference to a half-constructed
  // object.
  private volatile ChainDao _storeDao;

  // Cached GeoStoreDao, built as GeoStoreDaoImpl by getCoopStoreDao. It follows the same volatile,
  // create-once rule as every other DAO field here.
  private volatile GeoStoreDao _coopStoreDao;

  // Cached PartnerDao, built as PartnerDaoImpl by getPartnerDao on first request and reused for
  // the life of this database object.
  private volatile PartnerDao _partnerDao;

  // Cached NewsFeedDao, built as NewsFeedItemDaoImpl by getNewsFeedDao.
  private volatile NewsFeedDao _newsFeedDao;

  // Cached ShoppingListDao, built as ShoppingListDao_Impl by getShoppingListDao.
  private volatile ShoppingListDao _shoppingListDao;

  // Cached AccountBalanceDao, built as AccountBalanceDaoImpl by getAccountDao.
  private volatile AccountBalanceDao _accountDao;

  // Holds the BaseOfferRepository that getLocalOfferDao builds as OfferDaoImpl2. The field is
  // named by its getter, not by the type stored in it.
  private volatile BaseOfferRepository _localOfferDao;

  // Holds the ActivatedOfferStore that getOfferDao builds as ActivatedOfferDao.
  private volatile ActivatedOfferStore _offerDao;

  // Cached WeeklyLeafletOfferStore, built as WeeklyLeafletOfferDaoImpl by getWeeklyLeafletDao.
  private volatile WeeklyLeafletOfferStore _weeklyLeafletDao;

  // Holds the EpaperPublicationStore that getActivatedOfferDao builds as EpaperPublicationDao. As
  // with the other fields, the getter determines what lands here.
  private volatile EpaperPublicationStore _activatedOfferDao;

  // Holds the LocalOfferDao that getRewardDao builds as LocalOfferDaoImpl.
  private volatile LocalOfferDao _rewardDao;

  // Cached StampCardOfferEntityDao, built as StampCardOfferDaoImpl by getStampCardDao.
  private volatile StampCardOfferEntityDao _stampCardDao;

  // Holds the PrimeOverviewLoader that getPrimeDao builds as PrimeDaoImpl.
  private volatile PrimeOverviewLoader _primeDao;

  // Holds the RewardStore that getEpaperDao builds as OfferDaoImpl.
  private volatile RewardStore _epaperDao;

  // Cached ConsentDao, built as ConsentDaoImpl by getConsentDao.
  private volatile ConsentDao _consentDao;

  // Cached SurveyDao, built as SurveyDaoImpl by getSurveyDao.
  private volatile SurveyDao _surveyDao;

  // Returns the single AccountBalanceDao for this database using double-checked locking. An
  // unlocked read serves every call after the first. A second check inside the synchronized block
  // stops two racing first callers from each creating an instance. For example, if threads A and B
  // both see null, A enters the lock and constructs the DAO. B then enters, finds the field set,
  // and returns A's object.
  @Override
  public AccountBalanceDao getAccountDao() {
    // Unlocked fast path. This read is correct only because the field is volatile, so a non-null
    // value is always fully constructed.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        // Re-check under the lock. Another thread may have assigned the field between the unlocked
        // read and acquiring the monitor, and without this check a second, separate DAO would
        // replace the first.
        if(_accountDao == null) {
          _accountDao = new AccountBalanceDaoImpl(this);
        }
        // Returning from inside the lock guarantees that the caller gets the instance now stored
        // in the field, whichever thread created it.
        return _accountDao;
      }
    }
  }

  // Deletes every row from all 25 tables in one transaction, then compacts the file. The deletes
  // either all commit or all roll back. Foreign-key enforcement is relaxed for the duration and
  // restored afterwards, and the finally block runs the checkpoint and VACUUM even when a delete
  // throws. It must not run on the main thread.
  @Override
  public void clearAllTables() {
    // Room's check throws IllegalStateException when this runs on the main thread, unless the
    // database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Before API 21 foreign keys cannot be deferred, so they are switched off while clearing
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Uses the database object's own transaction methods, so that the same object brackets all
      // 25 deletes and can end them in the finally block.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys postpones constraint checks until commit and is reset automatically
        // at the end of each transaction, so it has to be set inside this transaction on every
        // call. With checks deferred, the delete order below does not need to follow parent-child
        // order.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes follow the table order of the other table lists, not the dependency order.
      // Offer is emptied before its child tables Reward and ImageUrl, and PrimeBenefit before its
      // parent PrimeExtraCategory. This works because the ON DELETE CASCADE clauses and the
      // deferred checks leave no dangling reference when the transaction commits.
      _db.execSQL("DELETE FROM `Chain`");
      _db.execSQL("DELETE FROM `GeoStore`");
      _db.execSQL("DELETE FROM `Partner`");
      _db.execSQL("DELETE FROM `NewsFeedItem`");
      _db.execSQL("DELETE FROM `ShoppingListCategory`");
      _db.execSQL("DELETE FROM `ShoppingListFavoriteItem`");
      _db.execSQL("DELETE FROM `AccountBalanceData`");
      _db.execSQL("DELETE FROM `ShoppingListItem`");
      _db.execSQL("DELETE FROM `ShoppingListSearchItem`");
      _db.execSQL("DELETE FROM `ShoppingListCommand`");
      _db.execSQL("DELETE FROM `Offer`");
      _db.execSQL("DELETE FROM `Reward`");
      _db.execSQL("DELETE FROM `WeeklyLeafletOffer`");
      _db.execSQL("DELETE FROM `ActivatedOffer`");
      _db.execSQL("DELETE FROM `LocalOffer`");
      _db.execSQL("DELETE FROM `ImageUrl`");
      _db.execSQL("DELETE FROM `EpaperPublication`");
      _db.execSQL("DELETE FROM `PrimeData`");
      _db.execSQL("DELETE FROM `PrimeSelectedBenefit`");
      _db.execSQL("DELETE FROM `PrimeBenefit`");
      _db.execSQL("DELETE FROM `PrimeExtraCategory`");
      _db.execSQL("DELETE FROM `PrimeSubscriptionStep`");
      _db.execSQL("DELETE FROM `Consents`");
      _db.execSQL("DELETE FROM `SurveyModel`");
      _db.execSQL("DELETE FROM `StampCardOffer`");
      // If any DELETE throws, this line is skipped, and endTransaction then rolls back every
      // delete already run, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached. It sits
      // in finally so the transaction never stays open after an exception.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had an outer transaction open on
      // this connection, the rebuild is skipped rather than failing inside finally, and the rows
      // are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that records which of the 25 tables change so that observers of those
  // tables can be told to re-query. Both maps are empty because no table is declared as an FTS
  // shadow table and no view is defined.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // An empty shadow-table map means every change notification is reported under the table's own
    // name, with no aliasing from one table to another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the table names in the SQL exactly. Room rejects an observer that
    // asks for a name not in this list, and writes to a table missing from it would reach no
    // observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Chain","GeoStore","Partner","NewsFeedItem","ShoppingListCategory","ShoppingListFavoriteItem","AccountBalanceData","ShoppingListItem","ShoppingListSearchItem","ShoppingListCommand","Offer","Reward","WeeklyLeafletOffer","ActivatedOffer","LocalOffer","ImageUrl","EpaperPublication","PrimeData","PrimeSelectedBenefit","PrimeBenefit","PrimeExtraCategory","PrimeSubscriptionStep","Consents","SurveyModel","StampCardOffer");
  }

  // Builds the SQLite open helper from Room's configuration. It wraps the schema callbacks in a
  // RoomOpenHelper, which takes schema version 57 and two hash strings that it checks against
  // room_master_table when the database is opened. The returned helper comes from whatever factory
  // the configuration carries.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _configuration) {
    // The number given to the delegate is the schema version, and the two strings after the
    // delegate are the identity values RoomOpenHelper accepts. Changing any table here without
    // changing these together with the migrations causes the open-time checks to fail.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(57) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Each CREATE TABLE uses IF NOT EXISTS, so running the whole method against a file that
        // already has some of these tables skips them instead of throwing. Chain is keyed by a
        // text id, and rank is a required integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chain` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT, `logoUrl` TEXT, `logoWhiteUrl` TEXT, `pinIconUrl` TEXT, `rank` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // GeoStore rows are keyed by an integer store number, and both coordinates are required
        // REAL values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeoStore` (`kardexNumber` INTEGER NOT NULL, `storeName` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, PRIMARY KEY(`kardexNumber`))");
        // Column prefixes such as logo_, listViewImage_, detailImage_ and discount_ hold nested
        // fields flattened into the Partner row. Every such column is nullable, so a partner can
        // have none of them set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Partner` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `manchet` TEXT, `text` TEXT, `tag` TEXT, `tagline` TEXT, `logo_url` TEXT, `logo_text` TEXT, `listViewImage_url` TEXT, `listViewImage_text` TEXT, `detailImage_url` TEXT, `detailImage_text` TEXT, `discount_title` TEXT, `discount_text` TEXT, `discount_redirectUrl` TEXT, `discount_buttonText` TEXT, PRIMARY KEY(`id`))");
        // NewsFeedItem is the widest table at 40 columns. All inAppAction_ columns are nullable,
        // so an item with no in-app action stores NULL in each of them, while id, memberNumber,
        // publishedAt, expiresAt, feedType and priority are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewsFeedItem` (`id` TEXT NOT NULL, `memberNumber` INTEGER NOT NULL, `title` TEXT, `longDescription` TEXT, `publishedAt` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `feedType` TEXT NOT NULL, `priority` INTEGER NOT NULL, `imageUrl` TEXT, `videoUrl` TEXT, `videoUrlThumbnail` TEXT, `url` TEXT, `linkText` TEXT, `buttonLinkText` TEXT, `header` TEXT, `inAppAction_inAppAction` INTEGER, `inAppAction_values_storeName` TEXT, `inAppAction_values_deepLinkUrl` TEXT, `inAppAction_values_priceDescription` TEXT, `inAppAction_values_price` REAL, `inAppAction_values_kardexId` INTEGER, `inAppAction_values_fromSystemId` INTEGER, `inAppAction_values_receiptId` TEXT, `inAppAction_values_membershipId` TEXT, `inAppAction_values_retailGroup` TEXT, `inAppAction_values_shopName` TEXT, `inAppAction_values_transactionId` INTEGER, `inAppAction_values_partnerName` TEXT, `inAppAction_values_type` TEXT, `inAppAction_values_loyaltyScheme` TEXT, `inAppAction_values_partnerLogoUrl` TEXT, `inAppAction_values_totalCashDiscount` REAL, `inAppAction_values_earnedStamps` INTEGER, `inAppAction_values_totalStamps` INTEGER, `inAppAction_values_productBonus` REAL, `inAppAction_values_fixedBonus` REAL, `inAppAction_values_coopBankBonus` REAL, `inAppAction_values_localBonus` REAL, `inAppAction_values_totalBonus` REAL, `inAppAction_values_selfCheckoutSessionId` TEXT, PRIMARY KEY(`id`))");
        // ShoppingListCategory is keyed by name rather than categoryId, so two categories with the
        // same name cannot both be stored even if their ids differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListCategory` (`name` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `color` TEXT NOT NULL, `type` INTEGER, `sort` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListFavoriteItem` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `unitType` TEXT, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountBalanceData` (`accountType` TEXT NOT NULL, `balanceState` TEXT NOT NULL, `balance` REAL NOT NULL, `isAllowedToSpend` INTEGER NOT NULL, `reservedBalance` REAL NOT NULL, `partnerReservedBalance` REAL NOT NULL, PRIMARY KEY(`accountType`))");
        // ShoppingListItem has a text primary key, while itemId is a separate required integer.
        // The offer_ group is nullable, so an item linked to no offer keeps NULL in all seven
        // offer columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListItem` (`id` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `modifiedDate` TEXT, `offerDate` TEXT, `name` TEXT NOT NULL, `quantity` REAL, `isBought` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `unitType` TEXT, `category` TEXT NOT NULL, `offer_id` TEXT, `offer_type` TEXT, `offer_chainName` TEXT, `offer_publishDate` TEXT, `offer_expireDate` TEXT, `offer_catId` TEXT, `offer_catPage` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListSearchItem` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `unitType` TEXT, `category` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id has no NOT NULL clause and uses AUTOINCREMENT. Inserting NULL for id makes SQLite
        // assign the next key, and AUTOINCREMENT means a key freed by a delete is not handed out
        // again. The validation block for this table must therefore expect id as nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShoppingListCommand` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lir` TEXT, `type` TEXT NOT NULL, `commandTs` INTEGER NOT NULL, `itemId` INTEGER, `itemName` TEXT, `categoryId` INTEGER, `categoryName` TEXT, `quantity` REAL, `unitType` TEXT, `beaconId` TEXT, `permissionType` TEXT, `reverse` INTEGER, `timestamp` INTEGER, `offer_id` TEXT, `offer_type` TEXT, `offer_chainName` TEXT, `offer_publishDate` TEXT, `offer_expireDate` TEXT, `offer_catId` TEXT, `offer_catPage` INTEGER)");
        // Offer is keyed by activityId. offerId is required but not unique, so several rows can
        // carry the same offerId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Offer` (`activityId` TEXT NOT NULL, `offerId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `priceComparison` TEXT, `offerType` TEXT NOT NULL, `isFreeChoice` INTEGER NOT NULL, `isAnglemark` INTEGER NOT NULL, `isEcological` INTEGER NOT NULL, `validFromDate` TEXT NOT NULL, `validToDate` TEXT NOT NULL, `amountDescription` TEXT, `amountLimitationsDescription` TEXT, `quantityDescription` TEXT, `chain_id` INTEGER, `chain_name` TEXT, `price_value` REAL, `price_suffix` TEXT, `price_text` TEXT, `normalPrice_value` REAL, `normalPrice_suffix` TEXT, `normalPrice_text` TEXT, `savingsStatement_value` REAL, `savingsStatement_suffix` TEXT, `savingsStatement_text` TEXT, `bonus_value` REAL, `bonus_suffix` TEXT, `bonus_text` TEXT, `bonus_bonusMessage` TEXT, `category_name` TEXT, `category_sortOrder` INTEGER, PRIMARY KEY(`activityId`))");
        // This unique index covers the same column as the primary key. It is still required here
        // because onValidateSchema expects an index with exactly this name and uniqueness.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Offer_activityId` ON `Offer` (`activityId`)");
        // Reward shares its key with Offer, so each offer has at most one reward row. Deleting an
        // Offer row deletes its Reward, and changing its activityId rewrites the Reward key, but
        // both cascades work only while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reward` (`activityId` TEXT NOT NULL, `type` TEXT, `usagesMax` INTEGER NOT NULL, `usagesRemaining` INTEGER NOT NULL, `validFromDate` TEXT, `validToDate` TEXT, `validIntervals` TEXT NOT NULL, PRIMARY KEY(`activityId`), FOREIGN KEY(`activityId`) REFERENCES `Offer`(`activityId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeeklyLeafletOffer` (`catalogue` TEXT NOT NULL, `currentWeekPaper_name` TEXT, `currentWeekPaper_leafletUrl` TEXT, `currentWeekPaper_type` TEXT, `currentWeekPaper_publicationStart` TEXT, `currentWeekPaper_publicationEnd` TEXT, `currentWeekPaper_validationStart` TEXT, `currentWeekPaper_validationEnd` TEXT, `nextWeekPaper_name` TEXT, `nextWeekPaper_leafletUrl` TEXT, `nextWeekPaper_type` TEXT, `nextWeekPaper_publicationStart` TEXT, `nextWeekPaper_publicationEnd` TEXT, `nextWeekPaper_validationStart` TEXT, `nextWeekPaper_validationEnd` TEXT, PRIMARY KEY(`catalogue`))");
        // ActivatedOffer uses activityId as its key but declares no foreign key, so its rows are
        // not removed or updated when the matching Offer row changes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ActivatedOffer` (`activityId` TEXT NOT NULL, `membershipNumber` TEXT NOT NULL, `promotionId` INTEGER NOT NULL, `activationTime` TEXT NOT NULL, `status` TEXT NOT NULL, `usagesMax` INTEGER NOT NULL, `usagesRemaining` INTEGER NOT NULL, `validToDate` TEXT NOT NULL, `couponType` TEXT NOT NULL, `errorMessage` TEXT, `errorTime` TEXT, PRIMARY KEY(`activityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalOffer` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `imageUrl` TEXT, `longDescription` TEXT, `toStoreKardex` INTEGER NOT NULL, `price` REAL NOT NULL, `priceDescription` TEXT, PRIMARY KEY(`id`))");
        // ImageUrl is keyed by the pair (offerId, pictureType), so an offer holds one url per
        // picture type. For example, a second row for offer A with the same picture type conflicts
        // with the first, while a row with a different type is added alongside it. Rows cascade
        // with their Offer through offerId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageUrl` (`offerId` TEXT NOT NULL, `pictureType` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`offerId`, `pictureType`), FOREIGN KEY(`offerId`) REFERENCES `Offer`(`activityId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EpaperPublication` (`id` TEXT NOT NULL, `ern` TEXT NOT NULL, `label` TEXT, `pageCount` INTEGER NOT NULL, `offerCount` INTEGER NOT NULL, `runFrom` TEXT NOT NULL, `runTill` TEXT NOT NULL, `branding_name` TEXT NOT NULL, `branding_website` TEXT NOT NULL, `image_view` TEXT, `image_zoom` TEXT, `image_thumb` TEXT, PRIMARY KEY(`id`))");
        // PrimeData has an auto-assigned integer key that is declared NOT NULL, unlike the
        // ShoppingListCommand key. The basic_ group is mostly required, while the subscription_
        // group is fully nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrimeData` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `infoMessages` TEXT, `subscription_nextProcessingAmount` REAL, `subscription_nextProcessingDate` TEXT, `subscription_amount` REAL, `subscription_error` TEXT, `basic_id` TEXT NOT NULL, `basic_title` TEXT NOT NULL, `basic_shortTitle` TEXT NOT NULL, `basic_iconUrl` TEXT NOT NULL, `basic_headerUrl` TEXT NOT NULL, `basic_subTitle` TEXT NOT NULL, `basic_description` TEXT NOT NULL, `basic_benefitListTitle` TEXT NOT NULL, `basic_points` INTEGER, `basic_minAllowedAmount` REAL, `basic_benefitNote` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrimeSelectedBenefit` (`id` TEXT NOT NULL, `processingAction` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // PrimeBenefit references PrimeExtraCategory, which is created three statements later.
        // SQLite allows a foreign key to name a table that does not exist yet and resolves it only
        // when rows change, so this order works.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrimeBenefit` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `shortTitle` TEXT NOT NULL, `description` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `headerUrl` TEXT NOT NULL, `expiresAt` TEXT, `sortOrder` INTEGER NOT NULL, `backgroundColor` TEXT, `benefitDetails` TEXT, `points` INTEGER, `minAllowedAmount` REAL, `isPreview` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `more_info_displayName` TEXT, `more_info_url` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `PrimeExtraCategory`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The two indexes must carry exactly these names and column lists, because the validation
        // block compares them by name and definition.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PrimeBenefit_id` ON `PrimeBenefit` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PrimeBenefit_categoryId` ON `PrimeBenefit` (`categoryId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrimeExtraCategory` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `benefitNote` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // PrimeSubscriptionStep uses a REAL amount as its primary key. Under REAL affinity, 50 and
        // 50.0 are the same key, so they collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrimeSubscriptionStep` (`amount` REAL NOT NULL, `points` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`amount`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Consents` (`consentId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY KEY(`consentId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyModel` (`id` TEXT NOT NULL, `rating` INTEGER NOT NULL, `feedbackProvided` INTEGER NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every StampCardOffer column is required, including all campaignDetails_ columns, so an
        // insert with any of them null fails the NOT NULL constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StampCardOffer` (`id` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `collectedStamps` INTEGER NOT NULL, `campaignDetails_id` TEXT NOT NULL, `campaignDetails_name` TEXT NOT NULL, `campaignDetails_details` TEXT NOT NULL, `campaignDetails_image` TEXT NOT NULL, `campaignDetails_termsAndConditions` TEXT NOT NULL, `campaignDetails_chainIds` TEXT NOT NULL, `campaignDetails_requiredStamps` INTEGER NOT NULL, `campaignDetails_cardActivatedCount` INTEGER NOT NULL, `campaignDetails_cardActivationLimit` INTEGER NOT NULL, `campaignDetails_startDate` TEXT NOT NULL, `campaignDetails_endDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This unique index duplicates primary-key uniqueness on id but is part of the expected
        // schema, so it must stay in step with the validation block.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StampCardOffer_id` ON `StampCardOffer` (`id`)");
        // room_master_table stores the schema identity that RoomOpenHelper reads back on every
        // later open to confirm the file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writing a fixed id with INSERT OR REPLACE keeps exactly one row however often this runs.
        // The stored string must equal the first string passed to RoomOpenHelper below, or the
        // open-time identity check fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fa86370c2d5edbef90449a254885a35')");
      }

      // Drops all 25 tables, used when a destructive migration replaces a schema. createAllTables
      // then rebuilds them, and because room_master_table is not dropped here, the INSERT OR
      // REPLACE there overwrites its single row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Chain`");
        _db.execSQL("DROP TABLE IF EXISTS `GeoStore`");
        _db.execSQL("DROP TABLE IF EXISTS `Partner`");
        _db.execSQL("DROP TABLE IF EXISTS `NewsFeedItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingListCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingListFavoriteItem`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountBalanceData`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingListItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingListSearchItem`");
        _db.execSQL("DROP TABLE IF EXISTS `ShoppingListCommand`");
        _db.execSQL("DROP TABLE IF EXISTS `Offer`");
        _db.execSQL("DROP TABLE IF EXISTS `Reward`");
        _db.execSQL("DROP TABLE IF EXISTS `WeeklyLeafletOffer`");
        _db.execSQL("DROP TABLE IF EXISTS `ActivatedOffer`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalOffer`");
        _db.execSQL("DROP TABLE IF EXISTS `ImageUrl`");
        _db.execSQL("DROP TABLE IF EXISTS `EpaperPublication`");
        _db.execSQL("DROP TABLE IF EXISTS `PrimeData`");
        _db.execSQL("DROP TABLE IF EXISTS `PrimeSelectedBenefit`");
        _db.execSQL("DROP TABLE IF EXISTS `PrimeBenefit`");
        _db.execSQL("DROP TABLE IF EXISTS `PrimeExtraCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `PrimeSubscriptionStep`");
        _db.execSQL("DROP TABLE IF EXISTS `Consents`");
        _db.execSQL("DROP TABLE IF EXISTS `SurveyModel`");
        _db.execSQL("DROP TABLE IF EXISTS `StampCardOffer`");
        // mCallbacks stays null when no callback was registered on the database builder, hence the
        // check. Callbacks hear about the destructive migration only after every drop has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after the tables for a new file exist, and forwards the event to each
      // registered callback in registration order.
      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection is stored before anything else so that code run by the callbacks below
        // already finds this database open.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The invalidation tracker is set up on this connection before user callbacks run, so that
        // it is ready before any callback code touches the tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes the triggers that keep FTS tables in sync. No
      // table in createAllTables is created as FTS, so on a schema matching this code there is
      // nothing to remove.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the live schema with the expected one, table by table, in the same order as
      // createAllTables. For each table it builds a TableInfo from hard-coded columns, foreign
      // keys and indexes, reads the real one with TableInfo.read, and returns at the first
      // mismatch with a message holding both. RoomOpenHelper treats an invalid result as an error,
      // so any drift between the SQL strings above and these descriptions stops the database from
      // opening.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the column name, declared type, whether it is NOT NULL, its
        // position in the primary key (0 for none, 1 for the first key column) and a default
        // value, which is null for every column here. The map's initial capacity equals the column
        // count, 7 for Chain.
        final HashMap<String, TableInfo.Column> _columnsChain = new HashMap<String, TableInfo.Column>(7);
        _columnsChain.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChain.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChain.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
        _columnsChain.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        _columnsChain.put("logoWhiteUrl", new TableInfo.Column("logoWhiteUrl", "TEXT", false, 0, null, 1));
        _columnsChain.put("pinIconUrl", new TableInfo.Column("pinIconUrl", "TEXT", false, 0, null, 1));
        _columnsChain.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets mean the live Chain table must have none of either. An
        // extra index added by hand would also fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChain = new TableInfo("Chain", _columnsChain, _foreignKeysChain, _indicesChain);
        // Reading the real definition queries the open connection. On a file where the table is
        // missing, the result has no columns and fails the equality check.
        final TableInfo _existingChain = TableInfo.read(_db, "Chain");
        if (! _infoChain.equals(_existingChain)) {
          // The message names the table, the entity class in parentheses, then the expected and
          // found definitions on separate lines. For example, a Chain table missing rank would
          // show rank under Expected but not under Found.
          return new RoomOpenHelper.ValidationResult(false, "Chain(dk.meldenia.coopplus.stores.data.dao.ChainEntity).\n"
                  + " Expected:\n" + _infoChain + "\n"
                  + " Found:\n" + _existingChain);
        }
        // GeoStore expects four columns, with the integer store number as the sole primary key and
        // both coordinates NOT NULL, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsGeoStore = new HashMap<String, TableInfo.Column>(4);
        _columnsGeoStore.put("kardexNumber", new TableInfo.Column("kardexNumber", "INTEGER", true, 1, null, 1));
        _columnsGeoStore.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, 1));
        _columnsGeoStore.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsGeoStore.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeoStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeoStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeoStore = new TableInfo("GeoStore", _columnsGeoStore, _foreignKeysGeoStore, _indicesGeoStore);
        final TableInfo _existingGeoStore = TableInfo.read(_db, "GeoStore");
        if (! _infoGeoStore.equals(_existingGeoStore)) {
          return new RoomOpenHelper.ValidationResult(false, "GeoStore(dk.meldenia.coopplus.stores.data.coop.database.GeoStoreEntity).\n"
                  + " Expected:\n" + _infoGeoStore + "\n"
                  + " Found:\n" + _existingGeoStore);
        }
        // Partner expects 17 columns, of which only id, name and sortOrder are NOT NULL. Making
        // any flattened logo_ or discount_ column required would have to change both here and in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsPartner = new HashMap<String, TableInfo.Column>(17);
        _columnsPartner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPartner.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPartner.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsPartner.put("manchet", new TableInfo.Column("manchet", "TEXT", false, 0, null, 1));
        _columnsPartner.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsPartner.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        _columnsPartner.put("tagline", new TableInfo.Column("tagline", "TEXT", false, 0, null, 1));
        _columnsPartner.put("logo_url", new TableInfo.Column("logo_url", "TEXT", false, 0, null, 1));
        _columnsPartner.put("logo_text", new TableInfo.Column("logo_text", "TEXT", false, 0, null, 1));
        _columnsPartner.put("listViewImage_url", new TableInfo.Column("listViewImage_url", "TEXT", false, 0, null, 1));
        _columnsPartner.put("listViewImage_text", new TableInfo.Column("listViewImage_text", "TEXT", false, 0, null, 1));
        _columnsPartner.put("detailImage_url", new TableInfo.Column("detailImage_url", "TEXT", false, 0, null, 1));
        _columnsPartner.put("detailImage_text", new TableInfo.Column("detailImage_text", "TEXT", false, 0, null, 1));
        _columnsPartner.put("discount_title", new TableInfo.Column("discount_title", "TEXT", false, 0, null, 1));
        _columnsPartner.put("discount_text", new TableInfo.Column("discount_text", "TEXT", false, 0, null, 1));
        _columnsPartner.put("discount_redirectUrl", new TableInfo.Column("discount_redirectUrl", "TEXT", false, 0, null, 1));
        _columnsPartner.put("discount_buttonText", new TableInfo.Column("discount_buttonText", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartner = new TableInfo("Partner", _columnsPartner, _foreignKeysPartner, _indicesPartner);
        final TableInfo _existingPartner = TableInfo.read(_db, "Partner");
        if (! _infoPartner.equals(_existingPartner)) {
          return new RoomOpenHelper.ValidationResult(false, "Partner(dk.meldenia.coopplus.partners.data.Partner).\n"
                  + " Expected:\n" + _infoPartner + "\n"
                  + " Found:\n" + _existingPartner);
        }
        // NewsFeedItem expects 40 columns. Each inAppAction_ column is declared nullable, matching
        // the CREATE statement, so a mismatch in any one of them rejects the whole schema.
        final HashMap<String, TableInfo.Column> _columnsNewsFeedItem = new HashMap<String, TableInfo.Column>(40);
        _columnsNewsFeedItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNewsFeedItem.put("memberNumber", new TableInfo.Column("memberNumber", "INTEGER", true, 0, null, 1));
        _columnsNewsFeedItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", true, 0, null, 1));
        _columnsNewsFeedItem.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", true, 0, null, 1));
        _columnsNewsFeedItem.put("feedType", new TableInfo.Column("feedType", "TEXT", true, 0, null, 1));
        _columnsNewsFeedItem.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsNewsFeedItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("videoUrlThumbnail", new TableInfo.Column("videoUrlThumbnail", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("linkText", new TableInfo.Column("linkText", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("buttonLinkText", new TableInfo.Column("buttonLinkText", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_inAppAction", new TableInfo.Column("inAppAction_inAppAction", "INTEGER", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_storeName", new TableInfo.Column("inAppAction_values_storeName", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_deepLinkUrl", new TableInfo.Column("inAppAction_values_deepLinkUrl", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_priceDescription", new TableInfo.Column("inAppAction_values_priceDescription", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_price", new TableInfo.Column("inAppAction_values_price", "REAL", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_kardexId", new TableInfo.Column("inAppAction_values_kardexId", "INTEGER", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_fromSystemId", new TableInfo.Column("inAppAction_values_fromSystemId", "INTEGER", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_receiptId", new TableInfo.Column("inAppAction_values_receiptId", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_membershipId", new TableInfo.Column("inAppAction_values_membershipId", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_retailGroup", new TableInfo.Column("inAppAction_values_retailGroup", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_shopName", new TableInfo.Column("inAppAction_values_shopName", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_transactionId", new TableInfo.Column("inAppAction_values_transactionId", "INTEGER", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_partnerName", new TableInfo.Column("inAppAction_values_partnerName", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_type", new TableInfo.Column("inAppAction_values_type", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_loyaltyScheme", new TableInfo.Column("inAppAction_values_loyaltyScheme", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_partnerLogoUrl", new TableInfo.Column("inAppAction_values_partnerLogoUrl", "TEXT", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_totalCashDiscount", new TableInfo.Column("inAppAction_values_totalCashDiscount", "REAL", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_earnedStamps", new TableInfo.Column("inAppAction_values_earnedStamps", "INTEGER", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_totalStamps", new TableInfo.Column("inAppAction_values_totalStamps", "INTEGER", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_productBonus", new TableInfo.Column("inAppAction_values_productBonus", "REAL", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_fixedBonus", new TableInfo.Column("inAppAction_values_fixedBonus", "REAL", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_coopBankBonus", new TableInfo.Column("inAppAction_values_coopBankBonus", "REAL", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_localBonus", new TableInfo.Column("inAppAction_values_localBonus", "REAL", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_totalBonus", new TableInfo.Column("inAppAction_values_totalBonus", "REAL", false, 0, null, 1));
        _columnsNewsFeedItem.put("inAppAction_values_selfCheckoutSessionId", new TableInfo.Column("inAppAction_values_selfCheckoutSessionId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsFeedItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsFeedItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsFeedItem = new TableInfo("NewsFeedItem", _columnsNewsFeedItem, _foreignKeysNewsFeedItem, _indicesNewsFeedItem);
        final TableInfo _existingNewsFeedItem = TableInfo.read(_db, "NewsFeedItem");
        if (! _infoNewsFeedItem.equals(_existingNewsFeedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "NewsFeedItem(dk.meldenia.coopplus.newsfeed.data.NewsFeedItem).\n"
                  + " Expected:\n" + _infoNewsFeedItem + "\n"
                  + " Found:\n" + _existingNewsFeedItem);
        }
        // ShoppingListCategory has name at primary-key position 1, so the expected key is the TEXT
        // name, not categoryId.
        final HashMap<String, TableInfo.Column> _columnsShoppingListCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsShoppingListCategory.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        _columnsShoppingListCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
        _columnsShoppingListCategory.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsShoppingListCategory.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
        _columnsShoppingListCategory.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListCategory = new TableInfo("ShoppingListCategory", _columnsShoppingListCategory, _foreignKeysShoppingListCategory, _indicesShoppingListCategory);
        final TableInfo _existingShoppingListCategory = TableInfo.read(_db, "ShoppingListCategory");
        if (! _infoShoppingListCategory.equals(_existingShoppingListCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListCategory(dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory).\n"
                  + " Expected:\n" + _infoShoppingListCategory + "\n"
                  + " Found:\n" + _existingShoppingListCategory);
        }
        // ShoppingListFavoriteItem and ShoppingListSearchItem further down expect the same four
        // columns with the same key and nullability, yet each is checked separately against its
        // own table.
        final HashMap<String, TableInfo.Column> _columnsShoppingListFavoriteItem = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppingListFavoriteItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShoppingListFavoriteItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsShoppingListFavoriteItem.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, 1));
        _columnsShoppingListFavoriteItem.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListFavoriteItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListFavoriteItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListFavoriteItem = new TableInfo("ShoppingListFavoriteItem", _columnsShoppingListFavoriteItem, _foreignKeysShoppingListFavoriteItem, _indicesShoppingListFavoriteItem);
        final TableInfo _existingShoppingListFavoriteItem = TableInfo.read(_db, "ShoppingListFavoriteItem");
        if (! _infoShoppingListFavoriteItem.equals(_existingShoppingListFavoriteItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListFavoriteItem(dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem).\n"
                  + " Expected:\n" + _infoShoppingListFavoriteItem + "\n"
                  + " Found:\n" + _existingShoppingListFavoriteItem);
        }
        // AccountBalanceData expects every column to be NOT NULL, with accountType as the text
        // key, so a row cannot omit any balance figure.
        final HashMap<String, TableInfo.Column> _columnsAccountBalanceData = new HashMap<String, TableInfo.Column>(6);
        _columnsAccountBalanceData.put("accountType", new TableInfo.Column("accountType", "TEXT", true, 1, null, 1));
        _columnsAccountBalanceData.put("balanceState", new TableInfo.Column("balanceState", "TEXT", true, 0, null, 1));
        _columnsAccountBalanceData.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
        _columnsAccountBalanceData.put("isAllowedToSpend", new TableInfo.Column("isAllowedToSpend", "INTEGER", true, 0, null, 1));
        _columnsAccountBalanceData.put("reservedBalance", new TableInfo.Column("reservedBalance", "REAL", true, 0, null, 1));
        _columnsAccountBalanceData.put("partnerReservedBalance", new TableInfo.Column("partnerReservedBalance", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountBalanceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountBalanceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountBalanceData = new TableInfo("AccountBalanceData", _columnsAccountBalanceData, _foreignKeysAccountBalanceData, _indicesAccountBalanceData);
        final TableInfo _existingAccountBalanceData = TableInfo.read(_db, "AccountBalanceData");
        if (! _infoAccountBalanceData.equals(_existingAccountBalanceData)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountBalanceData(dk.meldenia.coopplus.accounts.data.AccountBalanceData).\n"
                  + " Expected:\n" + _infoAccountBalanceData + "\n"
                  + " Found:\n" + _existingAccountBalanceData);
        }
        // ShoppingListItem expects 17 columns. The seven offer_ columns are nullable, matching the
        // flattened offer group in its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsShoppingListItem = new HashMap<String, TableInfo.Column>(17);
        _columnsShoppingListItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsShoppingListItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("offerDate", new TableInfo.Column("offerDate", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
        _columnsShoppingListItem.put("isBought", new TableInfo.Column("isBought", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsShoppingListItem.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsShoppingListItem.put("offer_id", new TableInfo.Column("offer_id", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_type", new TableInfo.Column("offer_type", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_chainName", new TableInfo.Column("offer_chainName", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_publishDate", new TableInfo.Column("offer_publishDate", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_expireDate", new TableInfo.Column("offer_expireDate", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_catId", new TableInfo.Column("offer_catId", "TEXT", false, 0, null, 1));
        _columnsShoppingListItem.put("offer_catPage", new TableInfo.Column("offer_catPage", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListItem = new TableInfo("ShoppingListItem", _columnsShoppingListItem, _foreignKeysShoppingListItem, _indicesShoppingListItem);
        final TableInfo _existingShoppingListItem = TableInfo.read(_db, "ShoppingListItem");
        if (! _infoShoppingListItem.equals(_existingShoppingListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListItem(dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem).\n"
                  + " Expected:\n" + _infoShoppingListItem + "\n"
                  + " Found:\n" + _existingShoppingListItem);
        }
        final HashMap<String, TableInfo.Column> _columnsShoppingListSearchItem = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppingListSearchItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShoppingListSearchItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsShoppingListSearchItem.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, 1));
        _columnsShoppingListSearchItem.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListSearchItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListSearchItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListSearchItem = new TableInfo("ShoppingListSearchItem", _columnsShoppingListSearchItem, _foreignKeysShoppingListSearchItem, _indicesShoppingListSearchItem);
        final TableInfo _existingShoppingListSearchItem = TableInfo.read(_db, "ShoppingListSearchItem");
        if (! _infoShoppingListSearchItem.equals(_existingShoppingListSearchItem)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListSearchItem(dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem).\n"
                  + " Expected:\n" + _infoShoppingListSearchItem + "\n"
                  + " Found:\n" + _existingShoppingListSearchItem);
        }
        // ShoppingListCommand's id is expected to be nullable yet at key position 1, which mirrors
        // the INTEGER PRIMARY KEY AUTOINCREMENT declaration without NOT NULL. Adding NOT NULL in
        // only one of the two places would fail validation.
        final HashMap<String, TableInfo.Column> _columnsShoppingListCommand = new HashMap<String, TableInfo.Column>(21);
        _columnsShoppingListCommand.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsShoppingListCommand.put("lir", new TableInfo.Column("lir", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsShoppingListCommand.put("commandTs", new TableInfo.Column("commandTs", "INTEGER", true, 0, null, 1));
        _columnsShoppingListCommand.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0, null, 1));
        _columnsShoppingListCommand.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsShoppingListCommand.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
        _columnsShoppingListCommand.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("beaconId", new TableInfo.Column("beaconId", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("permissionType", new TableInfo.Column("permissionType", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("reverse", new TableInfo.Column("reverse", "INTEGER", false, 0, null, 1));
        _columnsShoppingListCommand.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
        _columnsShoppingListCommand.put("offer_id", new TableInfo.Column("offer_id", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("offer_type", new TableInfo.Column("offer_type", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("offer_chainName", new TableInfo.Column("offer_chainName", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("offer_publishDate", new TableInfo.Column("offer_publishDate", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("offer_expireDate", new TableInfo.Column("offer_expireDate", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("offer_catId", new TableInfo.Column("offer_catId", "TEXT", false, 0, null, 1));
        _columnsShoppingListCommand.put("offer_catPage", new TableInfo.Column("offer_catPage", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListCommand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingListCommand = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingListCommand = new TableInfo("ShoppingListCommand", _columnsShoppingListCommand, _foreignKeysShoppingListCommand, _indicesShoppingListCommand);
        final TableInfo _existingShoppingListCommand = TableInfo.read(_db, "ShoppingListCommand");
        if (! _infoShoppingListCommand.equals(_existingShoppingListCommand)) {
          return new RoomOpenHelper.ValidationResult(false, "ShoppingListCommand(dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommand).\n"
                  + " Expected:\n" + _infoShoppingListCommand + "\n"
                  + " Found:\n" + _existingShoppingListCommand);
        }
        // Offer expects 31 columns and one index. The flattened price, normalPrice,
        // savingsStatement, bonus and category groups are all nullable.
        final HashMap<String, TableInfo.Column> _columnsOffer = new HashMap<String, TableInfo.Column>(31);
        _columnsOffer.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, 1));
        _columnsOffer.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 0, null, 1));
        _columnsOffer.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsOffer.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsOffer.put("priceComparison", new TableInfo.Column("priceComparison", "TEXT", false, 0, null, 1));
        _columnsOffer.put("offerType", new TableInfo.Column("offerType", "TEXT", true, 0, null, 1));
        _columnsOffer.put("isFreeChoice", new TableInfo.Column("isFreeChoice", "INTEGER", true, 0, null, 1));
        _columnsOffer.put("isAnglemark", new TableInfo.Column("isAnglemark", "INTEGER", true, 0, null, 1));
        _columnsOffer.put("isEcological", new TableInfo.Column("isEcological", "INTEGER", true, 0, null, 1));
        _columnsOffer.put("validFromDate", new TableInfo.Column("validFromDate", "TEXT", true, 0, null, 1));
        _columnsOffer.put("validToDate", new TableInfo.Column("validToDate", "TEXT", true, 0, null, 1));
        _columnsOffer.put("amountDescription", new TableInfo.Column("amountDescription", "TEXT", false, 0, null, 1));
        _columnsOffer.put("amountLimitationsDescription", new TableInfo.Column("amountLimitationsDescription", "TEXT", false, 0, null, 1));
        _columnsOffer.put("quantityDescription", new TableInfo.Column("quantityDescription", "TEXT", false, 0, null, 1));
        _columnsOffer.put("chain_id", new TableInfo.Column("chain_id", "INTEGER", false, 0, null, 1));
        _columnsOffer.put("chain_name", new TableInfo.Column("chain_name", "TEXT", false, 0, null, 1));
        _columnsOffer.put("price_value", new TableInfo.Column("price_value", "REAL", false, 0, null, 1));
        _columnsOffer.put("price_suffix", new TableInfo.Column("price_suffix", "TEXT", false, 0, null, 1));
        _columnsOffer.put("price_text", new TableInfo.Column("price_text", "TEXT", false, 0, null, 1));
        _columnsOffer.put("normalPrice_value", new TableInfo.Column("normalPrice_value", "REAL", false, 0, null, 1));
        _columnsOffer.put("normalPrice_suffix", new TableInfo.Column("normalPrice_suffix", "TEXT", false, 0, null, 1));
        _columnsOffer.put("normalPrice_text", new TableInfo.Column("normalPrice_text", "TEXT", false, 0, null, 1));
        _columnsOffer.put("savingsStatement_value", new TableInfo.Column("savingsStatement_value", "REAL", false, 0, null, 1));
        _columnsOffer.put("savingsStatement_suffix", new TableInfo.Column("savingsStatement_suffix", "TEXT", false, 0, null, 1));
        _columnsOffer.put("savingsStatement_text", new TableInfo.Column("savingsStatement_text", "TEXT", false, 0, null, 1));
        _columnsOffer.put("bonus_value", new TableInfo.Column("bonus_value", "REAL", false, 0, null, 1));
        _columnsOffer.put("bonus_suffix", new TableInfo.Column("bonus_suffix", "TEXT", false, 0, null, 1));
        _columnsOffer.put("bonus_text", new TableInfo.Column("bonus_text", "TEXT", false, 0, null, 1));
        _columnsOffer.put("bonus_bonusMessage", new TableInfo.Column("bonus_bonusMessage", "TEXT", false, 0, null, 1));
        _columnsOffer.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, 1));
        _columnsOffer.put("category_sortOrder", new TableInfo.Column("category_sortOrder", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffer = new HashSet<TableInfo.Index>(1);
        // TableInfo.Index takes the index name, whether it is unique, and its ordered column list.
        // This must match the CREATE UNIQUE INDEX statement for Offer in name, uniqueness and
        // columns.
        _indicesOffer.add(new TableInfo.Index("index_Offer_activityId", true, Arrays.asList("activityId")));
        final TableInfo _infoOffer = new TableInfo("Offer", _columnsOffer, _foreignKeysOffer, _indicesOffer);
        final TableInfo _existingOffer = TableInfo.read(_db, "Offer");
        if (! _infoOffer.equals(_existingOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "Offer(dk.meldenia.coopplus.offers.data.model.Offer).\n"
                  + " Expected:\n" + _infoOffer + "\n"
                  + " Found:\n" + _existingOffer);
        }
        // Reward expects seven columns, with validIntervals required while both validity dates may
        // be null.
        final HashMap<String, TableInfo.Column> _columnsReward = new HashMap<String, TableInfo.Column>(7);
        _columnsReward.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, 1));
        _columnsReward.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsReward.put("usagesMax", new TableInfo.Column("usagesMax", "INTEGER", true, 0, null, 1));
        _columnsReward.put("usagesRemaining", new TableInfo.Column("usagesRemaining", "INTEGER", true, 0, null, 1));
        _columnsReward.put("validFromDate", new TableInfo.Column("validFromDate", "TEXT", false, 0, null, 1));
        _columnsReward.put("validToDate", new TableInfo.Column("validToDate", "TEXT", false, 0, null, 1));
        _columnsReward.put("validIntervals", new TableInfo.Column("validIntervals", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReward = new HashSet<TableInfo.ForeignKey>(1);
        // TableInfo.ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. Here Reward.activityId refers to
        // Offer.activityId with CASCADE for both actions.
        _foreignKeysReward.add(new TableInfo.ForeignKey("Offer", "CASCADE", "CASCADE", Arrays.asList("activityId"), Arrays.asList("activityId")));
        final HashSet<TableInfo.Index> _indicesReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReward = new TableInfo("Reward", _columnsReward, _foreignKeysReward, _indicesReward);
        final TableInfo _existingReward = TableInfo.read(_db, "Reward");
        if (! _infoReward.equals(_existingReward)) {
          return new RoomOpenHelper.ValidationResult(false, "Reward(dk.meldenia.coopplus.offers.data.model.Reward).\n"
                  + " Expected:\n" + _infoReward + "\n"
                  + " Found:\n" + _existingReward);
        }
        // WeeklyLeafletOffer expects only the catalogue key to be required. The currentWeekPaper_
        // and nextWeekPaper_ groups of seven columns each are all nullable, so a catalogue can
        // exist without either paper.
        final HashMap<String, TableInfo.Column> _columnsWeeklyLeafletOffer = new HashMap<String, TableInfo.Column>(15);
        _columnsWeeklyLeafletOffer.put("catalogue", new TableInfo.Column("catalogue", "TEXT", true, 1, null, 1));
        _columnsWeeklyLeafletOffer.put("currentWeekPaper_name", new TableInfo.Column("currentWeekPaper_name", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("currentWeekPaper_leafletUrl", new TableInfo.Column("currentWeekPaper_leafletUrl", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("currentWeekPaper_type", new TableInfo.Column("currentWeekPaper_type", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("currentWeekPaper_publicationStart", new TableInfo.Column("currentWeekPaper_publicationStart", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("currentWeekPaper_publicationEnd", new TableInfo.Column("currentWeekPaper_publicationEnd", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("currentWeekPaper_validationStart", new TableInfo.Column("currentWeekPaper_validationStart", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("currentWeekPaper_validationEnd", new TableInfo.Column("currentWeekPaper_validationEnd", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("nextWeekPaper_name", new TableInfo.Column("nextWeekPaper_name", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("nextWeekPaper_leafletUrl", new TableInfo.Column("nextWeekPaper_leafletUrl", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("nextWeekPaper_type", new TableInfo.Column("nextWeekPaper_type", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("nextWeekPaper_publicationStart", new TableInfo.Column("nextWeekPaper_publicationStart", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("nextWeekPaper_publicationEnd", new TableInfo.Column("nextWeekPaper_publicationEnd", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("nextWeekPaper_validationStart", new TableInfo.Column("nextWeekPaper_validationStart", "TEXT", false, 0, null, 1));
        _columnsWeeklyLeafletOffer.put("nextWeekPaper_validationEnd", new TableInfo.Column("nextWeekPaper_validationEnd", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeeklyLeafletOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeeklyLeafletOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeeklyLeafletOffer = new TableInfo("WeeklyLeafletOffer", _columnsWeeklyLeafletOffer, _foreignKeysWeeklyLeafletOffer, _indicesWeeklyLeafletOffer);
        final TableInfo _existingWeeklyLeafletOffer = TableInfo.read(_db, "WeeklyLeafletOffer");
        if (! _infoWeeklyLeafletOffer.equals(_existingWeeklyLeafletOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "WeeklyLeafletOffer(dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer).\n"
                  + " Expected:\n" + _infoWeeklyLeafletOffer + "\n"
                  + " Found:\n" + _existingWeeklyLeafletOffer);
        }
        // ActivatedOffer's foreign-key set is empty, matching a CREATE statement with no
        // REFERENCES clause. Declaring a link to Offer would need changes in both places.
        final HashMap<String, TableInfo.Column> _columnsActivatedOffer = new HashMap<String, TableInfo.Column>(11);
        _columnsActivatedOffer.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 1, null, 1));
        _columnsActivatedOffer.put("membershipNumber", new TableInfo.Column("membershipNumber", "TEXT", true, 0, null, 1));
        _columnsActivatedOffer.put("promotionId", new TableInfo.Column("promotionId", "INTEGER", true, 0, null, 1));
        _columnsActivatedOffer.put("activationTime", new TableInfo.Column("activationTime", "TEXT", true, 0, null, 1));
        _columnsActivatedOffer.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsActivatedOffer.put("usagesMax", new TableInfo.Column("usagesMax", "INTEGER", true, 0, null, 1));
        _columnsActivatedOffer.put("usagesRemaining", new TableInfo.Column("usagesRemaining", "INTEGER", true, 0, null, 1));
        _columnsActivatedOffer.put("validToDate", new TableInfo.Column("validToDate", "TEXT", true, 0, null, 1));
        _columnsActivatedOffer.put("couponType", new TableInfo.Column("couponType", "TEXT", true, 0, null, 1));
        _columnsActivatedOffer.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
        _columnsActivatedOffer.put("errorTime", new TableInfo.Column("errorTime", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivatedOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivatedOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivatedOffer = new TableInfo("ActivatedOffer", _columnsActivatedOffer, _foreignKeysActivatedOffer, _indicesActivatedOffer);
        final TableInfo _existingActivatedOffer = TableInfo.read(_db, "ActivatedOffer");
        if (! _infoActivatedOffer.equals(_existingActivatedOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "ActivatedOffer(dk.meldenia.coopplus.offers.data.model.ActivatedOffer).\n"
                  + " Expected:\n" + _infoActivatedOffer + "\n"
                  + " Found:\n" + _existingActivatedOffer);
        }
        // LocalOffer expects nine columns, with price as a required REAL and priceDescription
        // optional.
        final HashMap<String, TableInfo.Column> _columnsLocalOffer = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalOffer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsLocalOffer.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLocalOffer.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        _columnsLocalOffer.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        _columnsLocalOffer.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsLocalOffer.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0, null, 1));
        _columnsLocalOffer.put("toStoreKardex", new TableInfo.Column("toStoreKardex", "INTEGER", true, 0, null, 1));
        _columnsLocalOffer.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsLocalOffer.put("priceDescription", new TableInfo.Column("priceDescription", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalOffer = new TableInfo("LocalOffer", _columnsLocalOffer, _foreignKeysLocalOffer, _indicesLocalOffer);
        final TableInfo _existingLocalOffer = TableInfo.read(_db, "LocalOffer");
        if (! _infoLocalOffer.equals(_existingLocalOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalOffer(dk.meldenia.coopplus.offers.data.model.LocalOffer).\n"
                  + " Expected:\n" + _infoLocalOffer + "\n"
                  + " Found:\n" + _existingLocalOffer);
        }
        // ImageUrl gives offerId key position 1 and pictureType position 2, matching the column
        // order in PRIMARY KEY(offerId, pictureType). Swapping the positions would describe a
        // different key and fail the check.
        final HashMap<String, TableInfo.Column> _columnsImageUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsImageUrl.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 1, null, 1));
        _columnsImageUrl.put("pictureType", new TableInfo.Column("pictureType", "TEXT", true, 2, null, 1));
        _columnsImageUrl.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageUrl = new HashSet<TableInfo.ForeignKey>(1);
        // The local column offerId maps to Offer.activityId. The column lists are paired by
        // position, so the first local column matches the first referenced column.
        _foreignKeysImageUrl.add(new TableInfo.ForeignKey("Offer", "CASCADE", "CASCADE", Arrays.asList("offerId"), Arrays.asList("activityId")));
        final HashSet<TableInfo.Index> _indicesImageUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageUrl = new TableInfo("ImageUrl", _columnsImageUrl, _foreignKeysImageUrl, _indicesImageUrl);
        final TableInfo _existingImageUrl = TableInfo.read(_db, "ImageUrl");
        if (! _infoImageUrl.equals(_existingImageUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "ImageUrl(dk.meldenia.coopplus.offers.data.model.ImageUrl).\n"
                  + " Expected:\n" + _infoImageUrl + "\n"
                  + " Found:\n" + _existingImageUrl);
        }
        // EpaperPublication expects 12 columns. Both branding_ columns are required, while all
        // three image_ columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsEpaperPublication = new HashMap<String, TableInfo.Column>(12);
        _columnsEpaperPublication.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsEpaperPublication.put("ern", new TableInfo.Column("ern", "TEXT", true, 0, null, 1));
        _columnsEpaperPublication.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsEpaperPublication.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, 1));
        _columnsEpaperPublication.put("offerCount", new TableInfo.Column("offerCount", "INTEGER", true, 0, null, 1));
        _columnsEpaperPublication.put("runFrom", new TableInfo.Column("runFrom", "TEXT", true, 0, null, 1));
        _columnsEpaperPublication.put("runTill", new TableInfo.Column("runTill", "TEXT", true, 0, null, 1));
        _columnsEpaperPublication.put("branding_name", new TableInfo.Column("branding_name", "TEXT", true, 0, null, 1));
        _columnsEpaperPublication.put("branding_website", new TableInfo.Column("branding_website", "TEXT", true, 0, null, 1));
        _columnsEpaperPublication.put("image_view", new TableInfo.Column("image_view", "TEXT", false, 0, null, 1));
        _columnsEpaperPublication.put("image_zoom", new TableInfo.Column("image_zoom", "TEXT", false, 0, null, 1));
        _columnsEpaperPublication.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpaperPublication = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpaperPublication = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpaperPublication = new TableInfo("EpaperPublication", _columnsEpaperPublication, _foreignKeysEpaperPublication, _indicesEpaperPublication);
        final TableInfo _existingEpaperPublication = TableInfo.read(_db, "EpaperPublication");
        if (! _infoEpaperPublication.equals(_existingEpaperPublication)) {
          return new RoomOpenHelper.ValidationResult(false, "EpaperPublication(dk.meldenia.coopplus.offers.data.model.EpaperPublication).\n"
                  + " Expected:\n" + _infoEpaperPublication + "\n"
                  + " Found:\n" + _existingEpaperPublication);
        }
        // PrimeData's pk is expected to be NOT NULL at key position 1 because its CREATE statement
        // says NOT NULL explicitly, unlike ShoppingListCommand's key.
        final HashMap<String, TableInfo.Column> _columnsPrimeData = new HashMap<String, TableInfo.Column>(18);
        _columnsPrimeData.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
        _columnsPrimeData.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("infoMessages", new TableInfo.Column("infoMessages", "TEXT", false, 0, null, 1));
        _columnsPrimeData.put("subscription_nextProcessingAmount", new TableInfo.Column("subscription_nextProcessingAmount", "REAL", false, 0, null, 1));
        _columnsPrimeData.put("subscription_nextProcessingDate", new TableInfo.Column("subscription_nextProcessingDate", "TEXT", false, 0, null, 1));
        _columnsPrimeData.put("subscription_amount", new TableInfo.Column("subscription_amount", "REAL", false, 0, null, 1));
        _columnsPrimeData.put("subscription_error", new TableInfo.Column("subscription_error", "TEXT", false, 0, null, 1));
        _columnsPrimeData.put("basic_id", new TableInfo.Column("basic_id", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_title", new TableInfo.Column("basic_title", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_shortTitle", new TableInfo.Column("basic_shortTitle", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_iconUrl", new TableInfo.Column("basic_iconUrl", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_headerUrl", new TableInfo.Column("basic_headerUrl", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_subTitle", new TableInfo.Column("basic_subTitle", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_description", new TableInfo.Column("basic_description", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_benefitListTitle", new TableInfo.Column("basic_benefitListTitle", "TEXT", true, 0, null, 1));
        _columnsPrimeData.put("basic_points", new TableInfo.Column("basic_points", "INTEGER", false, 0, null, 1));
        _columnsPrimeData.put("basic_minAllowedAmount", new TableInfo.Column("basic_minAllowedAmount", "REAL", false, 0, null, 1));
        _columnsPrimeData.put("basic_benefitNote", new TableInfo.Column("basic_benefitNote", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrimeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrimeData = new TableInfo("PrimeData", _columnsPrimeData, _foreignKeysPrimeData, _indicesPrimeData);
        final TableInfo _existingPrimeData = TableInfo.read(_db, "PrimeData");
        if (! _infoPrimeData.equals(_existingPrimeData)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimeData(dk.meldenia.coopplus.prime.data.PrimeData).\n"
                  + " Expected:\n" + _infoPrimeData + "\n"
                  + " Found:\n" + _existingPrimeData);
        }
        // PrimeSelectedBenefit expects just two required text columns, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsPrimeSelectedBenefit = new HashMap<String, TableInfo.Column>(2);
        _columnsPrimeSelectedBenefit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrimeSelectedBenefit.put("processingAction", new TableInfo.Column("processingAction", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimeSelectedBenefit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrimeSelectedBenefit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrimeSelectedBenefit = new TableInfo("PrimeSelectedBenefit", _columnsPrimeSelectedBenefit, _foreignKeysPrimeSelectedBenefit, _indicesPrimeSelectedBenefit);
        final TableInfo _existingPrimeSelectedBenefit = TableInfo.read(_db, "PrimeSelectedBenefit");
        if (! _infoPrimeSelectedBenefit.equals(_existingPrimeSelectedBenefit)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimeSelectedBenefit(dk.meldenia.coopplus.prime.data.PrimeSelectedBenefit).\n"
                  + " Expected:\n" + _infoPrimeSelectedBenefit + "\n"
                  + " Found:\n" + _existingPrimeSelectedBenefit);
        }
        // PrimeBenefit expects 17 columns, one foreign key and two indexes, all of which must
        // match the three statements that create this table and its indexes.
        final HashMap<String, TableInfo.Column> _columnsPrimeBenefit = new HashMap<String, TableInfo.Column>(17);
        _columnsPrimeBenefit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrimeBenefit.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPrimeBenefit.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPrimeBenefit.put("shortTitle", new TableInfo.Column("shortTitle", "TEXT", true, 0, null, 1));
        _columnsPrimeBenefit.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsPrimeBenefit.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
        _columnsPrimeBenefit.put("headerUrl", new TableInfo.Column("headerUrl", "TEXT", true, 0, null, 1));
        _columnsPrimeBenefit.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, 1));
        _columnsPrimeBenefit.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsPrimeBenefit.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsPrimeBenefit.put("benefitDetails", new TableInfo.Column("benefitDetails", "TEXT", false, 0, null, 1));
        _columnsPrimeBenefit.put("points", new TableInfo.Column("points", "INTEGER", false, 0, null, 1));
        _columnsPrimeBenefit.put("minAllowedAmount", new TableInfo.Column("minAllowedAmount", "REAL", false, 0, null, 1));
        _columnsPrimeBenefit.put("isPreview", new TableInfo.Column("isPreview", "INTEGER", true, 0, null, 1));
        _columnsPrimeBenefit.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsPrimeBenefit.put("more_info_displayName", new TableInfo.Column("more_info_displayName", "TEXT", false, 0, null, 1));
        _columnsPrimeBenefit.put("more_info_url", new TableInfo.Column("more_info_url", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimeBenefit = new HashSet<TableInfo.ForeignKey>(1);
        // categoryId refers to PrimeExtraCategory.id with CASCADE on delete and update, so
        // removing a category removes its benefits while foreign keys are on.
        _foreignKeysPrimeBenefit.add(new TableInfo.ForeignKey("PrimeExtraCategory", "CASCADE", "CASCADE", Arrays.asList("categoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrimeBenefit = new HashSet<TableInfo.Index>(2);
        // Both indexes are expected to be non-unique, matching the plain CREATE INDEX statements.
        // Making either one unique in only one place fails validation.
        _indicesPrimeBenefit.add(new TableInfo.Index("index_PrimeBenefit_id", false, Arrays.asList("id")));
        _indicesPrimeBenefit.add(new TableInfo.Index("index_PrimeBenefit_categoryId", false, Arrays.asList("categoryId")));
        final TableInfo _infoPrimeBenefit = new TableInfo("PrimeBenefit", _columnsPrimeBenefit, _foreignKeysPrimeBenefit, _indicesPrimeBenefit);
        final TableInfo _existingPrimeBenefit = TableInfo.read(_db, "PrimeBenefit");
        if (! _infoPrimeBenefit.equals(_existingPrimeBenefit)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimeBenefit(dk.meldenia.coopplus.prime.data.PrimeBenefit).\n"
                  + " Expected:\n" + _infoPrimeBenefit + "\n"
                  + " Found:\n" + _existingPrimeBenefit);
        }
        // PrimeExtraCategory expects five columns, with only benefitNote nullable.
        final HashMap<String, TableInfo.Column> _columnsPrimeExtraCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsPrimeExtraCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrimeExtraCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPrimeExtraCategory.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, 1));
        _columnsPrimeExtraCategory.put("benefitNote", new TableInfo.Column("benefitNote", "TEXT", false, 0, null, 1));
        _columnsPrimeExtraCategory.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimeExtraCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrimeExtraCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrimeExtraCategory = new TableInfo("PrimeExtraCategory", _columnsPrimeExtraCategory, _foreignKeysPrimeExtraCategory, _indicesPrimeExtraCategory);
        final TableInfo _existingPrimeExtraCategory = TableInfo.read(_db, "PrimeExtraCategory");
        if (! _infoPrimeExtraCategory.equals(_existingPrimeExtraCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimeExtraCategory(dk.meldenia.coopplus.prime.data.PrimeExtraCategory).\n"
                  + " Expected:\n" + _infoPrimeExtraCategory + "\n"
                  + " Found:\n" + _existingPrimeExtraCategory);
        }
        // PrimeSubscriptionStep expects a REAL column as its primary key, so the declared type
        // must stay REAL for the comparison to pass.
        final HashMap<String, TableInfo.Column> _columnsPrimeSubscriptionStep = new HashMap<String, TableInfo.Column>(3);
        _columnsPrimeSubscriptionStep.put("amount", new TableInfo.Column("amount", "REAL", true, 1, null, 1));
        _columnsPrimeSubscriptionStep.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsPrimeSubscriptionStep.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimeSubscriptionStep = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrimeSubscriptionStep = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrimeSubscriptionStep = new TableInfo("PrimeSubscriptionStep", _columnsPrimeSubscriptionStep, _foreignKeysPrimeSubscriptionStep, _indicesPrimeSubscriptionStep);
        final TableInfo _existingPrimeSubscriptionStep = TableInfo.read(_db, "PrimeSubscriptionStep");
        if (! _infoPrimeSubscriptionStep.equals(_existingPrimeSubscriptionStep)) {
          return new RoomOpenHelper.ValidationResult(false, "PrimeSubscriptionStep(dk.meldenia.coopplus.prime.data.PrimeSubscriptionStep).\n"
                  + " Expected:\n" + _infoPrimeSubscriptionStep + "\n"
                  + " Found:\n" + _existingPrimeSubscriptionStep);
        }
        // Consents expects two required text columns keyed by consentId. The table name is plural,
        // which must stay identical in every table list.
        final HashMap<String, TableInfo.Column> _columnsConsents = new HashMap<String, TableInfo.Column>(2);
        _columnsConsents.put("consentId", new TableInfo.Column("consentId", "TEXT", true, 1, null, 1));
        _columnsConsents.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsents = new TableInfo("Consents", _columnsConsents, _foreignKeysConsents, _indicesConsents);
        final TableInfo _existingConsents = TableInfo.read(_db, "Consents");
        if (! _infoConsents.equals(_existingConsents)) {
          return new RoomOpenHelper.ValidationResult(false, "Consents(dk.meldenia.coopplus.core.consent.data.local.ConsentEntity).\n"
                  + " Expected:\n" + _infoConsents + "\n"
                  + " Found:\n" + _existingConsents);
        }
        // SurveyModel expects three required integer columns next to the text id.
        final HashMap<String, TableInfo.Column> _columnsSurveyModel = new HashMap<String, TableInfo.Column>(4);
        _columnsSurveyModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSurveyModel.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsSurveyModel.put("feedbackProvided", new TableInfo.Column("feedbackProvided", "INTEGER", true, 0, null, 1));
        _columnsSurveyModel.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyModel = new TableInfo("SurveyModel", _columnsSurveyModel, _foreignKeysSurveyModel, _indicesSurveyModel);
        final TableInfo _existingSurveyModel = TableInfo.read(_db, "SurveyModel");
        if (! _infoSurveyModel.equals(_existingSurveyModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SurveyModel(dk.meldenia.coopplus.survey.data.SurveyModel).\n"
                  + " Expected:\n" + _infoSurveyModel + "\n"
                  + " Found:\n" + _existingSurveyModel);
        }
        // StampCardOffer expects 14 NOT NULL columns, including every campaignDetails_ column.
        final HashMap<String, TableInfo.Column> _columnsStampCardOffer = new HashMap<String, TableInfo.Column>(14);
        _columnsStampCardOffer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStampCardOffer.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsStampCardOffer.put("collectedStamps", new TableInfo.Column("collectedStamps", "INTEGER", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_id", new TableInfo.Column("campaignDetails_id", "TEXT", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_name", new TableInfo.Column("campaignDetails_name", "TEXT", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_details", new TableInfo.Column("campaignDetails_details", "TEXT", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_image", new TableInfo.Column("campaignDetails_image", "TEXT", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_termsAndConditions", new TableInfo.Column("campaignDetails_termsAndConditions", "TEXT", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_chainIds", new TableInfo.Column("campaignDetails_chainIds", "TEXT", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_requiredStamps", new TableInfo.Column("campaignDetails_requiredStamps", "INTEGER", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_cardActivatedCount", new TableInfo.Column("campaignDetails_cardActivatedCount", "INTEGER", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_cardActivationLimit", new TableInfo.Column("campaignDetails_cardActivationLimit", "INTEGER", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_startDate", new TableInfo.Column("campaignDetails_startDate", "TEXT", true, 0, null, 1));
        _columnsStampCardOffer.put("campaignDetails_endDate", new TableInfo.Column("campaignDetails_endDate", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStampCardOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStampCardOffer = new HashSet<TableInfo.Index>(1);
        // This unique index on id must match the CREATE UNIQUE INDEX statement for StampCardOffer.
        _indicesStampCardOffer.add(new TableInfo.Index("index_StampCardOffer_id", true, Arrays.asList("id")));
        final TableInfo _infoStampCardOffer = new TableInfo("StampCardOffer", _columnsStampCardOffer, _foreignKeysStampCardOffer, _indicesStampCardOffer);
        final TableInfo _existingStampCardOffer = TableInfo.read(_db, "StampCardOffer");
        if (! _infoStampCardOffer.equals(_existingStampCardOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "StampCardOffer(dk.meldenia.coopplus.offers.data.model.StampCardOfferEntity).\n"
                  + " Expected:\n" + _infoStampCardOffer + "\n"
                  + " Found:\n" + _existingStampCardOffer);
        }
        // This point is reached only after all 25 tables match, and a valid result carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No step runs after migrations, so a migrated database goes straight on to validation and
      // onOpen.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }
    }, "7fa86370c2d5edbef90449a254885a35", "8be12dad9e19c3e0a5595a3731b1901c");
    // The low-level configuration carries the context, the database file name and the
    // RoomOpenHelper callback, which is how the schema methods above get invoked.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context);
    _sqliteConfigBuilder.name(_configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory supplied in Room's configuration decides which SQLite implementation backs the
    // database. The file itself is opened only when a connection is first requested, not here.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the ActivatedOfferStore, backed by ActivatedOfferDao, with the same create-once
  // locking as every DAO getter here.
  @Override
  public ActivatedOfferStore getOfferDao() {
    if (_offerDao != null) {
      return _offerDao;
    } else {
      synchronized(this) {
        if(_offerDao == null) {
          _offerDao = new ActivatedOfferDao(this);
        }
        return _offerDao;
      }
    }
  }

  // Returns the ChainDao, backed by ChainDaoImpl and created on first call.
  @Override
  public ChainDao getStoreDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new ChainDaoImpl(this);
        }
        return _storeDao;
      }
    }
  }

  // Returns the ConsentDao, backed by ConsentDaoImpl and created on first call.
  @Override
  public ConsentDao getConsentDao() {
    if (_consentDao != null) {
      return _consentDao;
    } else {
      synchronized(this) {
        if(_consentDao == null) {
          _consentDao = new ConsentDaoImpl(this);
        }
        return _consentDao;
      }
    }
  }

  // Returns the EpaperPublicationStore, backed by EpaperPublicationDao. The getter's name does not
  // follow the returned type, so callers should rely on the type.
  @Override
  public EpaperPublicationStore getActivatedOfferDao() {
    if (_activatedOfferDao != null) {
      return _activatedOfferDao;
    } else {
      synchronized(this) {
        if(_activatedOfferDao == null) {
          _activatedOfferDao = new EpaperPublicationDao(this);
        }
        return _activatedOfferDao;
      }
    }
  }

  // Returns the GeoStoreDao, backed by GeoStoreDaoImpl and created on first call.
  @Override
  public GeoStoreDao getCoopStoreDao() {
    if (_coopStoreDao != null) {
      return _coopStoreDao;
    } else {
      synchronized(this) {
        if(_coopStoreDao == null) {
          _coopStoreDao = new GeoStoreDaoImpl(this);
        }
        return _coopStoreDao;
      }
    }
  }

  // Returns the LocalOfferDao, backed by LocalOfferDaoImpl, under the same locking scheme.
  @Override
  public LocalOfferDao getRewardDao() {
    if (_rewardDao != null) {
      return _rewardDao;
    } else {
      synchronized(this) {
        if(_rewardDao == null) {
          _rewardDao = new LocalOfferDaoImpl(this);
        }
        return _rewardDao;
      }
    }
  }

  // Returns the NewsFeedDao, backed by NewsFeedItemDaoImpl and created on first call.
  @Override
  public NewsFeedDao getNewsFeedDao() {
    if (_newsFeedDao != null) {
      return _newsFeedDao;
    } else {
      synchronized(this) {
        if(_newsFeedDao == null) {
          _newsFeedDao = new NewsFeedItemDaoImpl(this);
        }
        return _newsFeedDao;
      }
    }
  }

  // Returns the BaseOfferRepository, backed by OfferDaoImpl2, built once and then reused.
  @Override
  public BaseOfferRepository getLocalOfferDao() {
    if (_localOfferDao != null) {
      return _localOfferDao;
    } else {
      synchronized(this) {
        if(_localOfferDao == null) {
          // The implementation receives this database, so its queries run through the same open
          // helper and invalidation tracker as every other DAO.
          _localOfferDao = new OfferDaoImpl2(this);
        }
        return _localOfferDao;
      }
    }
  }

  // Returns the PartnerDao, backed by PartnerDaoImpl and created on first call.
  @Override
  public PartnerDao getPartnerDao() {
    if (_partnerDao != null) {
      return _partnerDao;
    } else {
      synchronized(this) {
        if(_partnerDao == null) {
          _partnerDao = new PartnerDaoImpl(this);
        }
        return _partnerDao;
      }
    }
  }

  // Returns the PrimeOverviewLoader, backed by PrimeDaoImpl, built once per database object.
  @Override
  public PrimeOverviewLoader getPrimeDao() {
    if (_primeDao != null) {
      return _primeDao;
    } else {
      synchronized(this) {
        if(_primeDao == null) {
          _primeDao = new PrimeDaoImpl(this);
        }
        return _primeDao;
      }
    }
  }

  // Returns the RewardStore, backed by OfferDaoImpl. Like getActivatedOfferDao, the name and the
  // returned type differ, and callers receive the type.
  @Override
  public RewardStore getEpaperDao() {
    if (_epaperDao != null) {
      return _epaperDao;
    } else {
      synchronized(this) {
        if(_epaperDao == null) {
          _epaperDao = new OfferDaoImpl(this);
        }
        return _epaperDao;
      }
    }
  }

  // Returns the ShoppingListDao, backed by ShoppingListDao_Impl and created on first call.
  @Override
  public ShoppingListDao getShoppingListDao() {
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      synchronized(this) {
        if(_shoppingListDao == null) {
          _shoppingListDao = new ShoppingListDao_Impl(this);
        }
        return _shoppingListDao;
      }
    }
  }

  // Returns the StampCardOfferEntityDao, backed by StampCardOfferDaoImpl and created on first
  // call.
  @Override
  public StampCardOfferEntityDao getStampCardDao() {
    if (_stampCardDao != null) {
      return _stampCardDao;
    } else {
      synchronized(this) {
        if(_stampCardDao == null) {
          _stampCardDao = new StampCardOfferDaoImpl(this);
        }
        return _stampCardDao;
      }
    }
  }

  // Returns the SurveyDao, backed by SurveyDaoImpl and created on first call.
  @Override
  public SurveyDao getSurveyDao() {
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDaoImpl(this);
        }
        return _surveyDao;
      }
    }
  }

  // Returns the WeeklyLeafletOfferStore, backed by WeeklyLeafletOfferDaoImpl. It is the last of
  // the sixteen getters, each of which builds at most one instance per database object.
  @Override
  public WeeklyLeafletOfferStore getWeeklyLeafletDao() {
    if (_weeklyLeafletDao != null) {
      return _weeklyLeafletDao;
    } else {
      synchronized(this) {
        if(_weeklyLeafletDao == null) {
          _weeklyLeafletDao = new WeeklyLeafletOfferDaoImpl(this);
        }
        return _weeklyLeafletDao;
      }
    }
  }
}
