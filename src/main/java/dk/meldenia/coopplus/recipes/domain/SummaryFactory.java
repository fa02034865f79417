/*
 * Dagger factory for SearchRecipesUseCase. Each get resolves a RecipesRepository and passes it
 * through the static provide to the use case constructor, so every call yields a new use case.
 */
package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class SummaryFactory
    implements dagger.internal.Factory<SearchRecipesUseCase> {

    /**
     * Only read inside get, so the repository is not created when the factory is built.
     */
    private final javax.inject.Provider<RecipesRepository> repository;

    public SummaryFactory(javax.inject.Provider<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static SummaryFactory create(javax.inject.Provider<RecipesRepository> repository) {
        return new SummaryFactory(repository);
    }

    public static SearchRecipesUseCase provide(RecipesRepository repository) {
        return new SearchRecipesUseCase(repository);
    }

    @Override
    public SearchRecipesUseCase get() {
        return provide(repository.get());
    }
}
