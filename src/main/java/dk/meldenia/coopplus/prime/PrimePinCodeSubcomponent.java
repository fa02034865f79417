package dk.meldenia.coopplus.prime;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.prime.onboarding.pin.PrimePinCodeFragment;

/**
 * Injector for PrimePinCodeFragment; the nested Factory creates it per instance.
 */
public interface PrimePinCodeSubcomponent extends AndroidInjector<PrimePinCodeFragment> {
  interface Factory extends AndroidInjector.Factory<PrimePinCodeFragment> { }
}
