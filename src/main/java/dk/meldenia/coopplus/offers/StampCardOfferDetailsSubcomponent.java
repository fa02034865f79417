/*
 * Dagger Android subcomponent whose factory builds an injector that fills a
 * StampCardOfferDetailsFragment's injected members in one step.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsFragment;

public interface StampCardOfferDetailsSubcomponent extends AndroidInjector<StampCardOfferDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<StampCardOfferDetailsFragment> {
    }
}
