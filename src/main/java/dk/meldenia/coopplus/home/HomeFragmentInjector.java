/*
 * A Dagger MembersInjector that assigns the viewModelProvider field of HomeFragment a Provider of
 * HomePresenter.
 */
package dk.meldenia.coopplus.home;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> viewModelProvider;

    public HomeFragmentInjector(Provider<HomePresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }

    public static void injectViewModel(
            HomeFragment instance, Provider<HomePresenter> viewModelProvider) {
        // The Provider is stored unresolved, so no HomePresenter exists until the fragment calls
        // get on it.
        instance.viewModelProvider = viewModelProvider;
    }
}
