/*
 * Dagger factory for NovoViewModel built from five Providers. Each get resolves them in field
 * order and passes the results through the static provide to the NovoViewModel constructor.
 * Argument positions stay the same at every step. Nothing is cached, so every get yields a new
 * view model.
 */
package dk.meldenia.coopplus.recipes.injection.search;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.recipes.domain.ClearRecipesUseCase;
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator;
import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class SearchFactory implements dagger.internal.Factory<NovoViewModel> {

    /**
     * Supplies a RecipeNavigator, the first constructor argument of NovoViewModel.
     */
    private final javax.inject.Provider<RecipeNavigator> recipeSearch;

    private final javax.inject.Provider<RecipesRepository> repository;

    /**
     * Supplies a ClearRecipesUseCase, the type BasketFactory produces. Several field names here
     * differ from their types, so go by the type.
     */
    private final javax.inject.Provider<ClearRecipesUseCase> basket;

    private final javax.inject.Provider<DialogPresenter> dialogs;

    /**
     * Supplies a StringResolver, passed last to the NovoViewModel constructor.
     */
    private final javax.inject.Provider<StringResolver> dispatchers;

    public SearchFactory(javax.inject.Provider<RecipeNavigator> recipeSearch,
        javax.inject.Provider<RecipesRepository> repository,
        javax.inject.Provider<ClearRecipesUseCase> basket,
        javax.inject.Provider<DialogPresenter> dialogs,
        javax.inject.Provider<StringResolver> dispatchers) {
        this.recipeSearch = recipeSearch;

        this.repository = repository;

        this.basket = basket;

        this.dialogs = dialogs;

        this.dispatchers = dispatchers;
    }

    public static SearchFactory create(
        javax.inject.Provider<RecipeNavigator> recipeSearch,
        javax.inject.Provider<RecipesRepository> repository,
        javax.inject.Provider<ClearRecipesUseCase> basket,
        javax.inject.Provider<DialogPresenter> dialogs,
        javax.inject.Provider<StringResolver> dispatchers) {
        return new SearchFactory(recipeSearch, repository, basket, dialogs,
            dispatchers);
    }

    public static NovoViewModel provide(RecipeNavigator recipeSearch,
        RecipesRepository repository, ClearRecipesUseCase basket,
        DialogPresenter dialogs, StringResolver dispatchers) {
        return new NovoViewModel(recipeSearch, repository, basket, dialogs,
            dispatchers);
    }

    @Override
    public NovoViewModel get() {
        // Evaluated left to right: recipeSearch first, dispatchers last. If one get throws, the
        // Providers after it are never asked.
        return provide(recipeSearch.get(), repository.get(), basket.get(),
            dialogs.get(), dispatchers.get());
    }
}
