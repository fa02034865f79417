/*
 * Dagger factory for FreemiumPaymentSessionManager, holding five providers. Each get() call draws
 * one value from every provider, in the order navigator, payment repository, Transformer,
 * RemoteLogger, DialogPresenter, then builds a new manager through newInstance. The static create
 * wraps the providers, and newInstance skips them for direct construction.
 */
package dk.meldenia.coopplus.freemium.payment;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.core.store.Transformer;
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator;
import dk.meldenia.coopplus.payment.data.core.PaymentRepository;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<FreemiumPaymentSessionManager> {
  private final Provider<FreemiumNavigator> freemiumProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<Transformer> storeProvider;

  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<DialogPresenter> dialogsProvider;

  /**
   * All parameters have different types, so a misplaced argument fails to compile. The order must
   * still match create and the constructor call in newInstance.
   */
  public PaymentPresenterFactory(Provider<FreemiumNavigator> freemiumProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<Transformer> storeProvider,
      Provider<RemoteLogger> loggerProvider,
      Provider<DialogPresenter> dialogsProvider) {
    this.freemiumProvider = freemiumProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
    this.dialogsProvider = dialogsProvider;
  }

  public static PaymentPresenterFactory create(Provider<FreemiumNavigator> freemiumProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<Transformer> storeProvider,
      Provider<RemoteLogger> loggerProvider,
      Provider<DialogPresenter> dialogsProvider) {
    return new PaymentPresenterFactory(freemiumProvider, paymentRepositoryProvider, storeProvider, loggerProvider, dialogsProvider);
  }

  public static FreemiumPaymentSessionManager newInstance(FreemiumNavigator freemium,
      PaymentRepository paymentRepository,
      Transformer store,
      RemoteLogger logger,
      DialogPresenter dialogs) {
    return new FreemiumPaymentSessionManager(freemium, paymentRepository, store, logger, dialogs);
  }

  @Override
  public FreemiumPaymentSessionManager get() {
    // Every provider is asked on each call, so whether dependencies are shared between managers
    // depends on how their providers are scoped.
    return newInstance(freemiumProvider.get(), paymentRepositoryProvider.get(), storeProvider.get(), loggerProvider.get(), dialogsProvider.get());
  }
}
