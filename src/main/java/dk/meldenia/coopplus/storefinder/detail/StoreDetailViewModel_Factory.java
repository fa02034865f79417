/*
 * Dagger factory for StoreDetailViewModel, built from a navigator, stores repository, dialog
 * presenter and string resolver. create stores the four providers, and each get resolves them all
 * and passes the instances to newInstance. Every call therefore yields a new view model, while the
 * sharing of its dependencies depends on the providers' own scoping.
 */
package dk.meldenia.coopplus.storefinder.detail;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator;

public final class StoreDetailViewModel_Factory implements dagger.internal.Factory<StoreDetailViewModel> {
  private final javax.inject.Provider<StoreFinderNavigator> navigatorProvider;

  private final javax.inject.Provider<StoresRepository> storeRepositoryProvider;

  private final javax.inject.Provider<DialogPresenter> dialogManagerProvider;

  private final javax.inject.Provider<StringResolver> resourcesProvider;

  public StoreDetailViewModel_Factory(javax.inject.Provider<StoreFinderNavigator> navigatorProvider,
      javax.inject.Provider<StoresRepository> storeRepositoryProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<StringResolver> resourcesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StoreDetailViewModel get() {
    // Arguments follow the constructor order: navigator, repository, dialog presenter, resolver.
    // All four types are distinct, so a reordering would not compile.
    return newInstance(navigatorProvider.get(), storeRepositoryProvider.get(), dialogManagerProvider.get(), resourcesProvider.get());
  }

  public static StoreDetailViewModel_Factory create(
      javax.inject.Provider<StoreFinderNavigator> navigatorProvider,
      javax.inject.Provider<StoresRepository> storeRepositoryProvider,
      javax.inject.Provider<DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<StringResolver> resourcesProvider) {
    return new StoreDetailViewModel_Factory(navigatorProvider, storeRepositoryProvider, dialogManagerProvider, resourcesProvider);
  }

  /**
   * Constructs the view model directly from resolved instances, the same path get uses.
   */
  public static StoreDetailViewModel newInstance(StoreFinderNavigator navigator,
      StoresRepository storesRepository, DialogPresenter dialogManager, StringResolver resources) {
    return new StoreDetailViewModel(navigator, storesRepository, dialogManager, resources);
  }
}
