/*
 * Dagger Android subcomponent whose public factory builds an injector that fills a
 * StampCardOffersFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.viewmodel.StampCardOffersFragment;

public interface StampCardOffersSubcomponent extends AndroidInjector<StampCardOffersFragment> {

    public interface Factory extends AndroidInjector.Factory<StampCardOffersFragment> {
    }
}
