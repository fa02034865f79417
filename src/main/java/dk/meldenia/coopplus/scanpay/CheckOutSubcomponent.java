/*
 * Dagger Android injector for CheckOutFragment; the nested Builder is the factory that creates it
 * per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfscan.CheckOutFragment;

public interface CheckOutSubcomponent extends AndroidInjector<CheckOutFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<CheckOutFragment> {}
}
