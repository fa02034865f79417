/*
 * Declares a Dagger Android injector for CreditCardFragment, plus a nested Builder serving as its
 * factory.
 */
package dk.meldenia.coopplus.paymentsettings;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardFragment;

public interface CreditCardFragmentSubcomponent extends AndroidInjector<CreditCardFragment> {
  interface Builder extends AndroidInjector.Factory<CreditCardFragment> {}
}
