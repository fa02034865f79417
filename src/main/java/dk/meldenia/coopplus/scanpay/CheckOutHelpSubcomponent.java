/*
 * Dagger Android injector for CheckOutHelpFragment; the nested Builder is the factory that creates
 * it per fragment.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.scanpay.selfscan.CheckOutHelpFragment;

public interface CheckOutHelpSubcomponent extends AndroidInjector<CheckOutHelpFragment> {
    public abstract interface Builder extends AndroidInjector.Factory<CheckOutHelpFragment> {}
}
