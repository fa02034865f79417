/*
 * Dagger factory for FavoritesViewModel. It keeps Providers for a RecipesRepository, a
 * RecipeNavigator and a RecipeTracker. Each get resolves all three in that order and passes them
 * to the static provide, which calls the view model constructor with the same argument order. No
 * view model is cached.
 */
package dk.meldenia.coopplus.recipes.favorites;

import dk.meldenia.coopplus.recipes.RecipeTracker;
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator;
import dk.meldenia.coopplus.recipes.model.RecipesRepository;

public final class SessionFactory implements dagger.internal.Factory<FavoritesViewModel> {

    private final javax.inject.Provider<RecipesRepository> repository;

    /**
     * Supplies the RecipeNavigator, while the field named navigator supplies the RecipeTracker.
     * This pairing holds through the constructor, create, provide and get, so go by the types when
     * editing.
     */
    private final javax.inject.Provider<RecipeNavigator> recipes;

    private final javax.inject.Provider<RecipeTracker> navigator;

    public SessionFactory(javax.inject.Provider<RecipesRepository> repository,
        javax.inject.Provider<RecipeNavigator> recipes,
        javax.inject.Provider<RecipeTracker> navigator) {
        this.repository = repository;

        this.recipes = recipes;

        this.navigator = navigator;
    }

    public static SessionFactory create(
        javax.inject.Provider<RecipesRepository> repository,
        javax.inject.Provider<RecipeNavigator> recipes,
        javax.inject.Provider<RecipeTracker> navigator) {
        return new SessionFactory(repository, recipes, navigator);
    }

    public static FavoritesViewModel provide(RecipesRepository repository,
        RecipeNavigator recipes,
        RecipeTracker navigator) {
        return new FavoritesViewModel(repository, recipes, navigator);
    }

    @Override
    public FavoritesViewModel get() {
        // Arguments are evaluated left to right. If recipes.get() throws, navigator.get() is never
        // called and no view model is built.
        return provide(repository.get(), recipes.get(), navigator.get());
    }
}
