/*
 * Builds PaymentMethodSelector objects for Dagger from a MobilePayGateway, StorePreferences and a
 * UserSession. The three providers stay unresolved until get(), which fetches one value from each
 * in that order and passes them to provideInstance; a new selector is constructed on each call.
 * PaymentSelectorFactory asks for this same selector type when it builds a PaymentSelector.
 */
package dk.meldenia.coopplus.payment.data.managers;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway;
import javax.inject.Provider;

public final class PaymentProcessorFactory implements Factory<PaymentMethodSelector> {
  /**
   * Named tokenProvider but supplies the MobilePayGateway passed as the first argument to the
   * selector.
   */
  private final Provider<MobilePayGateway> tokenProvider;

  private final Provider<StorePreferences> configProvider;

  private final Provider<UserSession> userProvider;

  public PaymentProcessorFactory(Provider<MobilePayGateway> tokenProvider,
      Provider<StorePreferences> configProvider, Provider<UserSession> userProvider) {
    this.tokenProvider = tokenProvider;
    this.configProvider = configProvider;
    this.userProvider = userProvider;
  }

  public static PaymentProcessorFactory create(Provider<MobilePayGateway> tokenProvider,
      Provider<StorePreferences> configProvider, Provider<UserSession> userProvider) {
    return new PaymentProcessorFactory(tokenProvider, configProvider, userProvider);
  }

  public static PaymentMethodSelector provideInstance(MobilePayGateway token,
      StorePreferences config, UserSession user) {
    return new PaymentMethodSelector(token, config, user);
  }

  @Override
  public PaymentMethodSelector get() {
    return provideInstance(tokenProvider.get(), configProvider.get(), userProvider.get());
  }
}
