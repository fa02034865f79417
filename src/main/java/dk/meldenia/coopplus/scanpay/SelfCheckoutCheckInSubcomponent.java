/*
 * Dagger Android injector for SelfCheckoutCheckInFragment; the nested Builder is the factory that
 * creates it for a given fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutCheckInFragment;

public interface SelfCheckoutCheckInSubcomponent extends AndroidInjector<SelfCheckoutCheckInFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<SelfCheckoutCheckInFragment> {}
}
