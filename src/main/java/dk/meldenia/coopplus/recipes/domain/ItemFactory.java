package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

/**
 * Returns a separate GetRecipeUseCase per get, built on the RecipesRepository read at that moment.
 */
public final class ItemFactory implements h.b.d<GetRecipeUseCase> {

    private final k.a.a<RecipesRepository> repository;

    public ItemFactory(k.a.a<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static ItemFactory create(k.a.a<RecipesRepository> repository) {
        return new ItemFactory(repository);
    }

    public static GetRecipeUseCase provide(RecipesRepository repository) {
        return new GetRecipeUseCase(repository);
    }

    @Override
    public GetRecipeUseCase get() {
        return provide(repository.get());
    }
}
