package dk.meldenia.coopplus.coopfood.factories;

import dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository;
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository;

public final class RecipeSearchFactory implements h.b.d<RecipeProductLoader> {

	private final k.a.a<RecipeIntegrationRepository> recipeProvider;
	private final k.a.a<ProductSearchRepository> searchProvider;

	public RecipeSearchFactory(k.a.a<RecipeIntegrationRepository> recipeProvider, k.a.a<ProductSearchRepository> searchProvider) {

		this.recipeProvider = recipeProvider;
		this.searchProvider = searchProvider;
	}

	/**
	 * Each call yields a new RecipeProductLoader built from whatever both providers return at that
	 * moment.
	 */
	@Override
	public RecipeProductLoader get() {
		return newInstance(recipeProvider.get(), searchProvider.get());
	}

	public static RecipeSearchFactory create(k.a.a<RecipeIntegrationRepository> recipeProvider, k.a.a<ProductSearchRepository> searchProvider) {
		return new RecipeSearchFactory(recipeProvider, searchProvider);
	}

	/**
	 * Despite its name, loader is the ProductSearchRepository; order is recipe repository, then
	 * search repository, as the constructor expects.
	 */
	public static RecipeProductLoader newInstance(RecipeIntegrationRepository repository, ProductSearchRepository loader) {
		return new RecipeProductLoader(repository, loader);
	}

}
