/*
 * Dagger factory for ClearRecipesUseCase. Each get call pulls a RecipesRepository from the stored
 * Provider and passes it to the static provide, which calls the use case constructor. Nothing is
 * cached, so every get returns a new use case.
 */
package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class BasketFactory implements dagger.internal.Factory<ClearRecipesUseCase> {

    private final javax.inject.Provider<RecipesRepository> repository;

    public BasketFactory(javax.inject.Provider<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static BasketFactory create(javax.inject.Provider<RecipesRepository> repository) {
        return new BasketFactory(repository);
    }

    public static ClearRecipesUseCase provide(RecipesRepository repository) {
        return new ClearRecipesUseCase(repository);
    }

    @Override
    public ClearRecipesUseCase get() {
        return provide(repository.get());
    }
}
