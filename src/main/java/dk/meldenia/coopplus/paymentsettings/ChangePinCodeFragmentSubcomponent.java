/*
 * Declares a Dagger Android injector for ChangePinCodeFragment, with a nested Builder that creates
 * it.
 */
package dk.meldenia.coopplus.paymentsettings;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentsettings.pin.ChangePinCodeFragment;

public interface ChangePinCodeFragmentSubcomponent extends AndroidInjector<ChangePinCodeFragment> {
  interface Builder extends AndroidInjector.Factory<ChangePinCodeFragment> {}
}
