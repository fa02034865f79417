/*
 * Dagger Android injector for StandaloneScanFragment; the nested Builder is the factory that
 * creates it for a given fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.injection.StandaloneScanFragment;

public interface StandaloneScanSubcomponent extends AndroidInjector<StandaloneScanFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<StandaloneScanFragment> {

    }
}
