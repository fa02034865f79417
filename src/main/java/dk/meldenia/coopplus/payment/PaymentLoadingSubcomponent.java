/*
 * Dagger Android injector type for the payment loading fragment, with a nested factory interface
 * and no members of its own.
 */
package dk.meldenia.coopplus.payment;

import dk.meldenia.coopplus.payment.loading.PaymentLoadingFragment;

public interface PaymentLoadingSubcomponent extends dagger.android.AndroidInjector<PaymentLoadingFragment> {

    interface PaymentLoadingSubcomponentBuilder extends
            dagger.android.AndroidInjector.Factory<PaymentLoadingFragment> {
    }
}
