/*
 * Dagger Android injector for PaymentOptionsFragment and the nested factory type that builds it;
 * it adds no members.
 */
package dk.meldenia.coopplus.payment;

import dk.meldenia.coopplus.payment.options.PaymentOptionsFragment;

public interface PaymentOptionsSubcomponent extends
    dagger.android.AndroidInjector<PaymentOptionsFragment> {

    interface PaymentOptionsSubcomponentBuilder
        extends dagger.android.AndroidInjector.Factory<PaymentOptionsFragment> {
    }
}
