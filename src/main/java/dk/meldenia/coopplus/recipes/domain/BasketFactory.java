package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

/**
 * Each get reads the repository anew and wraps it in a new ClearRecipesUseCase. No instance is
 * kept.
 */
public final class BasketFactory implements h.b.d<ClearRecipesUseCase> {

    private final k.a.a<RecipesRepository> repository;

    public BasketFactory(k.a.a<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static BasketFactory create(k.a.a<RecipesRepository> repository) {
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
