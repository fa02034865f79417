/*
 * Builds OnlinePaymentCompletedViewModel for Dagger from two providers, a StringResolver and an
 * OnlinePaySession, which are resolved on every get() call. create() wraps the providers and
 * newInstance() takes objects already in hand; both end in the same two-argument constructor.
 */
package dk.meldenia.coopplus.onlinepay.completed;

import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.onlinepay.data.OnlinePaySession;

public final class OnlinePaymentCompletedFactory implements dagger.internal.Factory<OnlinePaymentCompletedViewModel> {
  @Override
  public OnlinePaymentCompletedViewModel get() {
    // Both providers are resolved again on each call, so each view model receives whatever
    // instances the bindings supply at that moment.
    return new OnlinePaymentCompletedViewModel(paymentProvider.get(), stateProvider.get());
  }

  public static OnlinePaymentCompletedFactory create(javax.inject.Provider<StringResolver> payment,
      javax.inject.Provider<OnlinePaySession> state) {
    return new OnlinePaymentCompletedFactory(payment, state);
  }

  public static OnlinePaymentCompletedViewModel newInstance(StringResolver payment,
      OnlinePaySession state) {
    return new OnlinePaymentCompletedViewModel(payment, state);
  }

  private final javax.inject.Provider<StringResolver> paymentProvider;

  private final javax.inject.Provider<OnlinePaySession> stateProvider;

  public OnlinePaymentCompletedFactory(javax.inject.Provider<StringResolver> payment,
      javax.inject.Provider<OnlinePaySession> state) {
    this.paymentProvider = payment;
    this.stateProvider = state;
  }
}
