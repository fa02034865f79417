/*
 * Supplies StampCardOffersRepository for Dagger from a web service, a StampCardOfferEntityDao and
 * a KeyValueStore. get resolves the three providers on each call and passes them to newInstance,
 * so every call yields a new repository. The DAO is typed as the abstract StampCardOfferEntityDao,
 * so any binding of that type, such as StampCardOfferDaoImpl, can be injected.
 */
package dk.meldenia.coopplus.offers.data.core.stampcards;

import dk.meldenia.coopplus.core.cache.KeyValueStore;

public final class StampCardOffersRepositoryFactory implements dagger.internal.Factory<StampCardOffersRepository> {
  private final javax.inject.Provider<StampCardOffersWebService> webServiceProvider;

  private final javax.inject.Provider<StampCardOfferEntityDao> daoProvider;

  private final javax.inject.Provider<KeyValueStore> settingsProvider;

  public StampCardOffersRepositoryFactory(javax.inject.Provider<StampCardOffersWebService> webServiceProvider,
      javax.inject.Provider<StampCardOfferEntityDao> daoProvider, javax.inject.Provider<KeyValueStore> settingsProvider) {
    this.webServiceProvider = webServiceProvider;
    this.daoProvider = daoProvider;
    this.settingsProvider = settingsProvider;
  }

  public static StampCardOffersRepositoryFactory create(
      javax.inject.Provider<StampCardOffersWebService> webServiceProvider,
      javax.inject.Provider<StampCardOfferEntityDao> daoProvider, javax.inject.Provider<KeyValueStore> settingsProvider) {
    return new StampCardOffersRepositoryFactory(webServiceProvider, daoProvider, settingsProvider);
  }

  public static StampCardOffersRepository newInstance(StampCardOffersWebService webService,
      StampCardOfferEntityDao dao, KeyValueStore settings) {
    return new StampCardOffersRepository(webService, dao, settings);
  }

  @Override public StampCardOffersRepository get() {
    return newInstance(webServiceProvider.get(), daoProvider.get(), settingsProvider.get());
  }
}
