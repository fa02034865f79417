package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionDetailsFragment;

/**
 * Injector for TransactionDetailsFragment; the nested Factory creates it per instance.
 */
public interface TransactionDetailsSubcomponent extends AndroidInjector<TransactionDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<TransactionDetailsFragment> { }
}
