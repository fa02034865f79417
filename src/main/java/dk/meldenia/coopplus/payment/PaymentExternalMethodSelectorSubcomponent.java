/*
 * Declares the Dagger Android injector for the external payment method selector fragment, plus the
 * nested factory interface Dagger uses to create it.
 */
package dk.meldenia.coopplus.payment;

import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorFragment;

public interface PaymentExternalMethodSelectorSubcomponent extends
    dagger.android.AndroidInjector<PaymentExternalMethodSelectorFragment> {

    interface PaymentExternalMethodSelectorSubcomponentBuilder
        extends dagger.android.AndroidInjector.Factory<PaymentExternalMethodSelectorFragment> {
    }
}
