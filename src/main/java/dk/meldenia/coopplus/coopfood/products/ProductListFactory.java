/*
 * Builds PopularItemsViewModel from eleven collaborators: stock and product search repositories,
 * order history, basket, navigation, dialogs, background config, tracking, colors, drawables and
 * strings. The factory keeps one provider per collaborator. On each call, get() resolves all of
 * them and passes them to newInstance, which forwards them in the same order to the view model
 * constructor. Every call to get() therefore returns a new view model, while newInstance serves
 * callers that already hold the objects.
 */
package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;
import dk.meldenia.coopplus.coopfood.data.search.StockRepository;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class ProductListFactory implements dagger.internal.Factory<PopularItemsViewModel> {

	/**
	 * searchProvider supplies the StockRepository and filterProvider supplies the
	 * ProductSearchRepository. These two repositories are passed first and second.
	 */
	private final javax.inject.Provider<StockRepository> searchProvider;
	private final javax.inject.Provider<ProductSearchRepository> filterProvider;
	private final javax.inject.Provider<OrderHistoryRepository> historyProvider;
	private final javax.inject.Provider<BasketManager> basketProvider;
	private final javax.inject.Provider<FeatureNavigator> navigatorProvider;
	private final javax.inject.Provider<DialogPresenter> dialogProvider;
	private final javax.inject.Provider<BackgroundResolver> configProvider;
	private final javax.inject.Provider<ShopTracking> storeProvider;
	/**
	 * themeProvider yields ColorResources and viewProvider yields DrawableResources, passed ninth
	 * and tenth to the view model constructor.
	 */
	private final javax.inject.Provider<ColorResources> themeProvider;
	private final javax.inject.Provider<DrawableResources> viewProvider;
	/**
	 * Supplies the StringResolver, which is passed last.
	 */
	private final javax.inject.Provider<StringResolver> coreProvider;

	/**
	 * Only assigns the eleven providers and invokes none of them, so building the factory creates
	 * no collaborator.
	 */
	public ProductListFactory(javax.inject.Provider<StockRepository> searchProvider, javax.inject.Provider<ProductSearchRepository> filterProvider,
	                          javax.inject.Provider<OrderHistoryRepository> historyProvider, javax.inject.Provider<BasketManager> basketProvider,
	                          javax.inject.Provider<FeatureNavigator> navigatorProvider, javax.inject.Provider<DialogPresenter> dialogProvider,
	                          javax.inject.Provider<BackgroundResolver> configProvider, javax.inject.Provider<ShopTracking> storeProvider,
	                          javax.inject.Provider<ColorResources> themeProvider, javax.inject.Provider<DrawableResources> viewProvider,
	                          javax.inject.Provider<StringResolver> coreProvider) {

		this.searchProvider = searchProvider;
		this.filterProvider = filterProvider;
		this.historyProvider = historyProvider;
		this.basketProvider = basketProvider;
		this.navigatorProvider = navigatorProvider;
		this.dialogProvider = dialogProvider;
		this.configProvider = configProvider;
		this.storeProvider = storeProvider;
		this.themeProvider = themeProvider;
		this.viewProvider = viewProvider;
		this.coreProvider = coreProvider;
	}

	@Override
	public PopularItemsViewModel get() {
		// Each provider is called once per get(), in constructor order. An exception from any of
		// them stops the call, and no view model is returned.
		return newInstance(searchProvider.get(), filterProvider.get(), historyProvider.get(), basketProvider.get(), navigatorProvider.get(),
		                   dialogProvider.get(), configProvider.get(), storeProvider.get(), themeProvider.get(), viewProvider.get(),
		                   coreProvider.get());
	}

	/**
	 * Direct construction path for callers holding ready objects. The argument order mirrors the
	 * PopularItemsViewModel constructor: search (the stock repository) first, then filter (the
	 * product search repository), history, basket, navigator, dialog, config, store, theme, view
	 * and resolver.
	 */
	public static PopularItemsViewModel newInstance(StockRepository search, ProductSearchRepository filter,
	                                                OrderHistoryRepository history, BasketManager basket,
	                                                FeatureNavigator navigator, DialogPresenter dialog,
	                                                BackgroundResolver config, ShopTracking store,
	                                                ColorResources theme, DrawableResources view, StringResolver resolver) {

		return new PopularItemsViewModel(search, filter, history, basket, navigator, dialog, config, store, theme, view, resolver);
	}

	/**
	 * Static entry point equivalent to the constructor. The providers must be given in the same
	 * order as the fields.
	 */
	public static ProductListFactory create(javax.inject.Provider<StockRepository> searchProvider, javax.inject.Provider<ProductSearchRepository> filterProvider,
	                                        javax.inject.Provider<OrderHistoryRepository> historyProvider, javax.inject.Provider<BasketManager> basketProvider,
	                                        javax.inject.Provider<FeatureNavigator> navigatorProvider, javax.inject.Provider<DialogPresenter> dialogProvider,
	                                        javax.inject.Provider<BackgroundResolver> configProvider, javax.inject.Provider<ShopTracking> storeProvider,
	                                        javax.inject.Provider<ColorResources> themeProvider, javax.inject.Provider<DrawableResources> viewProvider,
	                                        javax.inject.Provider<StringResolver> coreProvider) {

		return new ProductListFactory(searchProvider, filterProvider, historyProvider, basketProvider, navigatorProvider,
		                              dialogProvider, configProvider, storeProvider, themeProvider, viewProvider, coreProvider);
	}

}
