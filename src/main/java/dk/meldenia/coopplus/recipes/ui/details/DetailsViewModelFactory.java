/*
 * Dagger factory for RecipeDetailsViewModel built from six Providers. The constructor or create
 * stores them. Each get resolves all six in field order and passes them to the static provide,
 * which forwards them unchanged to the view model constructor. No instance is cached, so every get
 * returns a new view model. The fields, constructor, create, provide and get share one parameter
 * order that must be kept in step.
 */
package dk.meldenia.coopplus.recipes.ui.details;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.recipes.RecipeTracker;
import dk.meldenia.coopplus.recipes.domain.GetRecipeUseCase;
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator;
import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class DetailsViewModelFactory
    implements dagger.internal.Factory<RecipeDetailsViewModel> {

    private final javax.inject.Provider<RecipeNavigator> recipeNavigator;

    private final javax.inject.Provider<StringResolver> stringResolver;

    private final javax.inject.Provider<RecipesRepository> recipesRepository;

    /**
     * Supplies a GetRecipeUseCase, the type ItemFactory produces.
     */
    private final javax.inject.Provider<GetRecipeUseCase> getRecipeUseCase;

    private final javax.inject.Provider<DialogPresenter> dialogPresenter;

    private final javax.inject.Provider<RecipeTracker> recipeTracker;

    /**
     * Only stores the Providers. Nothing is resolved until get, so building the factory creates
     * none of the six dependencies.
     */
    public DetailsViewModelFactory(
        javax.inject.Provider<RecipeNavigator> recipeNavigator,
        javax.inject.Provider<StringResolver> stringResolver,
        javax.inject.Provider<RecipesRepository> recipesRepository,
        javax.inject.Provider<GetRecipeUseCase> getRecipeUseCase,
        javax.inject.Provider<DialogPresenter> dialogPresenter,
        javax.inject.Provider<RecipeTracker> recipeTracker) {
        this.recipeNavigator = recipeNavigator;

        this.stringResolver = stringResolver;

        this.recipesRepository = recipesRepository;

        this.getRecipeUseCase = getRecipeUseCase;

        this.dialogPresenter = dialogPresenter;

        this.recipeTracker = recipeTracker;
    }

    public static DetailsViewModelFactory create(
        javax.inject.Provider<RecipeNavigator> recipeNavigator,
        javax.inject.Provider<StringResolver> stringResolver,
        javax.inject.Provider<RecipesRepository> recipesRepository,
        javax.inject.Provider<GetRecipeUseCase> getRecipeUseCase,
        javax.inject.Provider<DialogPresenter> dialogPresenter,
        javax.inject.Provider<RecipeTracker> recipeTracker) {
        return new DetailsViewModelFactory(recipeNavigator, stringResolver,
            recipesRepository, getRecipeUseCase, dialogPresenter, recipeTracker);
    }

    /**
     * Static, so a caller holding the six resolved objects can build the view model without
     * Providers.
     */
    public static RecipeDetailsViewModel provide(RecipeNavigator recipeNavigator,
        StringResolver stringResolver,
        RecipesRepository recipesRepository,
        GetRecipeUseCase getRecipeUseCase,
        DialogPresenter dialogPresenter,
        RecipeTracker recipeTracker) {
        return new RecipeDetailsViewModel(recipeNavigator, stringResolver,
            recipesRepository, getRecipeUseCase, dialogPresenter, recipeTracker);
    }

    @Override
    public RecipeDetailsViewModel get() {
        // Java evaluates the six get calls left to right, from recipeNavigator to recipeTracker.
        // If, say, the fourth, getRecipeUseCase.get(), throws, dialogPresenter and recipeTracker
        // are never requested. Whether repeated calls share any dependency depends only on how
        // each Provider is scoped.
        return provide(recipeNavigator.get(), stringResolver.get(),
            recipesRepository.get(), getRecipeUseCase.get(), dialogPresenter.get(),
            recipeTracker.get());
    }
}
