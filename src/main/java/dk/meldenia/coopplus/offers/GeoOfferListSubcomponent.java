/*
 * Dagger Android subcomponent whose factory creates the injector supplying dependencies to a
 * GeoOfferListFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.geo.GeoOfferListFragment;

public interface GeoOfferListSubcomponent extends AndroidInjector<GeoOfferListFragment> {

    interface Factory extends AndroidInjector.Factory<GeoOfferListFragment> {
    }
}
