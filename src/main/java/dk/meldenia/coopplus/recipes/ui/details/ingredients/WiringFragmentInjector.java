package dk.meldenia.coopplus.recipes.ui.details.ingredients;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WiringFragmentInjector implements MembersInjector<IngredientsFragment> {

    /**
     * Stores the provider rather than a view model so the fragment can create its instance when
     * needed.
     */
    public static void injectViewModel(IngredientsFragment instance, Provider<IngredientsViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
