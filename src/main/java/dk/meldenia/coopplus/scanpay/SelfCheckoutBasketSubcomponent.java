/*
 * Dagger Android injector for SelfCheckoutBasketFragment; the nested Builder is the factory that
 * creates it for a given fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfcheckout.SelfCheckoutBasketFragment;

public interface SelfCheckoutBasketSubcomponent extends AndroidInjector<SelfCheckoutBasketFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<SelfCheckoutBasketFragment> {}
}
