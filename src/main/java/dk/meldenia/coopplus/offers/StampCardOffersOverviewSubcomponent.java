/*
 * Dagger Android subcomponent whose factory builds an injector that fills a
 * StampCardOffersOverviewFragment's injected members in one step.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.stampcard.overview.StampCardOffersOverviewFragment;

public interface StampCardOffersOverviewSubcomponent extends AndroidInjector<StampCardOffersOverviewFragment> {

    interface Factory extends AndroidInjector.Factory<StampCardOffersOverviewFragment> {
    }
}
