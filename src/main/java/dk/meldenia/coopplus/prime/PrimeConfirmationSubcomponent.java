package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationFragment;

/**
 * Injector for PrimeConfirmationFragment; the nested Factory creates it per instance.
 */
public interface PrimeConfirmationSubcomponent extends AndroidInjector<PrimeConfirmationFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeConfirmationFragment> { }
}
