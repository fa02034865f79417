/*
 * Dagger Android injector for BasketContentFragment; the nested Builder is the factory that
 * creates it per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketContentFragment;

public interface BasketSubcomponent extends AndroidInjector<BasketContentFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<BasketContentFragment> {}
}
