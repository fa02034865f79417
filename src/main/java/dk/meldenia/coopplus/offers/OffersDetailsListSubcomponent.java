/*
 * Dagger Android subcomponent whose factory builds an injector that fills an
 * OffersDetailsListFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.list.OffersDetailsListFragment;

public interface OffersDetailsListSubcomponent extends AndroidInjector<OffersDetailsListFragment> {

    interface Factory extends AndroidInjector.Factory<OffersDetailsListFragment> {
    }
}
