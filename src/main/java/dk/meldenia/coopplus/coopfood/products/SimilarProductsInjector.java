package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */

public final class SimilarProductsInjector implements dagger.MembersInjector<SimilarProductsFragment> {

	/**
	 * Sets only the tracking provider; injectSimilarItems sets the view model provider separately.
	 */
	public static void injectStore(SimilarProductsFragment instance, javax.inject.Provider<ShopTracking> provider) {
		instance.trackingHelperProvider = provider;
	}

	public static void injectSimilarItems(SimilarProductsFragment instance, javax.inject.Provider<SimilarProductsViewModel> provider) {
		instance.viewModelProvider = provider;
	}


}
