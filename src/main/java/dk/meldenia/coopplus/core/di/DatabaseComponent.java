/*
 * Wraps one Room-built CoopDatabase and returns its DAOs and its CleanableDatabase view through
 * typed getters, so callers never reach the database class directly. The constructor only
 * configures and builds the Room instance. Room opens the file and applies the registered
 * migrations on the first query through any returned DAO, so a missing or failing migration
 * surfaces there rather than at construction. Every getter reads the same final field, so all DAOs
 * share one database.
 */
package dk.meldenia.coopplus.core.di;

import android.content.Context;
import androidx.room.Room;
import dk.meldenia.coopplus.accounts.data.AccountBalanceDao;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dk.meldenia.coopplus.core.database.CoopDatabase;
import dk.meldenia.coopplus.core.database.migrations.*;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedDao;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.RewardStore;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.offers.data.core.stampcards.StampCardOfferEntityDao;
import dk.meldenia.coopplus.partners.data.PartnerDao;
import dk.meldenia.coopplus.prime.data.PrimeOverviewLoader;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListDao;
import dk.meldenia.coopplus.stores.data.coop.dao.GeoStoreDao;
import dk.meldenia.coopplus.stores.data.dao.ChainDao;
import dk.meldenia.coopplus.survey.data.SurveyDao;

/**
 * Opens the app's database once and hands out its DAOs to the component's factories. The DAO
 * getters of CoopDatabase carry other names than the types they return, so each getter here is
 * matched by type.
 */
public final class DatabaseComponent {
  /**
   * Room resolves this file name inside the app's database directory. Changing it makes Room
   * create a new, empty file and leaves the existing data behind, where the migrations never reach
   * it.
   */
  static final String DATABASE_NAME = "coop.db";

  /**
   * Each DatabaseComponent builds its own instance. A second component would build a second Room
   * database over the same file.
   */
  private final CoopDatabase database;

  /**
   * Room chains the migrations whose start and end versions lead from the stored version to
   * CoopDatabase's schema version. Example: a database stored at version 20 needs steps covering
   * 20 to 21, 21 to 22 and so on up to the current version. No fallback to destructive migration
   * is configured, so a stored version with no complete chain makes Room throw when the database
   * is opened.
   */
  public DatabaseComponent(Context context) {
    // The schema migrations of core/database/migrations, 14 to 57, so an older database is upgraded in place.
    this.database = Room.databaseBuilder(context, CoopDatabase.class, DATABASE_NAME)
        .addMigrations(NewsFeedMigration14To15.INSTANCE, AccountBalanceMigration15To16.INSTANCE,
            NoOpMigration16To19.INSTANCE, Migration19To20.INSTANCE, Migration20To21.INSTANCE,
            Migration21To22.INSTANCE, Migration22To23.INSTANCE, Migration23To24.INSTANCE,
            Migration24To25.INSTANCE, Migration25To26.INSTANCE, Migration26To27.INSTANCE,
            OfferTable.INSTANCE, ShoppingListItemMigration.INSTANCE, ShoppingListCategoryMigration.INSTANCE,
            PrimeSchemaMigration30To31.INSTANCE, PrimeBenefitMigration.INSTANCE,
            PrimeSchemaMigration32To33.INSTANCE, PrimeBenefitSortOrderMigration.INSTANCE,
            PrimeSchemaMigration34To35.INSTANCE, PrimeSchemaMigration35To36.INSTANCE,
            PrimeSchemaMigration36To37.INSTANCE, PrimeTablesMigration.INSTANCE,
            CoopLogDropMigration.INSTANCE, PrimeMigration39To40.INSTANCE, PrimeMigration40To41.INSTANCE,
            PrimeMigration41To42.INSTANCE, PartnerTableMigration.INSTANCE, RewardTableMigration.INSTANCE,
            PrimeMigration44To45.INSTANCE, PrimeDataTableMigration.INSTANCE,
            AccountBalanceDataTable.INSTANCE, Migration47To48.INSTANCE, ConsentsTable.INSTANCE,
            Migration49To50.INSTANCE, SurveyModelTable.INSTANCE, ChainTable.INSTANCE,
            ChainTableMigration52To53.INSTANCE, StampCardOfferCreateMigration.INSTANCE,
            EpaperPublicationMigration.INSTANCE, StampCardOfferRecreateMigration.INSTANCE,
            ChainMigration.INSTANCE)
        .build();
  }

  /**
   * Like every getter below, this one delegates to the shared database on each call and keeps no
   * reference of its own.
   */
  public AccountBalanceDao getAccounts() {
    return database.getAccountDao();
  }

  /**
   * Returns the database object itself, typed as CleanableDatabase, so whatever that interface
   * clears acts on the same instance the DAOs read.
   */
  public CleanableDatabase getCleanableDatabase() {
    return database;
  }

  public ConsentDao getConsent() {
    return database.getConsentDao();
  }

  public GeoStoreDao getGeoStores() {
    return database.getCoopStoreDao();
  }

  public NewsFeedDao getNewsFeed() {
    return database.getNewsFeedDao();
  }

  public RewardStore getRewards() {
    return database.getEpaperDao();
  }

  public BaseOfferRepository getOfferRepository() {
    return database.getLocalOfferDao();
  }

  public LocalOfferDao getLocalOffers() {
    return database.getRewardDao();
  }

  public EpaperPublicationStore getEpaperPublications() {
    return database.getActivatedOfferDao();
  }

  public WeeklyLeafletOfferStore getWeeklyLeafletOfferStore() {
    return database.getWeeklyLeafletDao();
  }

  public ActivatedOfferStore getOffers() {
    return database.getOfferDao();
  }

  public PartnerDao getPartners() {
    return database.getPartnerDao();
  }

  public PrimeOverviewLoader getPrimeOverview() {
    return database.getPrimeDao();
  }

  public ShoppingListDao getShoppingList() {
    return database.getShoppingListDao();
  }

  public StampCardOfferEntityDao getStampCards() {
    return database.getStampCardDao();
  }

  public ChainDao getStores() {
    return database.getStoreDao();
  }

  public SurveyDao getSurvey() {
    return database.getSurveyDao();
  }
}
