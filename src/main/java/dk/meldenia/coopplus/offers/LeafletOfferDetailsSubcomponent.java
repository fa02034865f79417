/*
 * Dagger Android subcomponent whose factory builds an injector that fills a
 * LeafletOfferDetailsFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.leaflet.LeafletOfferDetailsFragment;

public interface LeafletOfferDetailsSubcomponent extends AndroidInjector<LeafletOfferDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<LeafletOfferDetailsFragment> {
    }
}
