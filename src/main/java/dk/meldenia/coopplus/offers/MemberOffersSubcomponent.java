/*
 * Dagger Android subcomponent whose factory creates the injector that supplies dependencies to a
 * MemberOffersFragment.
 */
package dk.meldenia.coopplus.offers;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.offers.overview.member.MemberOffersFragment;

public interface MemberOffersSubcomponent extends AndroidInjector<MemberOffersFragment> {

    interface Factory extends AndroidInjector.Factory<MemberOffersFragment> {
    }
}
