/*
 * Declares a Dagger Android injector for PaymentSettingsFragment, plus a nested Builder that
 * serves as its factory.
 */
package dk.meldenia.coopplus.paymentsettings;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentsettings.overview.PaymentSettingsFragment;

public interface PaymentSettingsFragmentSubcomponent extends AndroidInjector<PaymentSettingsFragment> {
  interface Builder extends AndroidInjector.Factory<PaymentSettingsFragment> {}
}
