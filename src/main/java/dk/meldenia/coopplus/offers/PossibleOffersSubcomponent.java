/*
 * Dagger Android subcomponent whose factory creates the injector that supplies dependencies to a
 * PossibleOffersFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.possible.PossibleOffersFragment;

public interface PossibleOffersSubcomponent extends AndroidInjector<PossibleOffersFragment> {

    interface Factory extends AndroidInjector.Factory<PossibleOffersFragment> {
    }
}
