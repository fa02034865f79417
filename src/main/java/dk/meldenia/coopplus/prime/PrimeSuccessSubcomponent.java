package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.onboarding.success.PrimeSuccessFragment;

/**
 * Injector for PrimeSuccessFragment; the nested Factory creates it per instance.
 */
public interface PrimeSuccessSubcomponent extends AndroidInjector<PrimeSuccessFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeSuccessFragment> { }
}
