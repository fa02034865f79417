/*
 * Dagger Android subcomponent whose public factory creates the injector supplying dependencies to
 * a PrintedOffersFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersFragment;

public interface PrintedOffersSubcomponent extends AndroidInjector<PrintedOffersFragment> {

    public interface Factory extends AndroidInjector.Factory<PrintedOffersFragment> {
    }
}
