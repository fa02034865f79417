/*
 * Assembles ProfileRepository objects for Dagger from five dependencies: a ProfileWebService,
 * AssociatedStorePrefs, a StoresRepository, a UserSession and a KeyValueStore. get() resolves the
 * five providers left to right and hands the results to newInstance, which passes them to the
 * constructor in the same order. Since every newInstance parameter has a different type, swapping
 * arguments in get() fails to compile instead of passing the wrong object.
 */
package dk.meldenia.coopplus.profile.data;

import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.cache.KeyValueStore;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

public final class ProfileRepositoryFactory implements dagger.internal.Factory<ProfileRepository> {
  private final javax.inject.Provider<ProfileWebService> serviceProvider;

  private final javax.inject.Provider<AssociatedStorePrefs> dataSourceProvider;

  private final javax.inject.Provider<StoresRepository> storeProvider;

  private final javax.inject.Provider<UserSession> userProvider;

  private final javax.inject.Provider<KeyValueStore> sessionProvider;

  public ProfileRepositoryFactory(javax.inject.Provider<ProfileWebService> serviceProvider,
      javax.inject.Provider<AssociatedStorePrefs> dataSourceProvider,
      javax.inject.Provider<StoresRepository> storeProvider, javax.inject.Provider<UserSession> userProvider,
      javax.inject.Provider<KeyValueStore> sessionProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfileRepository get() {
    // Each call yields a new repository, and the providers are not resolved until this point, so
    // none of them is touched when the factory is built.
    return newInstance(serviceProvider.get(), dataSourceProvider.get(), storeProvider.get(), userProvider.get(), sessionProvider.get());
  }

  public static ProfileRepositoryFactory create(javax.inject.Provider<ProfileWebService> serviceProvider,
      javax.inject.Provider<AssociatedStorePrefs> dataSourceProvider,
      javax.inject.Provider<StoresRepository> storeProvider, javax.inject.Provider<UserSession> userProvider,
      javax.inject.Provider<KeyValueStore> sessionProvider) {
    return new ProfileRepositoryFactory(serviceProvider, dataSourceProvider, storeProvider, userProvider, sessionProvider);
  }

  public static ProfileRepository newInstance(ProfileWebService service,
      AssociatedStorePrefs dataSource, StoresRepository store, UserSession user,
      KeyValueStore session) {
    // Lets the repository be built from ready objects without creating a factory.
    return new ProfileRepository(service, dataSource, store, user, session);
  }
}
