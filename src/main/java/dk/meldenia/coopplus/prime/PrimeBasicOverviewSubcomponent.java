package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.details.basic.PrimeBasicOverviewFragment;

/**
 * Injector for PrimeBasicOverviewFragment; the nested Factory creates it per instance.
 */
public interface PrimeBasicOverviewSubcomponent extends AndroidInjector<PrimeBasicOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeBasicOverviewFragment> { }
}
