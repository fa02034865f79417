/*
 * Builds CategoryViewModel objects from eleven stored providers. The constructor and create only
 * keep the providers; nothing is fetched until get runs. get asks every provider for a value, left
 * to right, and hands all eleven to newInstance, which passes them to the CategoryViewModel
 * constructor in the same order. Each get call therefore constructs a new view model, while
 * whether the dependencies are new or shared is up to each provider.
 */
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

public final class CategorySearchFactory implements dagger.internal.Factory<CategoryViewModel> {
  /**
   * Providers are kept instead of resolved values, so dependencies are fetched when get is called,
   * not when the factory is built.
   */
  private final javax.inject.Provider<ProductSearchRepository> searchRepository;

  /**
   * Holds the StockRepository that becomes the second view model argument; argument position, not
   * field name, decides where a value lands.
   */
  private final javax.inject.Provider<StockRepository> searchDataSource;

  private final javax.inject.Provider<BasketManager> basketManager;

  private final javax.inject.Provider<DialogPresenter> dialogManager;

  private final javax.inject.Provider<FeatureNavigator> resourceProvider;

  private final javax.inject.Provider<StringResolver> settings;

  private final javax.inject.Provider<CustomCategoryHandler> customCategoryHandler;

  private final javax.inject.Provider<ColorResources> lifecycleHelper;

  private final javax.inject.Provider<DrawableResources> eventRouter;

  private final javax.inject.Provider<BackgroundResolver> configStore;

  private final javax.inject.Provider<ShopTracking> navigator;

  /**
   * Only assigns the providers; none is called and null is not checked, so a missing provider
   * shows up only at the first get.
   */
  public CategorySearchFactory(javax.inject.Provider<ProductSearchRepository> searchRepository,
      javax.inject.Provider<StockRepository> searchDataSource, javax.inject.Provider<BasketManager> basketManager,
      javax.inject.Provider<DialogPresenter> dialogManager, javax.inject.Provider<FeatureNavigator> resourceProvider,
      javax.inject.Provider<StringResolver> settings, javax.inject.Provider<CustomCategoryHandler> customCategoryHandler,
      javax.inject.Provider<ColorResources> lifecycleHelper, javax.inject.Provider<DrawableResources> eventRouter,
      javax.inject.Provider<BackgroundResolver> configStore, javax.inject.Provider<ShopTracking> navigator) {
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
    // All eleven parameter types differ, so a reordering slip here fails compilation instead of
    // passing the wrong object; the providers are called in this left-to-right order.
    return newInstance(searchRepository.get(), searchDataSource.get(), basketManager.get(), dialogManager.get(), resourceProvider.get(), settings.get(), customCategoryHandler.get(), lifecycleHelper.get(), eventRouter.get(), configStore.get(), navigator.get());
  }

  /**
   * Static entry point equivalent to the constructor, so callers can obtain the factory without
   * using new.
   */
  public static CategorySearchFactory create(
      javax.inject.Provider<ProductSearchRepository> searchRepository,
      javax.inject.Provider<StockRepository> searchDataSource, javax.inject.Provider<BasketManager> basketManager,
      javax.inject.Provider<DialogPresenter> dialogManager, javax.inject.Provider<FeatureNavigator> resourceProvider,
      javax.inject.Provider<StringResolver> settings, javax.inject.Provider<CustomCategoryHandler> customCategoryHandler,
      javax.inject.Provider<ColorResources> lifecycleHelper, javax.inject.Provider<DrawableResources> eventRouter,
      javax.inject.Provider<BackgroundResolver> configStore, javax.inject.Provider<ShopTracking> navigator) {
    return new CategorySearchFactory(searchRepository, searchDataSource, basketManager, dialogManager, resourceProvider, settings, customCategoryHandler, lifecycleHelper, eventRouter, configStore, navigator);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing providers; get
   * delegates here, so construction happens in one place.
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
