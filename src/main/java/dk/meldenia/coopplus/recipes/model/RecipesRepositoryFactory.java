/*
 * Dagger factory that builds a RecipesRepository from a RecipesWebService taken from the injected
 * provider.
 */
package dk.meldenia.coopplus.recipes.model;

import dagger.internal.Factory;
import dk.meldenia.coopplus.recipes.data.ws.RecipesWebService;
import javax.inject.Provider;

public final class RecipesRepositoryFactory implements Factory<RecipesRepository> {
    private final Provider<RecipesWebService> webServiceProvider;

    public RecipesRepositoryFactory(Provider<RecipesWebService> webServiceProvider) {
        this.webServiceProvider = webServiceProvider;
    }

    @Override
    public RecipesRepository get() {
        // Each call fetches the web service from the provider and builds a new repository; whether
        // that service is shared depends on the provider.
        return provideRepository(this.webServiceProvider.get());
    }

    public static RecipesRepositoryFactory create(Provider<RecipesWebService> webServiceProvider) {
        return new RecipesRepositoryFactory(webServiceProvider);
    }

    /**
     * Static so that callers that already hold a web service can build the repository directly.
     */
    public static RecipesRepository provideRepository(RecipesWebService webService) {
        return new RecipesRepository(webService);
    }
}
