package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */
public final class PopularItemsInjector implements dagger.MembersInjector<PopularItemsFragment> {
  private final javax.inject.Provider<ShopTracking> providerProvider;
  private final javax.inject.Provider<PopularItemsViewModel> providerProvider;

  public PopularItemsInjector(javax.inject.Provider<ShopTracking> providerProvider, javax.inject.Provider<PopularItemsViewModel> providerProvider) {
    this.providerProvider = providerProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(PopularItemsFragment instance) {
    injectStore(instance, providerProvider);
    injectItems(instance, providerProvider);
  }


	/**
	 * Sets only the tracking provider; injectItems sets the view model provider separately.
	 */
	public static void injectStore(PopularItemsFragment instance, javax.inject.Provider<ShopTracking> provider) {
		instance.trackingHelper = provider;
	}

	public static void injectItems(PopularItemsFragment instance, javax.inject.Provider<PopularItemsViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
