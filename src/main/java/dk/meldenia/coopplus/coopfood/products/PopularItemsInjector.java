package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */
public final class PopularItemsInjector implements dagger.MembersInjector<PopularItemsFragment> {

	/**
	 * Sets only the tracking provider; injectItems sets the view model provider separately.
	 */
	public static void injectStore(PopularItemsFragment instance, javax.inject.Provider<ShopTracking> provider) {
		instance.trackingHelperProvider = provider;
	}

	public static void injectItems(PopularItemsFragment instance, javax.inject.Provider<PopularItemsViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
