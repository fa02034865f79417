/*
 * Dagger Android subcomponent whose factory creates the injector that supplies dependencies to a
 * ChainOffersListFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.chains.chain.ChainOffersListFragment;

public interface ChainOffersListSubcomponent extends AndroidInjector<ChainOffersListFragment> {

    interface Factory extends AndroidInjector.Factory<ChainOffersListFragment> {
    }
}
