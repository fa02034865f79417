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
 * instances comes from the k.a.a fields passed in.
 */
public final class DetailsFactory implements h.b.d<SearchViewModel> {

    private final k.a.a<RecipeNavigator> recipeNavigator;

    private final k.a.a<RecipesRepository> recipesRepository;

    private final k.a.a<PopularRecipesUseCase> popularRecipesUseCase;

    private final k.a.a<SaveSearchTermUseCase> saveSearchTermUseCase;

    private final k.a.a<SearchRecipesUseCase> searchRecipesUseCase;

    private final k.a.a<StringResolver> stringResolver;

    private final k.a.a<RecipeTracker> recipeTracker;

    private final k.a.a<DialogPresenter> dialogPresenter;

    public DetailsFactory(
        k.a.a<RecipeNavigator> recipeNavigator,
        k.a.a<RecipesRepository> recipesRepository,
        k.a.a<PopularRecipesUseCase> popularRecipesUseCase,
        k.a.a<SaveSearchTermUseCase> saveSearchTermUseCase,
        k.a.a<SearchRecipesUseCase> searchRecipesUseCase,
        k.a.a<StringResolver> stringResolver,
        k.a.a<RecipeTracker> recipeTracker,
        k.a.a<DialogPresenter> dialogPresenter) {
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
        k.a.a<RecipeNavigator> recipeNavigator,
        k.a.a<RecipesRepository> recipesRepository,
        k.a.a<PopularRecipesUseCase> popularRecipesUseCase,
        k.a.a<SaveSearchTermUseCase> saveSearchTermUseCase,
        k.a.a<SearchRecipesUseCase> searchRecipesUseCase,
        k.a.a<StringResolver> stringResolver,
        k.a.a<RecipeTracker> recipeTracker,
        k.a.a<DialogPresenter> dialogPresenter) {
        return new DetailsFactory(recipeNavigator, recipesRepository,
            popularRecipesUseCase, saveSearchTermUseCase, searchRecipesUseCase,
            stringResolver, recipeTracker, dialogPresenter);
    }

    /**
     * Argument order must match the SearchViewModel constructor. The eight types are all distinct,
     * so a misplaced argument will not compile.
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
        // get() is called on every field in declaration order, each time. An exception from one
        // stops the rest, and no view model is built.
        return provide(recipeNavigator.get(), recipesRepository.get(),
            popularRecipesUseCase.get(), saveSearchTermUseCase.get(),
            searchRecipesUseCase.get(), stringResolver.get(),
            recipeTracker.get(), dialogPresenter.get());
    }
}
