/*
 * Dagger Android injector for StartQrFragment; the nested Builder is the factory that creates it
 * per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.start.StartQrFragment;

public interface StartQrSubcomponent extends AndroidInjector<StartQrFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<StartQrFragment> {}
}
