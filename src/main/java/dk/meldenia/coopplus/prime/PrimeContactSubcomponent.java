package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.overview.contact.PrimeContactFragment;

/**
 * Injector for PrimeContactFragment; the nested Factory creates it per instance.
 */
public interface PrimeContactSubcomponent extends AndroidInjector<PrimeContactFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeContactFragment> { }
}
