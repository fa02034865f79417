/*
 * Dagger Android injector for StoreChooserDialog; the nested Builder is the factory that creates
 * it per dialog instance.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserDialog;

public interface ScanSubcomponent extends AndroidInjector<StoreChooserDialog> {
    public abstract interface Builder extends AndroidInjector.Factory<StoreChooserDialog> {}
}
