/*
 * Builds DefaultPaymentFlowViewModel instances from ten dependencies, each held as a Provider. The
 * constructor and create() only store the providers. Each get() resolves nine of them and passes
 * the Provider<RemoteLog> itself through newInstance, creating a new view model every time.
 * Arguments are matched by position, so the order used by the constructor, create(), newInstance
 * and get() has to stay the same in all four.
 */
package dk.meldenia.coopplus.paymentflow;

import dagger.internal.Factory;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLog;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository;
import dk.meldenia.coopplus.payment.data.card.CardRepository;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import dk.meldenia.coopplus.payment.data.core.PaymentRepository;
import javax.inject.Provider;

public final class PaymentFlowViewModelFactory implements Factory<DefaultPaymentFlowViewModel> {
    /**
     * The fields are declared alphabetically. Only the parameter order of the constructor and of
     * newInstance decides where each value goes.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<CardRepository> cardRepositoryProvider;
    private final Provider<FeatureToggles> featureTogglesProvider;
    private final Provider<MobilePayGateway> mobilePayGatewayProvider;
    private final Provider<NewsFeedRepository> newsFeedRepositoryProvider;
    private final Provider<PaymentRepository> paymentRepositoryProvider;
    private final Provider<DeviceBindingReminderPolicy> reminderPolicyProvider;
    private final Provider<RemoteLog> remoteLogProvider;
    private final Provider<TrackingManager> trackingManagerProvider;
    private final Provider<UserSession> userSessionProvider;

    /**
     * The parameter order here, with paymentRepository first and userSession last, is the order
     * that create() and get() follow.
     */
    public PaymentFlowViewModelFactory(Provider<PaymentRepository> paymentRepositoryProvider, Provider<TrackingManager> trackingManagerProvider, Provider<MobilePayGateway> mobilePayGatewayProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<CardRepository> cardRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<DeviceBindingReminderPolicy> reminderPolicyProvider, Provider<NewsFeedRepository> newsFeedRepositoryProvider, Provider<RemoteLog> remoteLogProvider, Provider<UserSession> userSessionProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.trackingManagerProvider = trackingManagerProvider;
        this.mobilePayGatewayProvider = mobilePayGatewayProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.reminderPolicyProvider = reminderPolicyProvider;
        this.newsFeedRepositoryProvider = newsFeedRepositoryProvider;
        this.remoteLogProvider = remoteLogProvider;
        this.userSessionProvider = userSessionProvider;
    }

    /**
     * Forwards its arguments to the constructor in the same order. If two providers of the same
     * type were swapped here, the code would still compile but would wire the wrong dependencies.
     */
    public static PaymentFlowViewModelFactory create(Provider<PaymentRepository> paymentRepositoryProvider, Provider<TrackingManager> trackingManagerProvider, Provider<MobilePayGateway> mobilePayGatewayProvider, Provider<FeatureToggles> featureTogglesProvider, Provider<CardRepository> cardRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<DeviceBindingReminderPolicy> reminderPolicyProvider, Provider<NewsFeedRepository> newsFeedRepositoryProvider, Provider<RemoteLog> remoteLogProvider, Provider<UserSession> userSessionProvider) {
        return new PaymentFlowViewModelFactory(paymentRepositoryProvider, trackingManagerProvider, mobilePayGatewayProvider, featureTogglesProvider, cardRepositoryProvider, accountRepositoryProvider, reminderPolicyProvider, newsFeedRepositoryProvider, remoteLogProvider, userSessionProvider);
    }

    /**
     * The ninth parameter is a Provider<RemoteLog>, not a RemoteLog. A caller using this method
     * directly must therefore pass a provider in that position.
     */
    public static DefaultPaymentFlowViewModel newInstance(PaymentRepository paymentRepository, TrackingManager trackingManager, MobilePayGateway mobilePayGateway, FeatureToggles featureToggles, CardRepository cardRepository, AccountRepository accountRepository, DeviceBindingReminderPolicy reminderPolicy, NewsFeedRepository newsFeedRepository, Provider<RemoteLog> remoteLogProvider, UserSession userSession) {
        return new DefaultPaymentFlowViewModel(paymentRepository, trackingManager, mobilePayGateway, featureToggles, cardRepository, accountRepository, reminderPolicy, newsFeedRepository, remoteLogProvider, userSession);
    }

    // The remote log is handed over as a provider, not as an instance.
    @Override
    public DefaultPaymentFlowViewModel get() {
        // Nine get() calls run left to right, from paymentRepository to newsFeedRepository, and
        // then userSession. If any one of them throws, no view model is built and the providers
        // after it are never called.
        return newInstance(this.paymentRepositoryProvider.get(), this.trackingManagerProvider.get(), this.mobilePayGatewayProvider.get(), this.featureTogglesProvider.get(), this.cardRepositoryProvider.get(), this.accountRepositoryProvider.get(), this.reminderPolicyProvider.get(), this.newsFeedRepositoryProvider.get(), this.remoteLogProvider, this.userSessionProvider.get());
    }
}
