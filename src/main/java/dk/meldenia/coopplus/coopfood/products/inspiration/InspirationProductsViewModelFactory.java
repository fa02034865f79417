/*
 * Builds InspirationProductsViewModel objects for Dagger from ten Provider dependencies. The
 * constructor and create only store the providers. get() then takes one instance from each
 * provider and passes them to the static newInstance, which calls the view model constructor. Each
 * call to get() therefore builds a separate view model. Whether the dependencies inside those view
 * models are shared depends on how each provider is bound.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InspirationProductsViewModelFactory implements Factory<InspirationProductsViewModel> {
  private final Provider<ProductSearchRepository> searchRepository;

  private final Provider<StockRepository> searchResultsRepository;

  private final Provider<BasketManager> basketRepository;

  private final Provider<DialogPresenter> dialogManager;

  /**
   * Go by each provider's type rather than its field name when wiring: viewStateStore supplies
   * ColorResources, viewEventBus supplies DrawableResources, analytics supplies StringResolver,
   * and appConfig supplies BackgroundResolver.
   */
  private final Provider<ColorResources> viewStateStore;

  private final Provider<DrawableResources> viewEventBus;

  private final Provider<FeatureNavigator> navigator;

  private final Provider<StringResolver> analytics;

  private final Provider<BackgroundResolver> appConfig;

  private final Provider<ShopTracking> session;

  public InspirationProductsViewModelFactory(Provider<ProductSearchRepository> searchRepository,
      Provider<StockRepository> searchResultsRepository,
      Provider<BasketManager> basketRepository, Provider<DialogPresenter> dialogManager,
      Provider<ColorResources> viewStateStore, Provider<DrawableResources> viewEventBus,
      Provider<FeatureNavigator> navigator, Provider<StringResolver> analytics,
      Provider<BackgroundResolver> appConfig, Provider<ShopTracking> session) {
    this.searchRepository = searchRepository;
    this.searchResultsRepository = searchResultsRepository;
    this.basketRepository = basketRepository;
    this.dialogManager = dialogManager;
    this.viewStateStore = viewStateStore;
    this.viewEventBus = viewEventBus;
    this.navigator = navigator;
    this.analytics = analytics;
    this.appConfig = appConfig;
    this.session = session;
  }

  @Override
  public InspirationProductsViewModel get() {
    // Resolves all ten providers once, in the constructor's parameter order, and builds one view
    // model. The ten types are all different, so passing an argument in the wrong position would
    // not compile. A provider that throws stops the build before the constructor runs.
    return newInstance(searchRepository.get(), searchResultsRepository.get(), basketRepository.get(), dialogManager.get(), viewStateStore.get(), viewEventBus.get(), navigator.get(), analytics.get(), appConfig.get(), session.get());
  }

  public static InspirationProductsViewModelFactory create(Provider<ProductSearchRepository> searchRepository,
      Provider<StockRepository> searchResultsRepository,
      Provider<BasketManager> basketRepository, Provider<DialogPresenter> dialogManager,
      Provider<ColorResources> viewStateStore, Provider<DrawableResources> viewEventBus,
      Provider<FeatureNavigator> navigator, Provider<StringResolver> analytics,
      Provider<BackgroundResolver> appConfig, Provider<ShopTracking> session) {
    // Only wraps the given providers in a new factory. Nothing is resolved until get() is called,
    // so creating the factory does not touch any dependency.
    return new InspirationProductsViewModelFactory(searchRepository, searchResultsRepository, basketRepository, dialogManager, viewStateStore, viewEventBus, navigator, analytics, appConfig, session);
  }

  public static InspirationProductsViewModel newInstance(
      ProductSearchRepository searchRepository, StockRepository searchResultsRepository,
      BasketManager basketRepository, DialogPresenter dialogManager,
      ColorResources viewStateStore, DrawableResources viewEventBus, FeatureNavigator navigator,
      StringResolver analytics, BackgroundResolver appConfig, ShopTracking session) {
    // Takes resolved instances instead of providers, so a caller that already holds the
    // dependencies can build the view model directly. get() reaches the constructor only through
    // this method.
    return new InspirationProductsViewModel(searchRepository, searchResultsRepository, basketRepository, dialogManager, viewStateStore, viewEventBus, navigator, analytics, appConfig, session);
  }
}
