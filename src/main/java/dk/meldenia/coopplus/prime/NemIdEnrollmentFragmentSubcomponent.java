package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.NemIdEnrollmentFragment;

/**
 * Injector for NemIdEnrollmentFragment; the nested Factory creates it per instance.
 */
public interface NemIdEnrollmentFragmentSubcomponent extends AndroidInjector<NemIdEnrollmentFragment> {
  interface Factory extends AndroidInjector.Factory<NemIdEnrollmentFragment> { }
}
