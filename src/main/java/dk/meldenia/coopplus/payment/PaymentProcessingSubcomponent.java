/*
 * Declares the Dagger Android injector for PaymentProcessingFragment together with the nested
 * factory interface that creates it.
 */
package dk.meldenia.coopplus.payment;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.payment.processing.PaymentProcessingFragment;

public interface PaymentProcessingSubcomponent extends
    AndroidInjector<PaymentProcessingFragment> {

    interface PaymentProcessingSubcomponentBuilder extends
        AndroidInjector.Factory<PaymentProcessingFragment> {
    }
}
