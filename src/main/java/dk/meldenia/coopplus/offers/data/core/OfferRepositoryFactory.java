/*
 * Supplies OffersRepository for Dagger from thirteen dependencies, each held as a javax.inject
 * Provider. The constructor and create only store the providers, so nothing is resolved until get
 * runs. get calls every provider once, in field order, and passes the results to newInstance.
 * newInstance then calls the OffersRepository constructor with the same argument order.
 * newInstance can also build the repository directly from ready instances, bypassing the
 * providers.
 */
package dk.meldenia.coopplus.offers.data.core;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.offers.data.ActivatedOfferStore;
import dk.meldenia.coopplus.offers.data.BaseOfferRepository;
import dk.meldenia.coopplus.offers.data.EpaperPublicationStore;
import dk.meldenia.coopplus.offers.data.LocalOfferDao;
import dk.meldenia.coopplus.offers.data.WeeklyLeafletOfferStore;
import dk.meldenia.coopplus.offers.data.marketing.MarketingOfferWebService;
import dk.meldenia.coopplus.offers.data.shopgun.ShopGunWebService;
import dk.meldenia.coopplus.profile.data.ProfileRepository;

public final class OfferRepositoryFactory implements dagger.internal.Factory<OffersRepository> {
  private final javax.inject.Provider<OfferWebService> offerWebServiceProvider;

  private final javax.inject.Provider<MarketingOfferWebService> marketingWebServiceProvider;

  private final javax.inject.Provider<ShopGunWebService> shopGunWebServiceProvider;

  /**
   * Supplies the BaseOfferRepository passed fourth to OffersRepository; like every provider field
   * here it is read only inside get.
   */
  private final javax.inject.Provider<BaseOfferRepository> offerSourceProvider;

  /**
   * This field and the next three hold ActivatedOfferStore, WeeklyLeafletOfferStore,
   * EpaperPublicationStore and LocalOfferDao, in that constructor order. Their field names do not
   * follow these types, so match by type when changing the wiring.
   */
  private final javax.inject.Provider<ActivatedOfferStore> offerCacheProvider;

  private final javax.inject.Provider<WeeklyLeafletOfferStore> offerMapperProvider;

  private final javax.inject.Provider<EpaperPublicationStore> offerDetailsProvider;

  private final javax.inject.Provider<LocalOfferDao> offerUpdatesProvider;

  /**
   * Supplies the OfferPreferences instance, the ninth constructor argument, between the
   * LocalOfferDao and the TrackingManager.
   */
  private final javax.inject.Provider<OfferPreferences> stampCardOffersProvider;

  private final javax.inject.Provider<TrackingManager> trackerProvider;

  private final javax.inject.Provider<UserSession> userAuthProvider;

  private final javax.inject.Provider<ProfileRepository> profileProvider;

  private final javax.inject.Provider<KeyValueStore> settingsProvider;

