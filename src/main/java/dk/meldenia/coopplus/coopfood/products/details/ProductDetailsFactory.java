package dk.meldenia.coopplus.coopfood.products.details;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;

/**
 * Builds a ProductDetailsViewModel from eight holders. FeatureNavigator comes third and
 * ShopTracking sixth here, unlike the category factory's order.
 */
public final class ProductDetailsFactory implements h.b.d<ProductDetailsViewModel> {
  private final k.a.a<ProductSearchRepository> searchRepository;

  private final k.a.a<StockRepository> searchDataSource;

  private final k.a.a<FeatureNavigator> resourceProvider;

  private final k.a.a<BasketManager> basketManager;

  private final k.a.a<DialogPresenter> dialogManager;

  private final k.a.a<ShopTracking> navigator;

  private final k.a.a<ColorResources> lifecycleHelper;

  private final k.a.a<DrawableResources> eventRouter;

  public ProductDetailsFactory(k.a.a<ProductSearchRepository> searchRepository,
      k.a.a<StockRepository> searchDataSource, k.a.a<FeatureNavigator> resourceProvider,
      k.a.a<BasketManager> basketManager, k.a.a<DialogPresenter> dialogManager,
      k.a.a<ShopTracking> navigator, k.a.a<ColorResources> lifecycleHelper,
      k.a.a<DrawableResources> eventRouter) {
    // Only keeps the holders. No get() is called until the factory's own get() runs.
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
    // Calls get() on all eight holders each call and always returns a new view model. The types
    // are all distinct, so a misordered argument fails to compile.
    return newInstance(searchRepository.get(), searchDataSource.get(), resourceProvider.get(), basketManager.get(), dialogManager.get(), navigator.get(), lifecycleHelper.get(), eventRouter.get());
  }

  public static ProductDetailsFactory create(k.a.a<ProductSearchRepository> searchRepository,
      k.a.a<StockRepository> searchDataSource, k.a.a<FeatureNavigator> resourceProvider,
      k.a.a<BasketManager> basketManager, k.a.a<DialogPresenter> dialogManager,
      k.a.a<ShopTracking> navigator, k.a.a<ColorResources> lifecycleHelper,
      k.a.a<DrawableResources> eventRouter) {
    // Static alias for the constructor with the same argument order.
    return new ProductDetailsFactory(searchRepository, searchDataSource, resourceProvider, basketManager, dialogManager, navigator, lifecycleHelper, eventRouter);
  }

  public static ProductDetailsViewModel newInstance(ProductSearchRepository searchRepository,
      StockRepository searchDataSource, FeatureNavigator resourceProvider,
      BasketManager basketManager, DialogPresenter dialogManager, ShopTracking navigator,
      ColorResources lifecycleHelper, DrawableResources eventRouter) {
    // Builds directly from resolved values without touching any holder.
    return new ProductDetailsViewModel(searchRepository, searchDataSource, resourceProvider, basketManager, dialogManager, navigator, lifecycleHelper, eventRouter);
  }
}
