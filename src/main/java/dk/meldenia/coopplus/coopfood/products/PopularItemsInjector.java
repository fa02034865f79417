/*
 * Sets two fields on a PopularItemsFragment, one with a ShopTracking provider and one with a
 * PopularItemsViewModel provider. injectMembers writes the tracking field first and the view model
 * field second. Because both values are providers, the fragment decides when to obtain each
 * object.
 */
package dk.meldenia.coopplus.coopfood.products;

import dk.meldenia.coopplus.coopfood.ShopTracking;

/**
 * Field injector
 */
public final class PopularItemsInjector implements dagger.MembersInjector<PopularItemsFragment> {
  private final javax.inject.Provider<ShopTracking> trackingHelperProvider;
  private final javax.inject.Provider<PopularItemsViewModel> viewModelProvider;

  public PopularItemsInjector(javax.inject.Provider<ShopTracking> trackingHelperProvider, javax.inject.Provider<PopularItemsViewModel> viewModelProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PopularItemsFragment instance) {
    injectStore(instance, trackingHelperProvider);
    injectItems(instance, viewModelProvider);
  }


	/**
	 * Writes the field directly, so trackingHelper must be visible from this package.
	 */
	public static void injectStore(PopularItemsFragment instance, javax.inject.Provider<ShopTracking> provider) {
		instance.trackingHelper = provider;
	}

	/**
	 * Stores the provider, not a view model instance.
	 */
	public static void injectItems(PopularItemsFragment instance, javax.inject.Provider<PopularItemsViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
