/*
 * Dagger factory that builds ChainSelectorViewModel from five providers: the chain repository,
 * navigator, dialog presenter, colour resources and tracker. create only wraps the providers
 * without resolving them. Each get resolves all five and passes the results to newInstance, so
 * every call yields a new view model; whether its dependencies are shared depends on how those
 * providers are scoped.
 */
package dk.meldenia.coopplus.storefinder.chainselector;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.stores.factory.ChainRepository;
import dk.meldenia.coopplus.storefinder.StoreFinderTracker;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator;

public final class ChainSelectorViewModel_Factory implements dagger.internal.Factory<ChainSelectorViewModel> {
  private final javax.inject.Provider<ChainRepository> storeRepositoryProvider;

  private final javax.inject.Provider<StoreFinderNavigator> navigatorProvider;

  private final javax.inject.Provider<DialogPresenter> dialogManagerProvider;

  private final javax.inject.Provider<ColorResources> resourcesProvider;

  private final javax.inject.Provider<StoreFinderTracker> trackerProvider;

  public ChainSelectorViewModel_Factory(javax.inject.Provider<ChainRepository> storeRepositoryProvider,
      javax.inject.Provider<StoreFinderNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<ColorResources> resourcesProvider, javax.inject.Provider<StoreFinderTracker> trackerProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChainSelectorViewModel get() {
    // Providers are resolved left to right, repository first and tracker last, matching
    // newInstance's parameter order. Since all five types differ, a mismatch in order fails to
    // compile.
    return newInstance(storeRepositoryProvider.get(), navigatorProvider.get(),
        dialogManagerProvider.get(), resourcesProvider.get(), trackerProvider.get());
  }

  public static ChainSelectorViewModel_Factory create(
      javax.inject.Provider<ChainRepository> storeRepositoryProvider,
      javax.inject.Provider<StoreFinderNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<ColorResources> resourcesProvider, javax.inject.Provider<StoreFinderTracker> trackerProvider) {
    return new ChainSelectorViewModel_Factory(storeRepositoryProvider, navigatorProvider, dialogManagerProvider, resourcesProvider, trackerProvider);
  }

  /**
   * Builds the view model from ready instances. get uses this, and callers outside Dagger can use
   * it with the same argument order.
   */
  public static ChainSelectorViewModel newInstance(ChainRepository storeRepository,
      StoreFinderNavigator navigator, DialogPresenter dialogManager, ColorResources resources,
      StoreFinderTracker tracker) {
    return new ChainSelectorViewModel(storeRepository, navigator, dialogManager, resources, tracker);
  }
}
