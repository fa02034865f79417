/*
 * Dagger Android injector for CheckInFragment; the nested Builder is the factory that creates it
 * per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfscan.CheckInFragment;

public interface CheckInSubcomponent extends AndroidInjector<CheckInFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<CheckInFragment> {}
}
