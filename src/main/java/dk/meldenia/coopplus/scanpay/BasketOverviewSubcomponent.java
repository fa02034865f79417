/*
 * Dagger Android injector for BasketOverviewFragment; the nested Builder is the factory that
 * creates it for a given fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfscan.basket.BasketOverviewFragment;

public interface BasketOverviewSubcomponent extends AndroidInjector<BasketOverviewFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<BasketOverviewFragment> {}
}
