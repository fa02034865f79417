/*
 * Writes the Provider this injector holds into the viewModelProvider field of an
 * OfferChainsOverviewFragment; injectMembers only forwards to the static injectViewModelProvider,
 * which callers can also use directly.
 */
package dk.meldenia.coopplus.offers.chains;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfferChainsOverviewFragmentMembersInjector implements MembersInjector<OfferChainsOverviewFragment> {
    private final Provider<OfferChainsViewModel> viewModelProvider;

    public OfferChainsOverviewFragmentMembersInjector(Provider<OfferChainsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public void injectMembers(OfferChainsOverviewFragment instance) {
        injectViewModelProvider(instance, this.viewModelProvider);
    }

    public static void injectViewModelProvider(OfferChainsOverviewFragment instance, Provider<OfferChainsViewModel> viewModelProvider) {
        // The fragment receives the Provider itself, so the OfferChainsViewModel is only created
        // when the fragment calls get() on it.
        instance.viewModelProvider = viewModelProvider;
    }
}
