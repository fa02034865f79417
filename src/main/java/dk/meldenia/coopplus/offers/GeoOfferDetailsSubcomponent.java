/*
 * Dagger Android subcomponent whose factory creates the injector that supplies dependencies to a
 * GeoOfferDetailsFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.geo.GeoOfferDetailsFragment;

public interface GeoOfferDetailsSubcomponent extends AndroidInjector<GeoOfferDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<GeoOfferDetailsFragment> {
    }
}
