/*
 * Declares a Dagger Android injector for PinCodeChangedFragment, with a nested Builder acting as
 * its factory.
 */
package dk.meldenia.coopplus.paymentsettings;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentsettings.pin.PinCodeChangedFragment;

public interface PinCodeChangedFragmentSubcomponent extends AndroidInjector<PinCodeChangedFragment> {
  interface Builder extends AndroidInjector.Factory<PinCodeChangedFragment> {}
}
