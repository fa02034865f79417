/*
 * Dagger Android subcomponent whose factory yields an injector for filling an
 * ActivatedOffersListFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragment;

public interface ActivatedOffersListSubcomponent extends AndroidInjector<ActivatedOffersListFragment> {

    interface Factory extends AndroidInjector.Factory<ActivatedOffersListFragment> {
    }
}
