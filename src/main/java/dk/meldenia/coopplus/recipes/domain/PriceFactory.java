/*
 * Dagger factory for SaveSearchTermUseCase. Each get resolves a RecipesRepository and passes it
 * through the static provide to the use case constructor, so every call yields a new use case.
 */
package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class PriceFactory
    implements dagger.internal.Factory<SaveSearchTermUseCase> {

    private final javax.inject.Provider<RecipesRepository> repository;

    public PriceFactory(javax.inject.Provider<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static PriceFactory create(javax.inject.Provider<RecipesRepository> repository) {
        return new PriceFactory(repository);
    }

    public static SaveSearchTermUseCase provide(RecipesRepository repository) {
        return new SaveSearchTermUseCase(repository);
    }

    @Override
    public SaveSearchTermUseCase get() {
        // The repository is requested again on every call. Whether two use cases share one
        // repository depends on how the Provider passed in is scoped.
        return provide(repository.get());
    }
}
