/*
 * Dagger Android injector for BasketScanFragment; the nested Builder is the factory that creates
 * it per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanFragment;

public interface BasketScanSubcomponent extends AndroidInjector<BasketScanFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<BasketScanFragment> {}
}
