package dk.meldenia.coopplus.recipes.ui.main;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainFragmentInjector implements MembersInjector<RecipesMainFragment> {

    /**
     * Stores the provider rather than a view model so the fragment can create its instance when
     * needed.
     */
    public static void injectViewModel(RecipesMainFragment instance, Provider<RecipesMainViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
