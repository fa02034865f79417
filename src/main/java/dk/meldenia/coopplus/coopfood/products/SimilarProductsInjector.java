/*
 * Sets two fields on a SimilarProductsFragment, one with a ShopTracking provider and one with a
 * SimilarProductsViewModel provider, writing tracking first and the view model second. This
 * matches PopularItemsInjector but targets its own fragment type. Both fields receive providers,
 * so the fragment controls when each object is obtained.
 */
package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */

public final class SimilarProductsInjector implements dagger.MembersInjector<SimilarProductsFragment> {
  private final javax.inject.Provider<ShopTracking> trackingHelperProvider;
  private final javax.inject.Provider<SimilarProductsViewModel> viewModelProvider;

  public SimilarProductsInjector(javax.inject.Provider<ShopTracking> trackingHelperProvider, javax.inject.Provider<SimilarProductsViewModel> viewModelProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SimilarProductsFragment instance) {
    injectStore(instance, trackingHelperProvider);
    injectSimilarItems(instance, viewModelProvider);
  }


	/**
	 * Direct field write, so trackingHelper must be visible in this package.
	 */
	public static void injectStore(SimilarProductsFragment instance, javax.inject.Provider<ShopTracking> provider) {
		instance.trackingHelper = provider;
	}

	/**
	 * Stores the provider, not a view model instance.
	 */
	public static void injectSimilarItems(SimilarProductsFragment instance, javax.inject.Provider<SimilarProductsViewModel> provider) {
		instance.viewModelProvider = provider;
	}


}
