/*
 * Declares the Dagger Android injector for PaymentMobilePayFragment and the nested factory
 * interface used to build that injector.
 */
package dk.meldenia.coopplus.payment;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.payment.processing.PaymentMobilePayFragment;

public interface PaymentMobilePaySubcomponent extends
        AndroidInjector<PaymentMobilePayFragment> {

    interface PaymentMobilePaySubcomponentBuilder extends
            AndroidInjector.Factory<PaymentMobilePayFragment> {
    }
}
