/*
 * Builds SimilarProductsViewModel from a basket manager, a feature navigator, a dialog presenter,
 * color resources and a RecipeProductLoader, which is the type RecipeSearchFactory constructs. On
 * every call, get() resolves the five stored providers and passes them to newInstance, which
 * returns a new view model each time.
 */
package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.factories.RecipeProductLoader;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;

public final class SimilarProductsFactory implements dagger.internal.Factory<SimilarProductsViewModel> {

	private final javax.inject.Provider<BasketManager> basketProvider;
	private final javax.inject.Provider<FeatureNavigator> navigatorProvider;
	private final javax.inject.Provider<DialogPresenter> dialogProvider;
	private final javax.inject.Provider<ColorResources> viewProvider;
	/**
	 * Provides the RecipeProductLoader, which is passed last; viewProvider supplies the
	 * ColorResources.
	 */
	private final javax.inject.Provider<RecipeProductLoader> cacheProvider;

	public SimilarProductsFactory(javax.inject.Provider<BasketManager> basketProvider, javax.inject.Provider<FeatureNavigator> navigatorProvider,
	                              javax.inject.Provider<DialogPresenter> dialogProvider, javax.inject.Provider<ColorResources> viewProvider,
	                              javax.inject.Provider<RecipeProductLoader> cacheProvider) {

		this.basketProvider = basketProvider;
		this.navigatorProvider = navigatorProvider;
		this.dialogProvider = dialogProvider;
		this.viewProvider = viewProvider;
		this.cacheProvider = cacheProvider;
	}

	@Override
	public SimilarProductsViewModel get() {
		// Providers are called in constructor order: basket, navigator, dialog, colors, then
		// loader. If one of them throws, no view model is created.
		return newInstance(basketProvider.get(), navigatorProvider.get(), dialogProvider.get(), viewProvider.get(), cacheProvider.get());
	}

	/**
	 * Direct construction path for callers that already hold all five objects.
	 */
	public static SimilarProductsViewModel newInstance(BasketManager manager, FeatureNavigator navigator,
	                                                   DialogPresenter presenter, ColorResources resources,
	                                                   RecipeProductLoader loader) {
		return new SimilarProductsViewModel(manager, navigator, presenter, resources, loader);
	}

	/**
	 * Static equivalent of the constructor; the provider order must match it.
	 */
	public static SimilarProductsFactory create(javax.inject.Provider<BasketManager> basketProvider, javax.inject.Provider<FeatureNavigator> navigatorProvider,
	                                            javax.inject.Provider<DialogPresenter> dialogProvider, javax.inject.Provider<ColorResources> viewProvider,
	                                            javax.inject.Provider<RecipeProductLoader> cacheProvider) {

		return new SimilarProductsFactory(basketProvider, navigatorProvider, dialogProvider, viewProvider, cacheProvider);
	}

}
