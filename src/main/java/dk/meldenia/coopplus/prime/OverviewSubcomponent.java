package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.overview.PrimeAccountFragment;

/**
 * Injector for PrimeAccountFragment; the nested Factory creates it per instance.
 */
public interface OverviewSubcomponent extends AndroidInjector<PrimeAccountFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeAccountFragment> { }
}
