/*
 * Builds PaymentMethodManager instances from a MobilePayGateway, a StorePreferences and a
 * UserSession. The constructor and create() only store one Provider for each. Each get() resolves
 * all three and builds a new manager through newInstance, which callers holding the dependencies
 * can also call directly.
 */
package dk.meldenia.coopplus.paymentflow;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import javax.inject.Provider;

public final class PaymentFlowDependenciesFactory implements Factory<PaymentMethodManager> {
    private final Provider<MobilePayGateway> mobilePayProvider;
    /**
     * Supplies the StorePreferences argument, which is passed second to the manager.
     */
    private final Provider<StorePreferences> trackingProvider;
    /**
     * Supplies the UserSession argument, which is passed last.
     */
    private final Provider<UserSession> userProvider;

    public PaymentFlowDependenciesFactory(Provider<MobilePayGateway> mobilePayProvider, Provider<StorePreferences> trackingProvider, Provider<UserSession> userProvider) {
        this.mobilePayProvider = mobilePayProvider;
        this.trackingProvider = trackingProvider;
        this.userProvider = userProvider;
    }

    public static PaymentFlowDependenciesFactory create(Provider<MobilePayGateway> mobilePayProvider, Provider<StorePreferences> trackingProvider, Provider<UserSession> userProvider) {
        return new PaymentFlowDependenciesFactory(mobilePayProvider, trackingProvider, userProvider);
    }

    public static PaymentMethodManager newInstance(MobilePayGateway mobilePayGateway, StorePreferences storePreferences, UserSession userSession) {
        return new PaymentMethodManager(mobilePayGateway, storePreferences, userSession);
    }

    @Override
    public PaymentMethodManager get() {
        // The arguments are resolved left to right: gateway, preferences, session. If one provider
        // throws, the rest are not called and no manager is created.
        return newInstance(this.mobilePayProvider.get(), this.trackingProvider.get(), this.userProvider.get());
    }
}
