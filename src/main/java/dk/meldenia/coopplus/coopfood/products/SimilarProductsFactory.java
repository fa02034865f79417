package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.factories.RecipeProductLoader;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;

/**
 * Needs five dependencies; unlike the product search factories, it gets no tracking, drawable or
 * string resources.
 */
public final class SimilarProductsFactory implements h.b.d<SimilarProductsViewModel> {

	private final k.a.a<BasketManager> basketProvider;
	private final k.a.a<FeatureNavigator> navigatorProvider;
	private final k.a.a<DialogPresenter> dialogProvider;
	private final k.a.a<ColorResources> viewProvider;
	/**
	 * Despite its name, this provider supplies a RecipeProductLoader.
	 */
	private final k.a.a<RecipeProductLoader> cacheProvider;

	public SimilarProductsFactory(k.a.a<BasketManager> basketProvider, k.a.a<FeatureNavigator> navigatorProvider,
	                              k.a.a<DialogPresenter> dialogProvider, k.a.a<ColorResources> viewProvider,
	                              k.a.a<RecipeProductLoader> cacheProvider) {

		this.basketProvider = basketProvider;
		this.navigatorProvider = navigatorProvider;
		this.dialogProvider = dialogProvider;
		this.viewProvider = viewProvider;
		this.cacheProvider = cacheProvider;
	}

	/**
	 * Reads providers in field order on each call and builds a new view model.
	 */
	@Override
	public SimilarProductsViewModel get() {
		return newInstance(basketProvider.get(), navigatorProvider.get(), dialogProvider.get(), viewProvider.get(), cacheProvider.get());
	}

	/**
	 * Arguments are positional, with the loader last, matching the SimilarProductsViewModel
	 * constructor.
	 */
	public static SimilarProductsViewModel newInstance(BasketManager manager, FeatureNavigator navigator,
	                                                   DialogPresenter presenter, ColorResources resources,
	                                                   RecipeProductLoader loader) {
		return new SimilarProductsViewModel(manager, navigator, presenter, resources, loader);
	}

	public static SimilarProductsFactory create(k.a.a<BasketManager> basketProvider, k.a.a<FeatureNavigator> navigatorProvider,
	                                            k.a.a<DialogPresenter> dialogProvider, k.a.a<ColorResources> viewProvider,
	                                            k.a.a<RecipeProductLoader> cacheProvider) {

		return new SimilarProductsFactory(basketProvider, navigatorProvider, dialogProvider, viewProvider, cacheProvider);
	}

}
