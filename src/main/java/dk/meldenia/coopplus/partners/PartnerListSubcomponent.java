/*
 * Dagger Android injector for PartnerListFragment; its nested Factory creates one for a given
 * fragment instance.
 */
package dk.meldenia.coopplus.partners;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.partners.main.PartnerListFragment;

public interface PartnerListSubcomponent extends AndroidInjector<PartnerListFragment> {

    interface Factory extends AndroidInjector.Factory<PartnerListFragment> {
    }
}
