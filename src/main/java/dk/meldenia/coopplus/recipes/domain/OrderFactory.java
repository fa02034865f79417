/*
 * Dagger factory for PopularRecipesUseCase. Each get resolves a RecipesRepository and passes it
 * through the static provide to the use case constructor, so every call yields a new use case.
 */
package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class OrderFactory
    implements dagger.internal.Factory<PopularRecipesUseCase> {

    private final javax.inject.Provider<RecipesRepository> repository;

    public OrderFactory(javax.inject.Provider<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static OrderFactory create(javax.inject.Provider<RecipesRepository> repository) {
        return new OrderFactory(repository);
    }

    /**
     * Static, so a caller that already holds a RecipesRepository can build the use case without a
     * factory instance or Provider.
     */
    public static PopularRecipesUseCase provide(RecipesRepository repository) {
        return new PopularRecipesUseCase(repository);
    }

    @Override
    public PopularRecipesUseCase get() {
        return provide(repository.get());
    }
}
