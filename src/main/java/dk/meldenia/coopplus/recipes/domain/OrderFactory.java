package dk.meldenia.coopplus.recipes.domain;

import dk.meldenia.coopplus.recipes.model.RecipesRepository;

/**
 * No caching: every get creates a PopularRecipesUseCase over a freshly read RecipesRepository.
 */
public final class OrderFactory
    implements h.b.d<PopularRecipesUseCase> {

    private final k.a.a<RecipesRepository> repository;

    public OrderFactory(k.a.a<RecipesRepository> repository) {
        this.repository = repository;
    }

    public static OrderFactory create(k.a.a<RecipesRepository> repository) {
        return new OrderFactory(repository);
    }

    public static PopularRecipesUseCase provide(RecipesRepository repository) {
        return new PopularRecipesUseCase(repository);
    }

    @Override
    public PopularRecipesUseCase get() {
        return provide(repository.get());
    }
}
