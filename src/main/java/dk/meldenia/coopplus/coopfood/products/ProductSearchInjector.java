/*
 * Injects a ProductSearchViewModel provider into the viewModelProvider field of
 * ProductSearchFragment, so the fragment creates its view model on demand through that provider.
 */
package dk.meldenia.coopplus.coopfood.products;

public final class ProductSearchInjector implements dagger.MembersInjector<ProductSearchFragment> {
  private final javax.inject.Provider<ProductSearchViewModel> providerProvider;

  public ProductSearchInjector(javax.inject.Provider<ProductSearchViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(ProductSearchFragment instance) {
    injectSearch(instance, providerProvider);
  }


	/**
	 * Assigns the field directly, so it must be accessible within this package.
	 */
	public static void injectSearch(ProductSearchFragment instance, javax.inject.Provider<ProductSearchViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
