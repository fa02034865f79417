/*
 * Builds PaymentMethodsViewModel instances from five injected providers: a payment method manager,
 * a payment repository, a string resolver, the user session and an accounts-observing use case.
 * get() pulls one value from each provider at call time and hands them to the view model
 * constructor through newInstance, so each call yields a new view model. create() wraps the
 * providers in a new factory, and newInstance lets callers build the view model directly from
 * values they have already resolved.
 */
package dk.meldenia.coopplus.paymentflow.methods;

import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.core.PaymentRepository;
import dk.meldenia.coopplus.paymentflow.PaymentMethodManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentFlowViewModelFactory implements Factory<PaymentMethodsViewModel> {
  private final Provider<PaymentMethodManager> flowProvider;

  private final Provider<PaymentRepository> paymentProvider;

  private final Provider<StringResolver> coreProvider;

  private final Provider<UserSession> userProvider;

  private final Provider<ObserveAccountsUseCase> bonusProvider;

  public PaymentFlowViewModelFactory(
      Provider<PaymentMethodManager> flowProvider,
      Provider<PaymentRepository> paymentProvider, Provider<StringResolver> coreProvider,
      Provider<UserSession> userProvider, Provider<ObserveAccountsUseCase> bonusProvider) {
    this.flowProvider = flowProvider;
    this.paymentProvider = paymentProvider;
    this.coreProvider = coreProvider;
    this.userProvider = userProvider;
    this.bonusProvider = bonusProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // Providers are queried in constructor parameter order; whether each returns a shared or a new
    // object depends on how that provider is bound.
    return newInstance(flowProvider.get(), paymentProvider.get(), coreProvider.get(), userProvider.get(), bonusProvider.get());
  }

  public static PaymentFlowViewModelFactory create(Provider<PaymentMethodManager> flowProvider,
      Provider<PaymentRepository> paymentProvider, Provider<StringResolver> coreProvider,
      Provider<UserSession> userProvider, Provider<ObserveAccountsUseCase> bonusProvider) {
    return new PaymentFlowViewModelFactory(flowProvider, paymentProvider, coreProvider, userProvider, bonusProvider);
  }

  public static PaymentMethodsViewModel newInstance(PaymentMethodManager flowProvider, PaymentRepository paymentProvider, StringResolver coreProvider,
      UserSession userProvider, ObserveAccountsUseCase bonusProvider) {
    return new PaymentMethodsViewModel(flowProvider, paymentProvider, coreProvider, userProvider, bonusProvider);
  }
}
