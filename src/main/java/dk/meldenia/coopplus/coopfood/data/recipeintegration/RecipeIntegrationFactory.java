/*
 * Produces RecipeIntegrationRepository objects: get() resolves the RecipeIntegrationWebservice
 * provider once per call and passes it to newInstance, which calls the repository constructor.
 * create only wraps the provider, and newInstance lets callers supply a web service directly.
 */
package dk.meldenia.coopplus.coopfood.data.recipeintegration;

/**
 * Factory for {@link dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository}
 */
public final class RecipeIntegrationFactory implements dagger.internal.Factory<RecipeIntegrationRepository> {
  private final javax.inject.Provider<RecipeIntegrationWebservice> webServiceProvider;

  public RecipeIntegrationFactory(javax.inject.Provider<RecipeIntegrationWebservice> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RecipeIntegrationRepository get() {
    // No caching; every call builds a new repository.
    return newInstance(webServiceProvider.get());
  }

  public static RecipeIntegrationFactory create(javax.inject.Provider<RecipeIntegrationWebservice> webServiceProvider) {
    return new RecipeIntegrationFactory(webServiceProvider);
  }

  public static RecipeIntegrationRepository newInstance(RecipeIntegrationWebservice webservice) {
    return new RecipeIntegrationRepository(webservice);
  }
}
