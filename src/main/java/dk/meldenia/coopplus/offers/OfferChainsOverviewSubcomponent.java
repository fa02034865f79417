/*
 * Dagger Android subcomponent whose factory builds an injector that fills an
 * OfferChainsOverviewFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.chains.OfferChainsOverviewFragment;

public interface OfferChainsOverviewSubcomponent extends AndroidInjector<OfferChainsOverviewFragment> {

    interface Factory extends AndroidInjector.Factory<OfferChainsOverviewFragment> {
    }
}
