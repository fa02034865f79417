package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */

public final class SimilarProductsInjector implements h.a<SimilarProductsFragment> {

	/**
	 * Sets only the tracking provider; injectSimilarItems sets the view model provider separately.
	 */
	public static void injectStore(SimilarProductsFragment instance, k.a.a<ShopTracking> provider) {
		instance.trackingHelperProvider = provider;
	}

	public static void injectSimilarItems(SimilarProductsFragment instance, k.a.a<SimilarProductsViewModel> provider) {
		instance.viewModelProvider = provider;
	}


}
