/*
 * Sets the viewModelProvider field of an ActivatedOffersListFragment to the Provider this injector
 * was built with; injectMembers delegates to the static injectViewModelProvider, which also works
 * without an injector instance.
 */
package dk.meldenia.coopplus.offers.activated;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivatedOffersListFragmentMembersInjector implements MembersInjector<ActivatedOffersListFragment> {
    private final Provider<ActivatedOffersViewModel> viewModelProvider;

    public ActivatedOffersListFragmentMembersInjector(Provider<ActivatedOffersViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public void injectMembers(ActivatedOffersListFragment instance) {
        injectViewModelProvider(instance, this.viewModelProvider);
    }

    public static void injectViewModelProvider(ActivatedOffersListFragment instance, Provider<ActivatedOffersViewModel> viewModelProvider) {
        // Stores the Provider, not a view model, so nothing is built until the fragment calls
        // get().
        instance.viewModelProvider = viewModelProvider;
    }
}
