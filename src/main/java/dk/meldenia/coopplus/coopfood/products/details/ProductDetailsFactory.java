/*
 * Builds ProductDetailsViewModel objects from eight stored providers. The constructor and create
 * only keep the providers. get resolves all eight on each call, left to right, and hands them to
 * newInstance, which forwards them unchanged to the view model constructor. Each get call
 * therefore constructs a new view model.
 */
package dk.meldenia.coopplus.coopfood.products.details;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;

public final class ProductDetailsFactory implements dagger.internal.Factory<ProductDetailsViewModel> {
  private final javax.inject.Provider<ProductSearchRepository> searchRepository;

  private final javax.inject.Provider<StockRepository> searchDataSource;

  /**
   * Supplies the FeatureNavigator passed third, ahead of BasketManager; this order differs from
   * the category factory, so check parameter positions separately for each factory.
   */
  private final javax.inject.Provider<FeatureNavigator> resourceProvider;

  private final javax.inject.Provider<BasketManager> basketManager;

  private final javax.inject.Provider<DialogPresenter> dialogManager;

  private final javax.inject.Provider<ShopTracking> navigator;

  private final javax.inject.Provider<ColorResources> lifecycleHelper;

  private final javax.inject.Provider<DrawableResources> eventRouter;

  /**
   * Only assigns the providers; none is invoked and null is not checked, so a missing provider
   * surfaces only at the first get.
   */
  public ProductDetailsFactory(javax.inject.Provider<ProductSearchRepository> searchRepository,
      javax.inject.Provider<StockRepository> searchDataSource, javax.inject.Provider<FeatureNavigator> resourceProvider,
      javax.inject.Provider<BasketManager> basketManager, javax.inject.Provider<DialogPresenter> dialogManager,
      javax.inject.Provider<ShopTracking> navigator, javax.inject.Provider<ColorResources> lifecycleHelper,
      javax.inject.Provider<DrawableResources> eventRouter) {
    this.searchRepository = searchRepository;
    this.searchDataSource = searchDataSource;
    this.resourceProvider = resourceProvider;
    this.basketManager = basketManager;
    this.dialogManager = dialogManager;
    this.navigator = navigator;
    this.lifecycleHelper = lifecycleHelper;
    this.eventRouter = eventRouter;
  }

  @Override
  public ProductDetailsViewModel get() {
    // All eight parameter types differ, so a reordering mistake here fails compilation rather than
    // passing the wrong object.
    return newInstance(searchRepository.get(), searchDataSource.get(), resourceProvider.get(), basketManager.get(), dialogManager.get(), navigator.get(), lifecycleHelper.get(), eventRouter.get());
  }

  public static ProductDetailsFactory create(javax.inject.Provider<ProductSearchRepository> searchRepository,
      javax.inject.Provider<StockRepository> searchDataSource, javax.inject.Provider<FeatureNavigator> resourceProvider,
      javax.inject.Provider<BasketManager> basketManager, javax.inject.Provider<DialogPresenter> dialogManager,
      javax.inject.Provider<ShopTracking> navigator, javax.inject.Provider<ColorResources> lifecycleHelper,
      javax.inject.Provider<DrawableResources> eventRouter) {
    return new ProductDetailsFactory(searchRepository, searchDataSource, resourceProvider, basketManager, dialogManager, navigator, lifecycleHelper, eventRouter);
  }

  /**
   * Lets callers that already hold resolved values build the view model without providers; get
   * relies on it for the actual construction.
   */
  public static ProductDetailsViewModel newInstance(ProductSearchRepository searchRepository,
      StockRepository searchDataSource, FeatureNavigator resourceProvider,
      BasketManager basketManager, DialogPresenter dialogManager, ShopTracking navigator,
      ColorResources lifecycleHelper, DrawableResources eventRouter) {
    return new ProductDetailsViewModel(searchRepository, searchDataSource, resourceProvider, basketManager, dialogManager, navigator, lifecycleHelper, eventRouter);
  }
}
