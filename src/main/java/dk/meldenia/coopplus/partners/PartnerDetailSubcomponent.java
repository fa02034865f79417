/*
 * Dagger Android injector for PartnerDetailFragment; its nested Factory yields an injector for a
 * given fragment.
 */
package dk.meldenia.coopplus.partners;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.partners.detail.PartnerDetailFragment;

public interface PartnerDetailSubcomponent extends AndroidInjector<PartnerDetailFragment> {

    interface Factory extends AndroidInjector.Factory<PartnerDetailFragment> {
    }
}
