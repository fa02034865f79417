/*
 * Builds RecipeProductLoader objects that combine a RecipeIntegrationRepository with a
 * ProductSearchRepository. Either create or the constructor stores the two providers. get() then
 * resolves both at call time and passes them to newInstance, which returns a new loader each time.
 */
package dk.meldenia.coopplus.coopfood.factories;

import dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;

public final class RecipeSearchFactory implements dagger.internal.Factory<RecipeProductLoader> {

	private final javax.inject.Provider<RecipeIntegrationRepository> recipeProvider;
	private final javax.inject.Provider<ProductSearchRepository> searchProvider;

	public RecipeSearchFactory(javax.inject.Provider<RecipeIntegrationRepository> recipeProvider, javax.inject.Provider<ProductSearchRepository> searchProvider) {

		this.recipeProvider = recipeProvider;
		this.searchProvider = searchProvider;
	}

	@Override
	public RecipeProductLoader get() {
		return newInstance(recipeProvider.get(), searchProvider.get());
	}

	public static RecipeSearchFactory create(javax.inject.Provider<RecipeIntegrationRepository> recipeProvider, javax.inject.Provider<ProductSearchRepository> searchProvider) {
		return new RecipeSearchFactory(recipeProvider, searchProvider);
	}

	/**
	 * The recipe repository goes first and the product search repository second, matching the
	 * RecipeProductLoader constructor.
	 */
	public static RecipeProductLoader newInstance(RecipeIntegrationRepository repository, ProductSearchRepository loader) {
		return new RecipeProductLoader(repository, loader);
	}

}
