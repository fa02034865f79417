package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.foodaccount.topup.TopUpFragment;

/**
 * Injector for TopUpFragment; the nested Factory creates it per instance.
 */
public interface TopUpSubcomponent extends AndroidInjector<TopUpFragment> {
  interface Factory extends AndroidInjector.Factory<TopUpFragment> { }
}
