package dk.meldenia.coopplus.core.di;

import android.content.Context;
import androidx.room.Room;
import dk.meldenia.coopplus.accounts.data.AccountBalanceDao;
import dk.meldenia.coopplus.core.consent.local.ConsentDao;
import dk.meldenia.coopplus.core.database.CleanableDatabase;
import dk.meldenia.coopplus.core.database.CoopDatabase;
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
  static final String DATABASE_NAME = "coop.db";

  private final CoopDatabase database;

  public DatabaseComponent(Context context) {
    this.database = Room.databaseBuilder(context, CoopDatabase.class, DATABASE_NAME).build();
  }

  public AccountBalanceDao getAccounts() {
    return database.getAccountDao();
  }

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
