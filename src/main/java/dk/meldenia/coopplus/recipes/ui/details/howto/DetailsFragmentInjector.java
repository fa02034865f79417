package dk.meldenia.coopplus.recipes.ui.details.howto;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsFragmentInjector implements MembersInjector<HowToFragment> {

    public static void injectViewModel(HowToFragment instance, Provider<HowToViewModel> viewModelProvider) {
        // Stores the provider rather than a view model so the fragment can create its instance
        // when needed.
        instance.viewModelProvider = viewModelProvider;
    }
}
