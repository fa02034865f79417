package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.onboarding.PrimeIntroFragment;

/**
 * Injector for PrimeIntroFragment; the nested Factory creates it per instance.
 */
public interface PrimeIntroSubcomponent extends AndroidInjector<PrimeIntroFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeIntroFragment> { }
}
