package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.geooffer.GeoOfferListActivity;

/**
 * Injects dependencies into a GeoOfferListActivity (AndroidInjection.inject in its onCreate); Factory
 * creates each injector instance.
 */
public interface GeoOfferListActivitySubcomponent extends AndroidInjector<GeoOfferListActivity> {

    interface Factory extends AndroidInjector.Factory<GeoOfferListActivity> {
    }
}
