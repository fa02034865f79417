/*
 * Dagger Android injector for PartnerBenefitsWebViewFragment; the nested Builder is the factory
 * that creates one for each fragment instance.
 */
package dk.meldenia.coopplus.moremenu;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.moremenu.partnerbenefits.PartnerBenefitsWebViewFragment;

public interface PartnerBenefitsWebViewFragmentSubcomponent extends AndroidInjector<PartnerBenefitsWebViewFragment> {
    interface Builder extends AndroidInjector.Factory<PartnerBenefitsWebViewFragment> {}
}
