package dk.meldenia.coopplus.storefinder.map;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.stores.factory.ChainRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import dk.meldenia.coopplus.storefinder.preferences.FilterPreferences;
import dk.meldenia.coopplus.storefinder.navigation.StoreFinderNavigator;

/**
 * The field names do not follow their types: storeRepositoryProvider holds ChainRepository,
 * storeDetailsProvider holds StoresRepository, and storeFinderRepositoryProvider holds
 * FilterPreferences. Go by the type when editing.
 */
public final class StoreFinderMapViewModel_Factory implements h.b.d<StoreMapViewModel> {
  private final k.a.a<ChainRepository> storeRepositoryProvider;

  private final k.a.a<StoresRepository> storeDetailsProvider;

  private final k.a.a<StoreFinderNavigator> navigatorProvider;

  private final k.a.a<DialogPresenter> dialogManagerProvider;

  private final k.a.a<FilterPreferences> storeFinderRepositoryProvider;

  private final k.a.a<UserSession> userProvider;

  private final k.a.a<StringResolver> resourcesProvider;

  public StoreFinderMapViewModel_Factory(k.a.a<ChainRepository> storeRepositoryProvider,
      k.a.a<StoresRepository> storeDetailsProvider,
      k.a.a<StoreFinderNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogManagerProvider,
      k.a.a<FilterPreferences> storeFinderRepositoryProvider,
      k.a.a<UserSession> userProvider, k.a.a<StringResolver> resourcesProvider) {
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
    // Builds a new StoreMapViewModel on every call, with arguments in field declaration order. All
    // seven types differ, so a misplaced argument fails to compile instead of wiring the wrong
    // dependency.
    return newInstance(storeRepositoryProvider.get(), storeDetailsProvider.get(), navigatorProvider.get(), dialogManagerProvider.get(), storeFinderRepositoryProvider.get(), userProvider.get(), resourcesProvider.get());
  }

  public static StoreFinderMapViewModel_Factory create(
      k.a.a<ChainRepository> storeRepositoryProvider,
      k.a.a<StoresRepository> storeDetailsProvider,
      k.a.a<StoreFinderNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogManagerProvider,
      k.a.a<FilterPreferences> storeFinderRepositoryProvider,
      k.a.a<UserSession> userProvider, k.a.a<StringResolver> resourcesProvider) {
    return new StoreFinderMapViewModel_Factory(storeRepositoryProvider, storeDetailsProvider, navigatorProvider, dialogManagerProvider, storeFinderRepositoryProvider, userProvider, resourcesProvider);
  }

  /**
   * The parameter names here follow the types, unlike the fields. The order must match the
   * StoreMapViewModel constructor: chains, stores, navigator, dialogs, filters, session, strings.
   */
  public static StoreMapViewModel newInstance(ChainRepository chainRepository,
      StoresRepository storesRepository, StoreFinderNavigator navigator,
      DialogPresenter dialogManager, FilterPreferences filterPreferences, UserSession userSession,
      StringResolver resources) {
    return new StoreMapViewModel(chainRepository, storesRepository, navigator, dialogManager, filterPreferences, userSession, resources);
  }
}
