/*
 * Produces PaymentSessionController objects for Dagger from a RemoteLogger and a PaymentListener.
 * The constructor only stores both providers; get() resolves them at call time and passes the
 * results to provideInstance, which constructs a new controller on every call, so two get() calls
 * return two separate controllers.
 */
package dk.meldenia.coopplus.payment.data.managers;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.payment.data.PaymentListener;
import javax.inject.Provider;

public final class PaymentManagerFactory implements Factory<PaymentSessionController> {
  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<PaymentListener> paymentDataProvider;

  public PaymentManagerFactory(Provider<RemoteLogger> loggerProvider,
      Provider<PaymentListener> paymentDataProvider) {
    this.loggerProvider = loggerProvider;
    this.paymentDataProvider = paymentDataProvider;
  }

  public static PaymentManagerFactory create(Provider<RemoteLogger> loggerProvider,
      Provider<PaymentListener> paymentDataProvider) {
    return new PaymentManagerFactory(loggerProvider, paymentDataProvider);
  }

  public static PaymentSessionController provideInstance(RemoteLogger logger,
      PaymentListener paymentData) {
    return new PaymentSessionController(logger, paymentData);
  }

  @Override
  public PaymentSessionController get() {
    return provideInstance(loggerProvider.get(), paymentDataProvider.get());
  }
}
