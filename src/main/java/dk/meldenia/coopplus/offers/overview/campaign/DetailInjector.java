/*
 * Hands a CampaignOffersFragment its view-model provider. injectMembers passes the provider it was
 * built with to injectViewModel, which writes it into the fragment's field.
 */
package dk.meldenia.coopplus.offers.overview.campaign;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailInjector implements MembersInjector<CampaignOffersFragment> {
    private final Provider<CampaignOffersViewModel> viewModelProvider;

    public DetailInjector(Provider<CampaignOffersViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(CampaignOffersFragment instance) {
        injectViewModel(instance, viewModelProvider);
    }

    public static void injectViewModel(CampaignOffersFragment fragment,
            Provider<CampaignOffersViewModel> viewModelProvider) {
        // The field cannot be private for this assignment to compile. The fragment calls get()
        // later to build its view model.
        fragment.viewModelProvider = viewModelProvider;
    }
}
