/*
 * Creates an OrderHistoryViewModel for Dagger from eight dependencies. The factory keeps one
 * Provider per dependency; get() resolves all eight at call time in constructor order and hands
 * them to newInstance, which calls the view model constructor directly. Each get() therefore
 * yields a new view model, sharing a dependency only where its provider returns the same instance.
 * create builds the factory, and newInstance constructs a view model from already-resolved values.
 */
package dk.meldenia.coopplus.coopfood.history;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryPresenterFactory implements Factory<OrderHistoryViewModel> {
  /**
   * Each provider's type, not its name, decides which constructor argument it feeds: for example,
   * tabProvider supplies the FeatureNavigator and settingsProvider supplies the
   * ZoneLocaleProvider.
   */
  private final Provider<OrderHistoryRepository> historyRepositoryProvider;

  private final Provider<FeatureNavigator> tabProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  private final Provider<StringResolver> resourcesProvider;

  private final Provider<ShopTracking> coopFoodProvider;

  private final Provider<BasketManager> basketRepositoryProvider;

  private final Provider<ZoneLocaleProvider> settingsProvider;

  private final Provider<BackgroundResolver> configProvider;

  public OrderHistoryPresenterFactory(Provider<OrderHistoryRepository> historyRepositoryProvider,
      Provider<FeatureNavigator> tabProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<StringResolver> resourcesProvider, Provider<ShopTracking> coopFoodProvider,
      Provider<BasketManager> basketRepositoryProvider, Provider<ZoneLocaleProvider> settingsProvider,
      Provider<BackgroundResolver> configProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.tabProvider = tabProvider;
    this.dialogsProvider = dialogsProvider;
    this.resourcesProvider = resourcesProvider;
    this.coopFoodProvider = coopFoodProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }

  public static OrderHistoryPresenterFactory create(
      Provider<OrderHistoryRepository> historyRepositoryProvider,
      Provider<FeatureNavigator> tabProvider, Provider<DialogPresenter> dialogsProvider,
      Provider<StringResolver> resourcesProvider, Provider<ShopTracking> coopFoodProvider,
      Provider<BasketManager> basketRepositoryProvider,
      Provider<ZoneLocaleProvider> settingsProvider, Provider<BackgroundResolver> configProvider) {
    return new OrderHistoryPresenterFactory(historyRepositoryProvider, tabProvider, dialogsProvider, resourcesProvider, coopFoodProvider, basketRepositoryProvider, settingsProvider, configProvider);
  }

  /**
   * Arguments are passed in the order the OrderHistoryViewModel constructor declares them; any
   * reordering there must be mirrored here and in get().
   */
  public static OrderHistoryViewModel newInstance(OrderHistoryRepository historyRepository,
      FeatureNavigator tabNavigator, DialogPresenter dialogPresenter, StringResolver resources,
      ShopTracking coopFood, BasketManager basketRepository, ZoneLocaleProvider settings,
      BackgroundResolver config) {
    return new OrderHistoryViewModel(historyRepository, tabNavigator, dialogPresenter, resources, coopFood, basketRepository, settings, config);
  }

  @Override
  public OrderHistoryViewModel get() {
    // Every provider is resolved on each call, so this factory caches none of the dependencies.
    return newInstance(historyRepositoryProvider.get(), tabProvider.get(), dialogsProvider.get(), resourcesProvider.get(), coopFoodProvider.get(), basketRepositoryProvider.get(), settingsProvider.get(), configProvider.get());
  }
}
