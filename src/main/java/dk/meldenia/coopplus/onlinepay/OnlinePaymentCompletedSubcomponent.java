/*
 * Declares the Dagger Android injector for OnlinePaymentCompletedFragment; its nested Builder
 * creates that injector from a fragment instance.
 */
package dk.meldenia.coopplus.onlinepay;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.onlinepay.completed.OnlinePaymentCompletedFragment;

public interface OnlinePaymentCompletedSubcomponent extends AndroidInjector<OnlinePaymentCompletedFragment> {
    interface Builder extends AndroidInjector.Factory<OnlinePaymentCompletedFragment> {}
}
