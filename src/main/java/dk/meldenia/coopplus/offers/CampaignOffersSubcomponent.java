/*
 * Dagger Android subcomponent whose factory creates the injector that supplies dependencies to a
 * CampaignOffersFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.campaign.CampaignOffersFragment;

public interface CampaignOffersSubcomponent extends AndroidInjector<CampaignOffersFragment> {

    interface Factory extends AndroidInjector.Factory<CampaignOffersFragment> {
    }
}
