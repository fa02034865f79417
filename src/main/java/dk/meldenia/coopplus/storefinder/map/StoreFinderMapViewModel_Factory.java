/*
 * Dagger factory for StoreMapViewModel, which needs seven dependencies: chain and stores
 * repositories, navigator, dialog presenter, filter preferences, user session and string resolver.
 * create stores the providers untouched. Each get resolves all seven in parameter order and hands
 * them to newInstance, so every call builds a fresh view model, while the sharing of the injected
 * objects depends on how each provider is scoped.
 */
package dk.meldenia.coopplus.storefinder.map;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.stores.factory.ChainRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import dk.meldenia.coopplus.storefinder.preferences.FilterPreferences;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator;

public final class StoreFinderMapViewModel_Factory implements dagger.internal.Factory<StoreMapViewModel> {
  private final javax.inject.Provider<ChainRepository> storeRepositoryProvider;

  private final javax.inject.Provider<StoresRepository> storeDetailsProvider;

  private final javax.inject.Provider<StoreFinderNavigator> navigatorProvider;

  private final javax.inject.Provider<DialogPresenter> dialogManagerProvider;

  /**
   * Supplies the FilterPreferences instance that reaches the view model as its fifth constructor
   * argument.
   */
  private final javax.inject.Provider<FilterPreferences> storeFinderRepositoryProvider;

  private final javax.inject.Provider<UserSession> userProvider;

  private final javax.inject.Provider<StringResolver> resourcesProvider;

  /**
   * Fields are assigned one to one from parameters in declaration order, and nothing is resolved
   * at construction, so a provider that fails only surfaces when get is called.
   */
  public StoreFinderMapViewModel_Factory(javax.inject.Provider<ChainRepository> storeRepositoryProvider,
      javax.inject.Provider<StoresRepository> storeDetailsProvider,
      javax.inject.Provider<StoreFinderNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<FilterPreferences> storeFinderRepositoryProvider,
      javax.inject.Provider<UserSession> userProvider, javax.inject.Provider<StringResolver> resourcesProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeDetailsProvider = storeDetailsProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.storeFinderRepositoryProvider = storeFinderRepositoryProvider;
    this.userProvider = userProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StoreMapViewModel get() {
    // Resolution order is chain repository, stores repository, navigator, dialog presenter, filter
    // preferences, user session, resolver. The seven types are distinct, so the compiler rejects a
    // swapped argument.
    return newInstance(storeRepositoryProvider.get(), storeDetailsProvider.get(), navigatorProvider.get(), dialogManagerProvider.get(), storeFinderRepositoryProvider.get(), userProvider.get(), resourcesProvider.get());
  }

  public static StoreFinderMapViewModel_Factory create(
      javax.inject.Provider<ChainRepository> storeRepositoryProvider,
      javax.inject.Provider<StoresRepository> storeDetailsProvider,
      javax.inject.Provider<StoreFinderNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<FilterPreferences> storeFinderRepositoryProvider,
      javax.inject.Provider<UserSession> userProvider, javax.inject.Provider<StringResolver> resourcesProvider) {
    return new StoreFinderMapViewModel_Factory(storeRepositoryProvider, storeDetailsProvider, navigatorProvider, dialogManagerProvider, storeFinderRepositoryProvider, userProvider, resourcesProvider);
  }

  /**
   * Builds the view model from already resolved instances, in the same order get uses; it gives
   * non-Dagger code one constructor path.
   */
  public static StoreMapViewModel newInstance(ChainRepository chainRepository,
      StoresRepository storesRepository, StoreFinderNavigator navigator,
      DialogPresenter dialogManager, FilterPreferences filterPreferences, UserSession userSession,
      StringResolver resources) {
    return new StoreMapViewModel(chainRepository, storesRepository, navigator, dialogManager, filterPreferences, userSession, resources);
  }
}