  /**
   * Only stores the providers. No dependency is created here, so a provider that fails to resolve
   * surfaces only when get is called.
   */
  public OfferRepositoryFactory(javax.inject.Provider<OfferWebService> offerWebServiceProvider,
      javax.inject.Provider<MarketingOfferWebService> marketingWebServiceProvider,
      javax.inject.Provider<ShopGunWebService> shopGunWebServiceProvider,
      javax.inject.Provider<BaseOfferRepository> offerSourceProvider,
      javax.inject.Provider<ActivatedOfferStore> offerCacheProvider,
      javax.inject.Provider<WeeklyLeafletOfferStore> offerMapperProvider,
      javax.inject.Provider<EpaperPublicationStore> offerDetailsProvider,
      javax.inject.Provider<LocalOfferDao> offerUpdatesProvider, javax.inject.Provider<OfferPreferences> stampCardOffersProvider,
      javax.inject.Provider<TrackingManager> trackerProvider, javax.inject.Provider<UserSession> userAuthProvider,
      javax.inject.Provider<ProfileRepository> profileProvider, javax.inject.Provider<KeyValueStore> settingsProvider) {
    this.offerWebServiceProvider = offerWebServiceProvider;
    this.marketingWebServiceProvider = marketingWebServiceProvider;
    this.shopGunWebServiceProvider = shopGunWebServiceProvider;
    this.offerSourceProvider = offerSourceProvider;
    this.offerCacheProvider = offerCacheProvider;
    this.offerMapperProvider = offerMapperProvider;
    this.offerDetailsProvider = offerDetailsProvider;
    this.offerUpdatesProvider = offerUpdatesProvider;
    this.stampCardOffersProvider = stampCardOffersProvider;
    this.trackerProvider = trackerProvider;
    this.userAuthProvider = userAuthProvider;
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Returns a new factory over the given providers; nothing is cached between calls, so two calls
   * give two independent factories.
   */
  public static OfferRepositoryFactory create(javax.inject.Provider<OfferWebService> offerWebServiceProvider,
      javax.inject.Provider<MarketingOfferWebService> marketingWebServiceProvider,
      javax.inject.Provider<ShopGunWebService> shopGunWebServiceProvider,
      javax.inject.Provider<BaseOfferRepository> offerSourceProvider,
      javax.inject.Provider<ActivatedOfferStore> offerCacheProvider,
      javax.inject.Provider<WeeklyLeafletOfferStore> offerMapperProvider,
      javax.inject.Provider<EpaperPublicationStore> offerDetailsProvider,
      javax.inject.Provider<LocalOfferDao> offerUpdatesProvider, javax.inject.Provider<OfferPreferences> stampCardOffersProvider,
      javax.inject.Provider<TrackingManager> trackerProvider, javax.inject.Provider<UserSession> userAuthProvider,
      javax.inject.Provider<ProfileRepository> profileProvider, javax.inject.Provider<KeyValueStore> settingsProvider) {
    return new OfferRepositoryFactory(offerWebServiceProvider, marketingWebServiceProvider,
        shopGunWebServiceProvider, offerSourceProvider, offerCacheProvider, offerMapperProvider,
        offerDetailsProvider, offerUpdatesProvider, stampCardOffersProvider, trackerProvider,
        userAuthProvider, profileProvider, settingsProvider);
  }

  /**
   * Builds the repository straight from ready instances with no provider involved. get delegates
   * here, so a change to the OffersRepository constructor is mirrored in this call, this parameter
   * list and the argument list in get.
   */
  public static OffersRepository newInstance(OfferWebService offerWebService,
      MarketingOfferWebService marketingWebService, ShopGunWebService shopGunWebService,
      BaseOfferRepository offerSource, ActivatedOfferStore offerCache,
      WeeklyLeafletOfferStore offerMapper, EpaperPublicationStore offerDetails,
      LocalOfferDao offerUpdates, OfferPreferences stampCardOffers, TrackingManager tracker,
      UserSession userAuth, ProfileRepository profile, KeyValueStore settings) {
    return new OffersRepository(offerWebService, marketingWebService, shopGunWebService, offerSource, offerCache,
        offerMapper, offerDetails, offerUpdates, stampCardOffers, tracker, userAuth, profile,
        settings);
  }

  /**
   * Each call resolves all thirteen providers and returns a new OffersRepository. Whether the
   * dependencies themselves are shared between calls depends on how those providers behave, not on
   * this class.
   */
  @Override public OffersRepository get() {
    return newInstance(offerWebServiceProvider.get(), marketingWebServiceProvider.get(),
        shopGunWebServiceProvider.get(), offerSourceProvider.get(), offerCacheProvider.get(),
        offerMapperProvider.get(), offerDetailsProvider.get(), offerUpdatesProvider.get(),
        stampCardOffersProvider.get(), trackerProvider.get(), userAuthProvider.get(),
        profileProvider.get(), settingsProvider.get());
  }
}
