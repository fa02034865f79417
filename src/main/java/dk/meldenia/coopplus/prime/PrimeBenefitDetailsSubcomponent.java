package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsFragment;

/**
 * Injector for PrimeBenefitDetailsFragment; the nested Factory creates it per instance.
 */
public interface PrimeBenefitDetailsSubcomponent extends AndroidInjector<PrimeBenefitDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeBenefitDetailsFragment> { }
}
