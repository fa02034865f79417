/*
 * Declares a dagger.android injector for CreditFragment, created through its nested Builder
 * factory.
 */
package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.foodaccount.credit.CreditFragment;

public interface CreditFragmentSubcomponent extends AndroidInjector<CreditFragment> {
    interface Builder extends AndroidInjector.Factory<CreditFragment> {
    }
}
