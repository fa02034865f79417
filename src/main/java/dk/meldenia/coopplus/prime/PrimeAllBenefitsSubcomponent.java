package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.onboarding.benefits.PrimeAllBenefitsFragment;

/**
 * Injector for PrimeAllBenefitsFragment; the nested Factory creates it per instance.
 */
public interface PrimeAllBenefitsSubcomponent extends AndroidInjector<PrimeAllBenefitsFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeAllBenefitsFragment> { }
}
