package dk.meldenia.coopplus.paymentflow;

import dagger.android.DispatchingAndroidInjector;

import dk.meldenia.coopplus.core.logging.RemoteLogger;
import javax.inject.Provider;

public final class PaymentFlowActivityMembersInjector implements dagger.MembersInjector<PaymentFlowActivity> {
    /**
     * Receives the injector the activity uses to dispatch injection to its children.
     */
    public static void injectDispatchingInjector(PaymentFlowActivity paymentFlowActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        paymentFlowActivity.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Named as a view model factory, but it stores a Provider of DefaultPaymentFlowViewModel in
     * qrPaymentViewModelProvider.
     */
    public static void injectViewModelFactory(PaymentFlowActivity paymentFlowActivity, Provider<DefaultPaymentFlowViewModel> qrPaymentViewModelProvider) {
        paymentFlowActivity.qrPaymentViewModelProvider = qrPaymentViewModelProvider;
    }

    /**
     * Unlike the other two, the logger is injected as an instance.
     */
    public static void injectRemoteLogger(PaymentFlowActivity paymentFlowActivity, RemoteLogger remoteLogger) {
        paymentFlowActivity.remoteLogger = remoteLogger;
    }
}
