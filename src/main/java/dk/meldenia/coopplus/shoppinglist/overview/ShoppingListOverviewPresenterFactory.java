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

/**
 * Builds a new ShoppingListViewModel on every get() and caches nothing, so a caller that needs one
 * shared instance must keep it itself.
 */
public final class ShoppingListOverviewPresenterFactory implements h.b.d<ShoppingListViewModel> {
  private final k.a.a<ShoppingListRepository> repositoryProvider;

  private final k.a.a<OffersRepository> offersRepositoryProvider;

  private final k.a.a<GiftsRepository> rewardRepositoryProvider;

  private final k.a.a<StorePreferences> storePreferencesProvider;

  private final k.a.a<ShoppingListPreferences> shoppingListPreferencesProvider;

  private final k.a.a<StringResolver> sessionProvider;

  private final k.a.a<HintManager> hintManagerProvider;

  private final k.a.a<TrackingManager> serverEventsProvider;

  private final k.a.a<ShoppingListFeatureCallbacks> callbacksProvider;

  private final k.a.a<ShoppingListNavigator> navigatorProvider;

  private final k.a.a<DialogPresenter> dialogPresenterProvider;

  /**
   * Only stores the eleven suppliers. None is asked for a value here, so every dependency is
   * resolved later, at each get().
   */
  public ShoppingListOverviewPresenterFactory(k.a.a<ShoppingListRepository> repositoryProvider,
      k.a.a<OffersRepository> offersRepositoryProvider,
      k.a.a<GiftsRepository> rewardRepositoryProvider,
      k.a.a<StorePreferences> storePreferencesProvider,
      k.a.a<ShoppingListPreferences> shoppingListPreferencesProvider,
      k.a.a<StringResolver> sessionProvider, k.a.a<HintManager> hintManagerProvider,
      k.a.a<TrackingManager> serverEventsProvider,
      k.a.a<ShoppingListFeatureCallbacks> callbacksProvider,
      k.a.a<ShoppingListNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider) {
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
    // Each supplier is queried exactly once per call, in parameter order. A supplier that creates
    // objects gives every view model its own fresh dependencies.
    return newInstance(repositoryProvider.get(), offersRepositoryProvider.get(), rewardRepositoryProvider.get(), storePreferencesProvider.get(), shoppingListPreferencesProvider.get(), sessionProvider.get(), hintManagerProvider.get(), serverEventsProvider.get(), callbacksProvider.get(), navigatorProvider.get(), dialogPresenterProvider.get());
  }

  /**
   * Static equivalent of the constructor. It takes the same suppliers in the same order and adds
   * no behaviour.
   */
  public static ShoppingListOverviewPresenterFactory create(
      k.a.a<ShoppingListRepository> repositoryProvider,
      k.a.a<OffersRepository> offersRepositoryProvider,
      k.a.a<GiftsRepository> rewardRepositoryProvider,
      k.a.a<StorePreferences> storePreferencesProvider,
      k.a.a<ShoppingListPreferences> shoppingListPreferencesProvider,
      k.a.a<StringResolver> sessionProvider, k.a.a<HintManager> hintManagerProvider,
      k.a.a<TrackingManager> serverEventsProvider,
      k.a.a<ShoppingListFeatureCallbacks> callbacksProvider,
      k.a.a<ShoppingListNavigator> navigatorProvider,
      k.a.a<DialogPresenter> dialogPresenterProvider) {
    return new ShoppingListOverviewPresenterFactory(repositoryProvider, offersRepositoryProvider, rewardRepositoryProvider, storePreferencesProvider, shoppingListPreferencesProvider, sessionProvider, hintManagerProvider, serverEventsProvider, callbacksProvider, navigatorProvider, dialogPresenterProvider);
  }

  /**
   * Builds the view model from ready values without touching any supplier. The argument order must
   * stay in step with the ShoppingListViewModel constructor.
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
