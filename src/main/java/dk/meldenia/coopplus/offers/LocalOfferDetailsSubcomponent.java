/*
 * Dagger Android subcomponent whose factory builds an injector that fills a
 * LocalOfferDetailsFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.local.LocalOfferDetailsFragment;

public interface LocalOfferDetailsSubcomponent extends AndroidInjector<LocalOfferDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<LocalOfferDetailsFragment> {
    }
}
