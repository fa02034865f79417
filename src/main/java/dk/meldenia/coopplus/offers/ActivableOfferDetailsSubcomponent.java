/*
 * Dagger Android subcomponent whose factory builds an injector that fills the injected members of
 * an ActivableOfferDetailsFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferDetailsFragment;

public interface ActivableOfferDetailsSubcomponent extends AndroidInjector<ActivableOfferDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<ActivableOfferDetailsFragment> {
    }
}
