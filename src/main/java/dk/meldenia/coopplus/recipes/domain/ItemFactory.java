/*
 * Dagger factory for GetRecipeUseCase: get resolves the stored RecipesRepository Provider and
 * hands the result to the static provide, which constructs the use case.
 */
package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class ItemFactory implements dagger.internal.Factory<GetRecipeUseCase> {

    private final javax.inject.Provider<RecipesRepository> repository;

    public ItemFactory(javax.inject.Provider<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static ItemFactory create(javax.inject.Provider<RecipesRepository> repository) {
        return new ItemFactory(repository);
    }

    public static GetRecipeUseCase provide(RecipesRepository repository) {
        return new GetRecipeUseCase(repository);
    }

    @Override
    public GetRecipeUseCase get() {
        // A null Provider given to the constructor is stored as is and only fails here, with a
        // NullPointerException from repository.get().
        return provide(repository.get());
    }
}
