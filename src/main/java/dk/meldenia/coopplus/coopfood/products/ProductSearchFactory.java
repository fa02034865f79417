/*
 * Builds ProductSearchViewModel from ten collaborators: product search and stock repositories,
 * basket, navigation, dialogs, tracking, background config, colors, drawables and strings. It
 * takes the same kinds of dependency as ProductListFactory, apart from order history, but in a
 * different order. Here the product search repository comes first and the stock repository second,
 * and tracking comes before config. get() resolves every provider on each call and hands the
 * results to newInstance, which returns a new view model.
 */
package dk.meldenia.coopplus.coopfood.products;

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

public final class ProductSearchFactory implements dagger.internal.Factory<ProductSearchViewModel> {

	private final javax.inject.Provider<ProductSearchRepository> searchProvider;
	/**
	 * searchItemProvider supplies the StockRepository, which is passed second.
	 */
	private final javax.inject.Provider<StockRepository> searchItemProvider;
	private final javax.inject.Provider<BasketManager> basketProvider;
	private final javax.inject.Provider<FeatureNavigator> navigatorProvider;
	private final javax.inject.Provider<DialogPresenter> dialogProvider;
	/**
	 * Supplies ShopTracking, passed sixth here but eighth in ProductListFactory.
	 */
	private final javax.inject.Provider<ShopTracking> storeProvider;
	private final javax.inject.Provider<BackgroundResolver> configProvider;
	/**
	 * viewProvider yields ColorResources and viewModelProvider yields DrawableResources; despite
	 * its name, viewModelProvider does not supply a view model.
	 */
	private final javax.inject.Provider<ColorResources> viewProvider;
	private final javax.inject.Provider<DrawableResources> viewModelProvider;
	private final javax.inject.Provider<StringResolver> coreProvider;

	/**
	 * Stores the providers only; nothing is resolved until get() is called.
	 */
	public ProductSearchFactory(javax.inject.Provider<ProductSearchRepository> searchProvider, javax.inject.Provider<StockRepository> searchItemProvider,
	                            javax.inject.Provider<BasketManager> basketProvider, javax.inject.Provider<FeatureNavigator> navigatorProvider,
	                            javax.inject.Provider<DialogPresenter> dialogProvider, javax.inject.Provider<ShopTracking> storeProvider,
	                            javax.inject.Provider<BackgroundResolver> configProvider, javax.inject.Provider<ColorResources> viewProvider,
	                            javax.inject.Provider<DrawableResources> viewModelProvider, javax.inject.Provider<StringResolver> coreProvider) {

		this.searchProvider = searchProvider;
		this.searchItemProvider = searchItemProvider;
		this.basketProvider = basketProvider;
		this.navigatorProvider = navigatorProvider;
		this.dialogProvider = dialogProvider;
		this.storeProvider = storeProvider;
		this.configProvider = configProvider;
		this.viewProvider = viewProvider;
		this.viewModelProvider = viewModelProvider;
		this.coreProvider = coreProvider;
	}

	@Override
	public ProductSearchViewModel get() {
		// Providers are resolved in constructor order on every call. A provider that throws ends
		// the call before the view model is built.
		return newInstance(searchProvider.get(), searchItemProvider.get(), basketProvider.get(), navigatorProvider.get(), dialogProvider.get(),
		                   storeProvider.get(), configProvider.get(), viewProvider.get(), viewModelProvider.get(), coreProvider.get());
	}

	/**
	 * Use this when all ten objects are already available. The parameter viewModel is the
	 * DrawableResources and view is the ColorResources, and their positions in the call below
	 * follow the ProductSearchViewModel constructor.
	 */
	public static ProductSearchViewModel newInstance(ProductSearchRepository search, StockRepository searchItem,
	                                                 BasketManager basket, FeatureNavigator navigator,
	                                                 DialogPresenter dialog, ShopTracking store,
	                                                 BackgroundResolver config, ColorResources view, DrawableResources viewModel,
	                                                 StringResolver resolver) {

		return new ProductSearchViewModel(search, searchItem, basket, navigator, dialog, store, config, view, viewModel, resolver);
	}

	/**
	 * Static equivalent of the constructor, with the same provider order.
	 */
	public static ProductSearchFactory create(javax.inject.Provider<ProductSearchRepository> searchProvider, javax.inject.Provider<StockRepository> searchItemProvider,
	                                          javax.inject.Provider<BasketManager> basketProvider, javax.inject.Provider<FeatureNavigator> navigatorProvider,
	                                          javax.inject.Provider<DialogPresenter> dialogProvider, javax.inject.Provider<ShopTracking> storeProvider,
	                                          javax.inject.Provider<BackgroundResolver> configProvider, javax.inject.Provider<ColorResources> viewProvider,
	                                          javax.inject.Provider<DrawableResources> viewModelProvider, javax.inject.Provider<StringResolver> coreProvider) {

		return new ProductSearchFactory(searchProvider, searchItemProvider, basketProvider, navigatorProvider, dialogProvider,
		                                storeProvider, configProvider, viewProvider, viewModelProvider, coreProvider);
	}

}
