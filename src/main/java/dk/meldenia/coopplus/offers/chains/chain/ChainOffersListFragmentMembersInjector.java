/*
 * Assigns the held Provider to the viewModelProvider field of a ChainOffersListFragment.
 * injectMembers is a thin wrapper around the static injectViewModelProvider, which can be called
 * on its own.
 */
package dk.meldenia.coopplus.offers.chains.chain;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChainOffersListFragmentMembersInjector implements MembersInjector<ChainOffersListFragment> {
    private final Provider<ChainOffersListViewModel> viewModelProvider;

    public ChainOffersListFragmentMembersInjector(Provider<ChainOffersListViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public void injectMembers(ChainOffersListFragment instance) {
        injectViewModelProvider(instance, this.viewModelProvider);
    }

    public static void injectViewModelProvider(ChainOffersListFragment instance, Provider<ChainOffersListViewModel> viewModelProvider) {
        // Only the Provider is stored, so no ChainOffersListViewModel exists until the fragment
        // asks the Provider for one.
        instance.viewModelProvider = viewModelProvider;
    }
}
