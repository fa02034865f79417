package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */

public final class SimilarProductsInjector implements dagger.MembersInjector<SimilarProductsFragment> {
  private final javax.inject.Provider<ShopTracking> providerProvider;
  private final javax.inject.Provider<SimilarProductsViewModel> providerProvider;

  public SimilarProductsInjector(javax.inject.Provider<ShopTracking> providerProvider, javax.inject.Provider<SimilarProductsViewModel> providerProvider) {
    this.providerProvider = providerProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(SimilarProductsFragment instance) {
    injectStore(instance, providerProvider);
    injectSimilarItems(instance, providerProvider);
  }


	/**
	 * Sets only the tracking provider; injectSimilarItems sets the view model provider separately.
	 */
	public static void injectStore(SimilarProductsFragment instance, javax.inject.Provider<ShopTracking> provider) {
		instance.trackingHelper = provider;
	}

	public static void injectSimilarItems(SimilarProductsFragment instance, javax.inject.Provider<SimilarProductsViewModel> provider) {
		instance.viewModelProvider = provider;
	}


}
