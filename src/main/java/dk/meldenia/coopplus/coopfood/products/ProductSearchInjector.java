package dk.meldenia.coopplus.coopfood.products;

public final class ProductSearchInjector implements h.a<ProductSearchFragment> {

	/**
	 * Keeps the provider only; no view model is built at injection time.
	 */
	public static void injectSearch(ProductSearchFragment instance, k.a.a<ProductSearchViewModel> provider) {
		instance.viewModelProvider = provider;
	}

}
