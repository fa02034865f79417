/*
 * Gives an OffersOverviewFragment its view-model provider. injectMembers forwards the stored
 * provider to injectViewModel, which writes it into the fragment's field.
 */
package dk.meldenia.coopplus.offers.overview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OffersOverviewFragmentInjector implements MembersInjector<OffersOverviewFragment> {
    private final Provider<OffersOverviewViewModel> viewModelProvider;

    public OffersOverviewFragmentInjector(Provider<OffersOverviewViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(OffersOverviewFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }

    public static void injectViewModel(OffersOverviewFragment fragment,
            Provider<OffersOverviewViewModel> viewModelProvider) {
        // Stores the provider, not a view model, so the fragment builds one only when it calls
        // get() itself.
        fragment.viewModelProvider = viewModelProvider;
    }
}
