package dk.meldenia.coopplus.home;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {

    /**
     * Stores the HomePresenter provider itself, so the fragment obtains the presenter when it
     * needs it.
     */
    public static void injectViewModel(
            HomeFragment instance, Provider<HomePresenter> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
