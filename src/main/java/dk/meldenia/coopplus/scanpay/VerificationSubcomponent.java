/*
 * Dagger Android injector for VerificationFragment; the nested Builder is the factory that creates
 * it per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.verification.VerificationFragment;

public interface VerificationSubcomponent extends AndroidInjector<VerificationFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<VerificationFragment> {}
}
