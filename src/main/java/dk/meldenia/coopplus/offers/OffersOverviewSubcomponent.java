/*
 * Dagger Android subcomponent whose factory creates the injector that supplies dependencies to an
 * OffersOverviewFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.OffersOverviewFragment;

public interface OffersOverviewSubcomponent extends AndroidInjector<OffersOverviewFragment> {

    interface Factory extends AndroidInjector.Factory<OffersOverviewFragment> {
    }
}
