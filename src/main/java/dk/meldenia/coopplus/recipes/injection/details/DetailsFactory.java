/*
 * The constructor and create store eight Providers. get resolves each one in the order of
 * provide's parameters and passes the results to provide, which forwards them unchanged to the
 * SearchViewModel constructor. The static provide lets code that already holds resolved
 * dependencies build the view model without Providers. The fields, constructor, create, provide
 * and get all list the dependencies in one order, so adding or removing one means changing all
 * five together.
 */
package dk.meldenia.coopplus.recipes.injection.details;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.recipes.RecipeTracker;
import dk.meldenia.coopplus.recipes.domain.PopularRecipesUseCase;
import dk.meldenia.coopplus.recipes.domain.SaveSearchTermUseCase;
import dk.meldenia.coopplus.recipes.domain.SearchRecipesUseCase;
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator;
import dk.meldenia.coopplus.recipes.model.RecipesRepository;

/**
 * Builds SearchViewModel from eight dependencies. This factory caches nothing, so any reuse of
 * instances comes from the Provider fields passed in.
 */
public final class DetailsFactory implements dagger.internal.Factory<SearchViewModel> {

    private final javax.inject.Provider<RecipeNavigator> recipeNavigator;

    private final javax.inject.Provider<RecipesRepository> recipesRepository;

    private final javax.inject.Provider<PopularRecipesUseCase> popularRecipesUseCase;

    private final javax.inject.Provider<SaveSearchTermUseCase> saveSearchTermUseCase;

    private final javax.inject.Provider<SearchRecipesUseCase> searchRecipesUseCase;

    private final javax.inject.Provider<StringResolver> stringResolver;

    private final javax.inject.Provider<RecipeTracker> recipeTracker;

    private final javax.inject.Provider<DialogPresenter> dialogPresenter;

    /**
     * Stores the Providers without calling get, so no dependency is created until get runs. Null
     * Providers are accepted here and only fail later, with a NullPointerException in get.
     */
    public DetailsFactory(
        javax.inject.Provider<RecipeNavigator> recipeNavigator,
        javax.inject.Provider<RecipesRepository> recipesRepository,
        javax.inject.Provider<PopularRecipesUseCase> popularRecipesUseCase,
        javax.inject.Provider<SaveSearchTermUseCase> saveSearchTermUseCase,
        javax.inject.Provider<SearchRecipesUseCase> searchRecipesUseCase,
        javax.inject.Provider<StringResolver> stringResolver,
        javax.inject.Provider<RecipeTracker> recipeTracker,
        javax.inject.Provider<DialogPresenter> dialogPresenter) {
        this.recipeNavigator = recipeNavigator;

        this.recipesRepository = recipesRepository;

        this.popularRecipesUseCase = popularRecipesUseCase;

        this.saveSearchTermUseCase = saveSearchTermUseCase;

        this.searchRecipesUseCase = searchRecipesUseCase;

        this.stringResolver = stringResolver;

        this.recipeTracker = recipeTracker;

        this.dialogPresenter = dialogPresenter;
    }

    public static DetailsFactory create(
        javax.inject.Provider<RecipeNavigator> recipeNavigator,
        javax.inject.Provider<RecipesRepository> recipesRepository,
        javax.inject.Provider<PopularRecipesUseCase> popularRecipesUseCase,
        javax.inject.Provider<SaveSearchTermUseCase> saveSearchTermUseCase,
        javax.inject.Provider<SearchRecipesUseCase> searchRecipesUseCase,
        javax.inject.Provider<StringResolver> stringResolver,
        javax.inject.Provider<RecipeTracker> recipeTracker,
        javax.inject.Provider<DialogPresenter> dialogPresenter) {
        // Does the same as calling the constructor directly. Its argument order must match the
        // constructor's.
        return new DetailsFactory(recipeNavigator, recipesRepository,
            popularRecipesUseCase, saveSearchTermUseCase, searchRecipesUseCase,
            stringResolver, recipeTracker, dialogPresenter);
    }

    /**
     * Performs no checks or transformation. Arguments reach the SearchViewModel constructor in
     * exactly the order received.
     */
    public static SearchViewModel provide(RecipeNavigator recipeNavigator,
        RecipesRepository recipesRepository,
        PopularRecipesUseCase popularRecipesUseCase,
        SaveSearchTermUseCase saveSearchTermUseCase,
        SearchRecipesUseCase searchRecipesUseCase,
        StringResolver stringResolver, RecipeTracker recipeTracker,
        DialogPresenter dialogPresenter) {
        return new SearchViewModel(recipeNavigator, recipesRepository,
            popularRecipesUseCase, saveSearchTermUseCase, searchRecipesUseCase,
            stringResolver, recipeTracker, dialogPresenter);
    }

    @Override
    public SearchViewModel get() {
        // Java evaluates the eight get calls left to right, so recipeNavigator is resolved first
        // and dialogPresenter last. If the third call, popularRecipesUseCase.get(), throws, the
        // remaining five Providers are never asked and no view model is built. Calling this method
        // twice asks every Provider twice.
        return provide(recipeNavigator.get(), recipesRepository.get(),
            popularRecipesUseCase.get(), saveSearchTermUseCase.get(),
            searchRecipesUseCase.get(), stringResolver.get(),
            recipeTracker.get(), dialogPresenter.get());
    }
}
