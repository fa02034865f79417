package dk.meldenia.coopplus.coopfood.products.category;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.resources.StringResolver;

/**
 * Builds a CategoryViewModel from eleven holders. Each dependency is fetched only when get() runs,
 * never at construction.
 */
public final class CategorySearchFactory implements h.b.d<CategoryViewModel> {
  private final k.a.a<ProductSearchRepository> searchRepository;

  private final k.a.a<StockRepository> searchDataSource;

  private final k.a.a<BasketManager> basketManager;

  private final k.a.a<DialogPresenter> dialogManager;

  private final k.a.a<FeatureNavigator> resourceProvider;

  private final k.a.a<StringResolver> settings;

  private final k.a.a<CustomCategoryHandler> customCategoryHandler;

  private final k.a.a<ColorResources> lifecycleHelper;

  private final k.a.a<DrawableResources> eventRouter;

  private final k.a.a<BackgroundResolver> configStore;

  private final k.a.a<ShopTracking> navigator;

  /**
   * Only keeps the holders. No get() is called here.
   */
  public CategorySearchFactory(k.a.a<ProductSearchRepository> searchRepository,
      k.a.a<StockRepository> searchDataSource, k.a.a<BasketManager> basketManager,
      k.a.a<DialogPresenter> dialogManager, k.a.a<FeatureNavigator> resourceProvider,
      k.a.a<StringResolver> settings, k.a.a<CustomCategoryHandler> customCategoryHandler,
      k.a.a<ColorResources> lifecycleHelper, k.a.a<DrawableResources> eventRouter,
      k.a.a<BackgroundResolver> configStore, k.a.a<ShopTracking> navigator) {
    this.searchRepository = searchRepository;
    this.searchDataSource = searchDataSource;
    this.basketManager = basketManager;
    this.dialogManager = dialogManager;
    this.resourceProvider = resourceProvider;
    this.settings = settings;
    this.customCategoryHandler = customCategoryHandler;
    this.lifecycleHelper = lifecycleHelper;
    this.eventRouter = eventRouter;
    this.configStore = configStore;
    this.navigator = navigator;
  }

  @Override
  public CategoryViewModel get() {
    // Calls get() on every holder on each call, left to right, and always returns a new view
    // model. Arguments must follow the constructor's order; the eleven types are all distinct, so
    // the compiler rejects a swap.
    return newInstance(searchRepository.get(), searchDataSource.get(), basketManager.get(), dialogManager.get(), resourceProvider.get(), settings.get(), customCategoryHandler.get(), lifecycleHelper.get(), eventRouter.get(), configStore.get(), navigator.get());
  }

  /**
   * Static alias for the constructor with the identical argument order.
   */
  public static CategorySearchFactory create(
      k.a.a<ProductSearchRepository> searchRepository,
      k.a.a<StockRepository> searchDataSource, k.a.a<BasketManager> basketManager,
      k.a.a<DialogPresenter> dialogManager, k.a.a<FeatureNavigator> resourceProvider,
      k.a.a<StringResolver> settings, k.a.a<CustomCategoryHandler> customCategoryHandler,
      k.a.a<ColorResources> lifecycleHelper, k.a.a<DrawableResources> eventRouter,
      k.a.a<BackgroundResolver> configStore, k.a.a<ShopTracking> navigator) {
    return new CategorySearchFactory(searchRepository, searchDataSource, basketManager, dialogManager, resourceProvider, settings, customCategoryHandler, lifecycleHelper, eventRouter, configStore, navigator);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the holders entirely.
   */
  public static CategoryViewModel newInstance(ProductSearchRepository searchRepository,
      StockRepository searchDataSource, BasketManager basketManager,
      DialogPresenter dialogManager, FeatureNavigator resourceProvider,
      StringResolver settings, CustomCategoryHandler customCategoryHandler,
      ColorResources lifecycleHelper, DrawableResources eventRouter,
      BackgroundResolver configStore, ShopTracking navigator) {
    return new CategoryViewModel(searchRepository, searchDataSource, basketManager, dialogManager, resourceProvider, settings, customCategoryHandler, lifecycleHelper, eventRouter, configStore, navigator);
  }
}
