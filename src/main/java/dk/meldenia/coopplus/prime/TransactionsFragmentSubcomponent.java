package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.foodaccount.history.TransactionsFragment;

/**
 * Declares a dagger.android injector for TransactionsFragment, built by its nested Builder
 * factory.
 */
public interface TransactionsFragmentSubcomponent extends AndroidInjector<TransactionsFragment> {
    interface Builder extends AndroidInjector.Factory<TransactionsFragment> {
    }
}
