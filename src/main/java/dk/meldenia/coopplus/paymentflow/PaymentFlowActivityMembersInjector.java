/*
 * Fills the three injected fields of a PaymentFlowActivity: its DispatchingAndroidInjector, the
 * Provider of DefaultPaymentFlowViewModel and its RemoteLogger. injectMembers resolves the
 * dispatching injector and the logger at injection time but passes the view model Provider through
 * unresolved, so the view model is created only when the activity calls get(). Each static inject
 * method sets one field and can also be called alone.
 */
package dk.meldenia.coopplus.paymentflow;

import dagger.android.DispatchingAndroidInjector;

import dk.meldenia.coopplus.core.logging.RemoteLogger;
import javax.inject.Provider;

public final class PaymentFlowActivityMembersInjector implements dagger.MembersInjector<PaymentFlowActivity> {
    /**
     * Resolved once per injectMembers call; the activity keeps the resulting instance.
     */
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Stored on the activity as a Provider, never resolved here.
     */
    private final Provider<DefaultPaymentFlowViewModel> qrPaymentViewModelProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    public PaymentFlowActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<DefaultPaymentFlowViewModel> qrPaymentViewModelProvider, Provider<RemoteLogger> remoteLoggerProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.qrPaymentViewModelProvider = qrPaymentViewModelProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public void injectMembers(PaymentFlowActivity instance) {
        // This runs first, so if this provider throws, none of the three fields is set.
        injectDispatchingInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, qrPaymentViewModelProvider);
        // If this provider throws, the first two fields are already assigned and the logger field
        // is not.
        injectRemoteLogger(instance, remoteLoggerProvider.get());
    }

    public static void injectDispatchingInjector(PaymentFlowActivity paymentFlowActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        paymentFlowActivity.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Despite the method name, it stores a Provider in the activity's qrPaymentViewModelProvider
     * field.
     */
    public static void injectViewModelFactory(PaymentFlowActivity paymentFlowActivity, Provider<DefaultPaymentFlowViewModel> qrPaymentViewModelProvider) {
        paymentFlowActivity.qrPaymentViewModelProvider = qrPaymentViewModelProvider;
    }

    public static void injectRemoteLogger(PaymentFlowActivity paymentFlowActivity, RemoteLogger remoteLogger) {
        paymentFlowActivity.remoteLogger = remoteLogger;
    }
}
