/*
 * Builds ShoppingListViewModel instances from eleven providers, one per constructor argument. The
 * constructor and create only store the providers, so no dependency is looked up until get() runs.
 * get() resolves each provider once and passes the results to newInstance, the single place that
 * calls the view model constructor. Because newInstance uses new, every get() returns a separate
 * view model. Whether the dependencies inside it are shared depends on what each provider returns.
 */
package dk.meldenia.coopplus.shoppinglist.overview;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.dialogs.HintManager;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.data.reward.GiftsRepository;
import dk.meldenia.coopplus.offers.data.core.OffersRepository;
import dk.meldenia.coopplus.shoppinglist.ShoppingListFeatureCallbacks;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListPreferences;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;

public final class ShoppingListOverviewPresenterFactory implements dagger.internal.Factory<ShoppingListViewModel> {
  /**
   * Supplies the ShoppingListRepository, the first argument. The fields follow the same order as
   * the arguments in get() and newInstance.
   */
  private final javax.inject.Provider<ShoppingListRepository> repositoryProvider;

  private final javax.inject.Provider<OffersRepository> offersRepositoryProvider;

  private final javax.inject.Provider<GiftsRepository> rewardRepositoryProvider;

  private final javax.inject.Provider<StorePreferences> storePreferencesProvider;

  private final javax.inject.Provider<ShoppingListPreferences> shoppingListPreferencesProvider;

  /**
   * Supplies the StringResolver that newInstance receives as its session parameter.
   */
  private final javax.inject.Provider<StringResolver> sessionProvider;

  private final javax.inject.Provider<HintManager> hintManagerProvider;

  /**
   * Supplies the TrackingManager passed on as the serverEvents argument.
   */
  private final javax.inject.Provider<TrackingManager> serverEventsProvider;

  private final javax.inject.Provider<ShoppingListFeatureCallbacks> callbacksProvider;

  /**
   * Supplies the ShoppingListNavigator, the tenth argument, just before the dialog presenter.
   */
  private final javax.inject.Provider<ShoppingListNavigator> navigatorProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  /**
   * Only keeps the providers; none is called here, so any work or exception from a provider
   * happens later, inside get().
   */
  public ShoppingListOverviewPresenterFactory(javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<OffersRepository> offersRepositoryProvider,
      javax.inject.Provider<GiftsRepository> rewardRepositoryProvider,
      javax.inject.Provider<StorePreferences> storePreferencesProvider,
      javax.inject.Provider<ShoppingListPreferences> shoppingListPreferencesProvider,
      javax.inject.Provider<StringResolver> sessionProvider, javax.inject.Provider<HintManager> hintManagerProvider,
      javax.inject.Provider<TrackingManager> serverEventsProvider,
      javax.inject.Provider<ShoppingListFeatureCallbacks> callbacksProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.shoppingListPreferencesProvider = shoppingListPreferencesProvider;
    this.sessionProvider = sessionProvider;
    this.hintManagerProvider = hintManagerProvider;
    this.serverEventsProvider = serverEventsProvider;
    this.callbacksProvider = callbacksProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public ShoppingListViewModel get() {
    return newInstance(repositoryProvider.get(), offersRepositoryProvider.get(), rewardRepositoryProvider.get(), storePreferencesProvider.get(), shoppingListPreferencesProvider.get(), sessionProvider.get(), hintManagerProvider.get(), serverEventsProvider.get(), callbacksProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the same providers in the same order and
   * returns a new factory holding them.
   */
  public static ShoppingListOverviewPresenterFactory create(
      javax.inject.Provider<ShoppingListRepository> repositoryProvider,
      javax.inject.Provider<OffersRepository> offersRepositoryProvider,
      javax.inject.Provider<GiftsRepository> rewardRepositoryProvider,
      javax.inject.Provider<StorePreferences> storePreferencesProvider,
      javax.inject.Provider<ShoppingListPreferences> shoppingListPreferencesProvider,
      javax.inject.Provider<StringResolver> sessionProvider, javax.inject.Provider<HintManager> hintManagerProvider,
      javax.inject.Provider<TrackingManager> serverEventsProvider,
      javax.inject.Provider<ShoppingListFeatureCallbacks> callbacksProvider,
      javax.inject.Provider<ShoppingListNavigator> navigatorProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider) {
    return new ShoppingListOverviewPresenterFactory(repositoryProvider, offersRepositoryProvider, rewardRepositoryProvider, storePreferencesProvider, shoppingListPreferencesProvider, sessionProvider, hintManagerProvider, serverEventsProvider, callbacksProvider, navigatorProvider, dialogPresenterProvider);
  }

  /**
   * Takes resolved dependencies instead of providers, so a caller that already holds them can
   * build the view model without a factory. Arguments go straight through in the order the
   * ShoppingListViewModel constructor expects.
   */
  public static ShoppingListViewModel newInstance(ShoppingListRepository repository,
      OffersRepository offersRepository, GiftsRepository rewardRepository,
      StorePreferences storePreferences, ShoppingListPreferences shoppingListPreferences,
      StringResolver session, HintManager hintManager, TrackingManager serverEvents,
      ShoppingListFeatureCallbacks callbacks, ShoppingListNavigator navigator,
      DialogPresenter dialogPresenter) {
    return new ShoppingListViewModel(repository, offersRepository, rewardRepository, storePreferences, shoppingListPreferences, session, hintManager, serverEvents, callbacks, navigator, dialogPresenter);
  }
}
