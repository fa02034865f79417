/*
 * Dagger Android injector for the members of a PaymentFlowActivity, with a nested factory that
 * creates it for each activity.
 */
package dk.meldenia.coopplus.core.di;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.paymentflow.PaymentFlowActivity;

public interface PaymentFlowActivityInjector extends AndroidInjector<PaymentFlowActivity> {

    interface PaymentFlowActivityBuilder extends AndroidInjector.Factory<PaymentFlowActivity> {}
}
