/*
 * Dagger Android subcomponent whose factory builds an injector that fills a
 * MemberOfferDetailsFragment's injected members.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.details.member.MemberOfferDetailsFragment;

public interface MemberOfferDetailsSubcomponent extends AndroidInjector<MemberOfferDetailsFragment> {

    interface Factory extends AndroidInjector.Factory<MemberOfferDetailsFragment> {
    }
}
