package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

/**
 * Each call reads the repository and constructs a new SaveSearchTermUseCase. Nothing is kept.
 */
public final class PriceFactory
    implements h.b.d<SaveSearchTermUseCase> {

    private final k.a.a<RecipesRepository> repository;

    public PriceFactory(k.a.a<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static PriceFactory create(k.a.a<RecipesRepository> repository) {
        return new PriceFactory(repository);
    }

    public static SaveSearchTermUseCase provide(RecipesRepository repository) {
        return new SaveSearchTermUseCase(repository);
    }

    @Override
    public SaveSearchTermUseCase get() {
        return provide(repository.get());
    }
}
