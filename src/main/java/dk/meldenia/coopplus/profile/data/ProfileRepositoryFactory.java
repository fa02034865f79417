package dk.meldenia.coopplus.profile.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

public final class ProfileRepositoryFactory implements h.b.d<ProfileRepository> {
  private final k.a.a<ProfileWebService> serviceProvider;

  private final k.a.a<AssociatedStorePrefs> dataSourceProvider;

  private final k.a.a<StoresRepository> storeProvider;

  private final k.a.a<UserSession> userProvider;

  private final k.a.a<KeyValueStore> sessionProvider;

  public ProfileRepositoryFactory(k.a.a<ProfileWebService> serviceProvider,
      k.a.a<AssociatedStorePrefs> dataSourceProvider,
      k.a.a<StoresRepository> storeProvider, k.a.a<UserSession> userProvider,
      k.a.a<KeyValueStore> sessionProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Builds a new ProfileRepository on each call from five collaborators that are requested again
   * every time.
   */
  @Override
  public ProfileRepository get() {
    return newInstance(serviceProvider.get(), dataSourceProvider.get(), storeProvider.get(), userProvider.get(), sessionProvider.get());
  }

  public static ProfileRepositoryFactory create(k.a.a<ProfileWebService> serviceProvider,
      k.a.a<AssociatedStorePrefs> dataSourceProvider,
      k.a.a<StoresRepository> storeProvider, k.a.a<UserSession> userProvider,
      k.a.a<KeyValueStore> sessionProvider) {
    return new ProfileRepositoryFactory(serviceProvider, dataSourceProvider, storeProvider, userProvider, sessionProvider);
  }

  /**
   * Order follows the ProfileRepository constructor: web service, AssociatedStorePrefs, stores
   * repository, user session, key-value store. In the fields, userProvider supplies the
   * UserSession and sessionProvider the KeyValueStore.
   */
  public static ProfileRepository newInstance(ProfileWebService service,
      AssociatedStorePrefs dataSource, StoresRepository store, UserSession user,
      KeyValueStore session) {
    return new ProfileRepository(service, dataSource, store, user, session);
  }
}
