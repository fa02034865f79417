package dk.meldenia.coopplus.coopfood.products;

public final class ProductSearchInjector implements dagger.MembersInjector<ProductSearchFragment> {

	/**
	 * Keeps the provider only; no view model is built at injection time.
	 */
	public static void injectSearch(ProductSearchFragment instance, javax.inject.Provider<ProductSearchViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
