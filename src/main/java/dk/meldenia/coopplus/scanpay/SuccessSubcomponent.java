/*
 * Dagger Android injector for SuccessFragment; the nested Builder is the factory that creates it
 * per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.success.SuccessFragment;

public interface SuccessSubcomponent extends AndroidInjector<SuccessFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<SuccessFragment> {}
}
