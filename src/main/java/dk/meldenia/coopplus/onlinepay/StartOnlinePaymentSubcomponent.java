/*
 * Declares the Dagger Android injector for StartOnlinePaymentFragment; its Builder makes one
 * injector per fragment instance.
 */
package dk.meldenia.coopplus.onlinepay;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFragment;

public interface StartOnlinePaymentSubcomponent extends AndroidInjector<StartOnlinePaymentFragment> {
    interface Builder extends AndroidInjector.Factory<StartOnlinePaymentFragment> {}
}
