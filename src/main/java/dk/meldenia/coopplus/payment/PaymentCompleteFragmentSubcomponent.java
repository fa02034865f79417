/*
 * Dagger Android injector for the payment completion fragment, with a nested factory type; it
 * declares no methods of its own.
 */
package dk.meldenia.coopplus.payment;

import dk.meldenia.coopplus.payment.complete.PaymentCompleteFragment;

public interface PaymentCompleteFragmentSubcomponent extends
    dagger.android.AndroidInjector<PaymentCompleteFragment> {

    interface PaymentCompleteSubcomponentBuilder
        extends dagger.android.AndroidInjector.Factory<PaymentCompleteFragment> {
    }
}
