/*
 * Builds a CoopBasketViewModel from seven providers: navigation, the basket, strings, payment
 * cards, dialogs, tracking and backgrounds. The constructor or create() stores the providers.
 * get() pulls one value from each, in the order the view model's constructor takes them, and hands
 * them to newInstance, which calls that constructor. Each get() constructs a new view model;
 * whether its seven dependencies are shared between view models depends on the providers passed
 * in.
 */
package dk.meldenia.coopplus.coopfood.basket;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Creates {@link CoopBasketViewModel} instances from the given providers.
 */
public final class BasketViewModelFactory implements dagger.internal.Factory<CoopBasketViewModel> {

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get()
   * runs. The parameter types, not their names, decide which constructor slot each provider fills.
   */
  public BasketViewModelFactory(
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> productRepositoryProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketRepositoryProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> resourceProviderProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.payment.data.card.CardRepository> cardRepositoryProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogManagerProvider,
      final javax.inject.Provider<ShopTracking> navigatorProvider,
      final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver> appConfigProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Calls each provider's get() once per call, left to right, so one call means seven lookups. If
   * a provider throws, the build stops and the providers after it are never asked.
   */
  @Override
  public CoopBasketViewModel get() {
    return newInstance(productRepositoryProvider.get(), basketRepositoryProvider.get(), resourceProviderProvider.get(), cardRepositoryProvider.get(), dialogManagerProvider.get(), navigatorProvider.get(), appConfigProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same seven providers in the same
   * order.
   */
  public static BasketViewModelFactory create(
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> productRepositoryProvider,
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketRepositoryProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> resourceProviderProvider,
      javax.inject.Provider<dk.meldenia.coopplus.payment.data.card.CardRepository> cardRepositoryProvider,
      javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogManagerProvider,
      javax.inject.Provider<ShopTracking> navigatorProvider,
      javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver> appConfigProvider) {
    return new BasketViewModelFactory(productRepositoryProvider, basketRepositoryProvider, resourceProviderProvider, cardRepositoryProvider, dialogManagerProvider, navigatorProvider, appConfigProvider);
  }

  /**
   * Proxies {@link CoopBasketViewModel#CoopBasketViewModel(dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator, dk.meldenia.coopplus.coopfood.data.basket.BasketManager, dk.meldenia.coopplus.core.resources.StringResolver, dk.meldenia.coopplus.payment.data.card.CardRepository, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter, ShopTracking, dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver)}
   */
  public static CoopBasketViewModel newInstance(dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator productRepository, dk.meldenia.coopplus.coopfood.data.basket.BasketManager basketRepository, dk.meldenia.coopplus.core.resources.StringResolver resourceProvider, dk.meldenia.coopplus.payment.data.card.CardRepository cardRepository, dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter dialogManager, ShopTracking navigator, dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver appConfig) {
    // Takes already resolved dependencies and passes them unchanged, in the same order, to the
    // view model's constructor. get() goes through here, so the constructor call exists in one
    // place.
    return new CoopBasketViewModel(productRepository, basketRepository, resourceProvider, cardRepository, dialogManager, navigator, appConfig);
  }

  /**
   * The provider fields are final and set only in the constructor, so one factory always resolves
   * against the same seven sources.
   */
  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator> productRepositoryProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.basket.BasketManager> basketRepositoryProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.core.resources.StringResolver> resourceProviderProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.payment.data.card.CardRepository> cardRepositoryProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter> dialogManagerProvider;

  private final javax.inject.Provider<ShopTracking> navigatorProvider;

  private final javax.inject.Provider<dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver> appConfigProvider;
}
