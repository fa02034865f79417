/*
 * Dagger Android subcomponent whose factory creates the injector that supplies dependencies to an
 * OfferLocalListFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.items.OfferLocalListFragment;

public interface OfferLocalListSubcomponent extends AndroidInjector<OfferLocalListFragment> {

    interface Factory extends AndroidInjector.Factory<OfferLocalListFragment> {
    }
}
