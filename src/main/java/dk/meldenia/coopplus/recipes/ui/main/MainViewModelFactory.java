/*
 * Dagger factory for RecipesMainViewModel that combines a RecipeNavigator and a RecipesRepository
 * resolved from their providers.
 */
package dk.meldenia.coopplus.recipes.ui.main;

import dagger.internal.Factory;
import dk.meldenia.coopplus.recipes.factory.RecipeNavigator;
import dk.meldenia.coopplus.recipes.model.RecipesRepository;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<RecipesMainViewModel> {
    private final Provider<RecipeNavigator> dataSourceProvider;
    private final Provider<RecipesRepository> repositoryProvider;

    public MainViewModelFactory(Provider<RecipeNavigator> dataSourceProvider, Provider<RecipesRepository> repositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecipesMainViewModel get() {
        // Both providers are resolved on each call and a new view model is built. The navigator
        // goes first to match the constructor.
        return provideViewModel(this.dataSourceProvider.get(), this.repositoryProvider.get());
    }

    public static MainViewModelFactory create(Provider<RecipeNavigator> dataSourceProvider, Provider<RecipesRepository> repositoryProvider) {
        return new MainViewModelFactory(dataSourceProvider, repositoryProvider);
    }

    /**
     * Static so that callers already holding both dependencies can build the view model without
     * providers.
     */
    public static RecipesMainViewModel provideViewModel(RecipeNavigator dataSource, RecipesRepository repository) {
        return new RecipesMainViewModel(dataSource, repository);
    }
}
