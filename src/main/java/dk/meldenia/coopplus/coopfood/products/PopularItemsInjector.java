package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */
public final class PopularItemsInjector implements h.a<PopularItemsFragment> {

	/**
	 * Sets only the tracking provider; injectItems sets the view model provider separately.
	 */
	public static void injectStore(PopularItemsFragment instance, k.a.a<ShopTracking> provider) {
		instance.trackingHelperProvider = provider;
	}

	public static void injectItems(PopularItemsFragment instance, k.a.a<PopularItemsViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
