package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragment;

/**
 * Injector for PrimeChangeSubscriptionFragment; the nested Factory creates it per instance.
 */
public interface PrimeChangeSubscriptionSubcomponent extends AndroidInjector<PrimeChangeSubscriptionFragment> {
  interface Factory extends AndroidInjector.Factory<PrimeChangeSubscriptionFragment> { }
}
