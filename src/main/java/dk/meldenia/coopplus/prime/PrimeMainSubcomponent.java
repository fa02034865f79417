package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment;

/**
 * Injector for PrimeMainFragment; the nested Factory creates it per instance.
 */
public interface PrimeMainSubcomponent extends AndroidInjector<PrimeMainFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeMainFragment> { }
}
